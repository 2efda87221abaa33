/*
 * Groups four server calls of a camera's settings screen with the callbacks that show their
 * results; the two changing calls return BaseEntity<String>, the two queries return typed
 * entities.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZCameraAtPondEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Camera settings: which pond a camera belongs to, binding it to a pond and deleting it.
 */
public interface PondContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface PondView extends IView {
        /**
         * 池塘列表, 失败时为 null
         */
        void getPondDataResult(List<HomeDataEntity.PondDataEntity> ponds);

        /**
         * 摄像头所在池塘, 失败时为 null
         */
        void getVideoDeviceOnPondReuslt(EZCameraAtPondEntity entity);

        void showQMUITipDialog(boolean show, String msg);
    }

    interface PondModel extends IModel {
        /**
         * Returns all ponds as one PondInfoEntity, while the view is handed a list of
         * PondDataEntity, so the list has to be taken out of it before the view gets it.
         */
        Observable<BaseEntity<PondInfoEntity>> getPondInfo();

        /**
         * Takes a pond id and returns an EZCameraAtPondEntity, the same type the view's pond
         * callback receives.
         */
        Observable<BaseEntity<EZCameraAtPondEntity>> getVideoDeviceOnPond(String pondId);

        /**
         * 修改摄像头所在池塘(updateCameraPondInfo)
         */
        Observable<BaseEntity<String>> getPondData(String pondId, String serialNumber, String verifyCode);

        /**
         * 删除摄像头(deleteCamera)
         */
        Observable<BaseEntity<String>> getPondStatus(String idStr);
    }
}
