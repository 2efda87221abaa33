/*
 * Pairs an address screen with its data calls. The model lists, saves and deletes addresses as
 * RxJava Observables of BaseEntity. The view receives the list and a plain int code for each save
 * or delete, and it shows or hides a tip dialog with a message.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showSaveResult(int code);

        void showDeleteResult(int code);

        /**
         * The list arrives in BaseData inside BaseEntity, so both wrappers are removed before the
         * entries reach this call.
         */
        void showAddressList(List<AddressEntity> entity);

        void showQMUITipDialog(boolean show, String msg);
    }

    interface Model extends IModel {
        /**
         * 查询地址列表
         */
        Observable<BaseEntity<BaseData<AddressEntity>>> loadAddressList();

        /**
         * 保存地址
         */
        Observable<BaseEntity> saveAddress(String address_id, String is_default);

        /**
         * 删除地址
         */
        Observable<BaseEntity> deleteAddress(String address_id);
    }
}
