/*
 * Lists orders and submits one conversion by order id and realPoints. The view shows the list and
 * gets a success flag with a code for each submit.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ConvertOrderEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ConvertOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showOrders(List<ConvertOrderEntity> dataBeans);

        void showConvertResult( boolean isSuccess, int code);
    }

    interface Model extends IModel {

        /**
         * 查询订单
         */

        Observable<BaseEntity<List<ConvertOrderEntity>>> loadOrders();

        /**
         * realPoints travels as a String, so any numeric formatting happens before the call.
         */
        Observable<BaseEntity> submitConvert(String id, String realPoints);
    }
}
