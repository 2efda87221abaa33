/*
 * Saves a nickname, logo, oss_uri, content and token through the model. On success the view
 * receives onConfigSaved with both showToken and token.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface ConfigContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void onConfigSaved(String showToken, String token);
    }

    interface Model extends IModel {
        /**
         * 添加商家
         */
        Observable<BaseEntity> saveConfig(String nickname, String logo, String oss_uri, String content, String token);
    }
}
