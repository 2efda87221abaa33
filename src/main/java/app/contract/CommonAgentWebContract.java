package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;

import io.reactivex.Observable;

/**
 * The web page's points order. The component's builder takes View; the fragment and the
 * presenter use CommonAgentWebModule, which extends it.
 */
public interface CommonAgentWebContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 订单提交成功
         */
        void onOrderPaid(OrderEntity order);
    }

    /**
     * Despite its name this is a view type. It extends View, not IModel, and the fragment
     * implements it.
     */
    interface CommonAgentWebModule extends View {
    }

    /**
     * The ten Strings go out in this order. Swapping two still compiles but sends the wrong
     * fields.
     */
    interface CommonAgentWebModel2 extends IModel {
        /**
         * 提交积分兑换订单, 十个参数按位置传给接口
         */
        Observable<BaseEntity<OrderEntity>> createOrder(String serialNumber, String token, String orderType,
                                                        String packageId, String equipmentType, String amount,
                                                        String channel, String title, String remark, String param);
    }
}
