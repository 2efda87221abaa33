/*
 * Submits a form in one call. The call carries appId and appSecret, a doc_url, user_id,
 * multi_token, account_id, name, url and industry_id. The only call the view adds toggles whether
 * submit is enabled.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface SubmitFormContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void setSubmitEnabled(boolean enabled);
    }

    interface Model extends IModel {
        /**
         * 提审表单信息
         *
         * @param account_id   子账户Id
         * @param name         申请名称
         * @param industry_id  所属行业Id
         */
        Observable<BaseEntity> submitForm(String appId, String appSecret, String doc_url, String user_id,
                                                                     String multi_token, String account_id, String name,
                                                                     String url, String industry_id);

    }
}
