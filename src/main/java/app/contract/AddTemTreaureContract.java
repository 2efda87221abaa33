package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * The presenter works on View and Model; the component and the factories name the narrower
 * AddTemTreaureView and AddTemTreaureContractModel, which extend them.
 */
public interface AddTemTreaureContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Location work starts from here, after the permission has been granted.
         */
        void onLocationPermissionGranted();

        /**
         * Camera work starts from here, after the permission has been granted.
         */
        void onCameraPermissionGranted();

        /**
         * RxPermissions is built from an Activity or Fragment, so the screen owns this instance
         * and the presenter requests permissions through it.
         */
        RxPermissions getRxPermissions();

        /**
         * 添加或修改成功
         */
        void onSuccess();
    }

    /**
     * The name the component's builder takes.
     */
    interface AddTemTreaureView extends View {
    }

    /**
     * addTemTreasure and updateTemTreasure take the same eleven Strings in the same order.
     */
    interface Model extends IModel {
        /**
         * 添加温度宝(设备id, 名称, 纬度, 经度, 省市区id与名称, 地址)
         */
        Observable<BaseEntity> addTemTreasure(String deviceId, String name, String latitude, String longitude,
                                                  String provinceId, String cityId, String areaId,
                                                  String provinceName, String cityName, String areaName,
                                                  String address);

        /**
         * 修改温度宝
         */
        Observable<BaseEntity> updateTemTreasure(String deviceId, String name, String latitude, String longitude,
                                                   String provinceId, String cityId, String areaId,
                                                   String provinceName, String cityName, String areaName,
                                                   String address);

        /**
         * 修改基站名称
         */
        Observable<BaseEntity> getTemTreasure(String baseId, String baseName);
    }

    /**
     * The name the model class and the binding module use.
     */
    interface AddTemTreaureContractModel extends Model {
    }
}
