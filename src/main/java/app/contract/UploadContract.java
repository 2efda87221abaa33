/*
 * Uploads in two calls. fetchUploadToken obtains a token from appId and appSecret, and uploadFile
 * sends an OkHttp RequestBody with that token. The view toggles its upload control.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UploadContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void setUploadEnabled(boolean enabled);
    }

    interface Model extends IModel {
        /**
         * 获取上传Token
         */
        Observable<BaseEntity> fetchUploadToken(String appId, String appSecret);

        /**
         * 上传
         *
         * @param token 文件Token
         * @param file  要上传的文件内容
         */
        Observable<BaseEntity> uploadFile(String token, RequestBody file);
    }
}
