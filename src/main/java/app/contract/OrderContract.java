/*
 * Declares the order screen's server calls for creating an order, a WeChat prepay order, the
 * payment info and the default address, plus a view callback for each result.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WXOrderEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface OrderView extends IView {
        /**
         * 下单结果, 失败时为 null
         */
        void onOrderCreated(OrderEntity orderEntity);

        /**
         * 支付信息, 失败时为 null
         */
        void onOrderError(String errOrderStr);

        /**
         * 默认收货地址, 没有时为 null
         */
        void onAddressLoaded(AddressEntity addressEntity);

        /**
         * 微信预支付订单, 失败时为 null
         */
        void onWxOrderCreated(WXOrderEntity wxOrderEntity);

        void showQMUITipDialog(boolean isSuccess, String msg);
    }

    /**
     * createOrder takes all order fields as one String map, while the WeChat call takes the body
     * and the total fee as separate strings.
     */
    interface OrderModel extends IModel {
        /**
         * 创建订单
         */
        Observable<BaseEntity<OrderEntity>> createOrder(Map<String, String> param);

        /**
         * 微信下单
         */
        Observable<BaseEntity<WXOrderEntity>> createWxOrder(String body, String totalfee);

        Observable<BaseEntity<AddressEntity>> getAddress();

        /**
         * Looks up by order id; the payment info comes back as a plain string inside BaseEntity.
         */
        Observable<BaseEntity<String>> getPayInfo(String orderId);
    }
}
