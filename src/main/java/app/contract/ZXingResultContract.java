package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * After a QR scan: add the scanned camera to the user, place a device on the map, list ponds.
 */
public interface ZXingResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        /**
         * 添加摄像头成功
         */
        void addVideoSuccessed();

        void showQMUITipDialog(boolean show, String msg);

        /**
         * 池塘列表, 失败时为 null
         */
        void getPondDataResult(List<HomeDataEntity.PondDataEntity> ponds);
    }

    /**
     * uploadLocation takes lat before lng. All five are Strings, so a swap still compiles.
     */
    interface Model extends IModel {
        /**
         * 上传位置
         */
        Observable<BaseEntity> uploadLocation(String userId, String deviceId, String imei, String lat, String lng);

        /**
         * 添加视频
         */
        Observable<BaseEntity> addVideo(String deviceId, String channel, String token, String title);

        /**
         * 池塘列表
         */
        Observable<BaseEntity<PondInfoEntity>> getPondList();
    }
}
