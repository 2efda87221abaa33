/*
 * Declares Retrofit endpoints for payment orders and points: listing orders, updating an order's
 * state, reading sign-in times and points, and adding a sign-in. Only the order list has a typed
 * payload; the others return a raw BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ConvertOrderEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayOrderIntegralApi {
    @POST("payOrderInfo/updatePayOrderInfo")
    Observable<BaseEntity> updatePayOrder(
            @Query("id") String id,
            @Query("orderState") String orderState);

    @GET("payOrderInfo/getPayOrderInfoList")
    Observable<BaseEntity<List<ConvertOrderEntity>>> getPayOrderList();

    @GET("userIntegral/getUserSignTimes")
    Observable<BaseEntity> getSignTimes();

    @POST("userIntegral/addUserSignIntegralInfo")
    Observable<BaseEntity> addSignIntegral();

    @GET("userIntegral/getUserIntegralNum")
    Observable<BaseEntity> getIntegralNum();

}
