/*
 * Checks and stores identity details under a multi_token. loadDetail matches chk_key against a
 * username and password. saveDetail stores a front image, its image id and an id_no with the same
 * chk_key. The view reports failure through onLoadFailed, which is declared to throw Exception,
 * and it closes through onFinish.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface DetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        /**
         * 失败后的结束通知
         */
        void onLoadFailed() throws Exception;

        /**
         * 提交成功后的finish
         */
        void onFinish();

        void showQMUITipDialog(boolean show,String msg);
    }

    interface Model extends IModel {
        /**
         * 监测认证要素和账号密码是否一致
         */
        Observable<BaseEntity> loadDetail(String multi_token, String chk_key, String username, String password);

        /**
         * 保存信息
         */
        Observable<BaseEntity> saveDetail(String multi_token,String front_image,String id_no,String front_image_id,String chk_key);
    }
}
