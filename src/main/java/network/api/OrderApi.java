/*
 * Declares Retrofit endpoints for orders and payment: creating a pay order, reading the default
 * address, starting the ali and weixin payment calls, and redeeming integral for a service.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WXOrderEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {
    /**
     * Every map entry becomes a query parameter, so the caller supplies all order fields.
     */
    @POST("payOrderInfo/addPayOrderInfo")
    Observable<BaseEntity<OrderEntity>> addPayOrder(@QueryMap Map<String, String> map);//支付

    @GET("userAddressInfo/getUserDefaultAddress")
    Observable<BaseEntity<AddressEntity>> getDefaultAddress();//得到默认地址

    /**
     * The reply wraps a plain String.
     */
    @POST("ali/pay")
    Observable<BaseEntity<String>> aliPay(@Query("orderInfoId") String orderId);

    /**
     * All ten values are strings in the query string; the actual price key is sent exactly as
     * googsActualPrice.
     */
    @POST("userIntegral/useIntegralGetService")
    Observable<BaseEntity<OrderEntity>> useIntegralGetService(@Query("goodsName")String goodsName,@Query("goodsNumber")String goodsNumber,@Query("goodsPrice") String goodsPrice,@Query("goodsIntegral")String goodsIntegral,@Query("orderPostage")String orderPostage,@Query("googsActualPrice")String googsActualPrice,@Query("goodsActualIntegral")String goodsActualIntegral,@Query("buyerName")String buyerName, @Query("buyerPhone")String buyerPhone, @Query("buyerAddress")String buyerAddress);

    /**
     * orderInfoId and appType both travel as query parameters on a POST with no body.
     */
    @POST("weixin/wxWapPayAPP")
    Observable<BaseEntity<WXOrderEntity>> wxWapPay(@Query("orderInfoId")String orderId,@Query("appType")String appType);



}
