package app.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Feeder (thrower) settings: send the config and switch the run mode.
 */
public interface VideoUploadContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface VideoUploadView extends IView {
        /**
         * 切换到运行模式对应的页签
         */
        void onTabSelected(int position);

        /**
         * Takes a boxed Boolean, so pass true or false, not null.
         */
        void setRefreshing(Boolean val);

        Fragment getFragment();
    }

    /**
     * deviceNo is the part of the device id before its first underscore.
     */
    interface VideoUploadModel extends IModel {
        /**
         * 上传投饵机配置
         */
        Observable<BaseEntity> uploadVideoFile(String deviceNo, RequestBody requestBody);

        /**
         * 切换运行模式
         */
        Observable<BaseEntity> getVideoSetting(String deviceNo, String strId);
    }
}
