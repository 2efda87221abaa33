/*
 * Declares the base station screen's operations. The Model lists stations for a user and sends
 * restart, rename, upgrade, time calibration and creation requests, each as an Observable of
 * BaseEntity. View2 receives the station list with its PageEntity, a count and a saved notice.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PageEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：BaseStationContract
 * 包名：contract
 * 描述：基站数据
 * 功能：控制基站数据ui
 * ============================================================
 */
public interface BaseStationContract {
    interface View2 extends IView {
        void showStationList(List<BaseStationSourceEntity.BaseStationEntity> baseStationList, PageEntity pageEntity);
        /**
         * The total is passed as a String, not a number, alongside an int expand value.
         */
        void showStationCount(int expand, String total);
        RxPermissions getPermissions();
        void onStationSaved();
    }

    interface Model extends IModel {
        Observable<BaseEntity> calibrateStationTime(String userJson,String stationName);
        Observable<BaseEntity<BaseStationSourceEntity>>getStationSource(String userId);
        Observable<BaseEntity>restartStation(String stationId);
        Observable<BaseEntity>updateStation(String stationId,String stationName);
        Observable<BaseEntity>upgradeStation(String stationId);
        /**
         * Creation takes ten positional String parameters, so arguments swapped by position still
         * compile; keep every call site in this exact order.
         */
        Observable<BaseEntity>submitStation(String stationName, String stationId, String manufactureName, String manufactureId, String stationWidth, String stationLongitude, String stationLatitude, String stationNetworkCode, String stationNetworkId, String stationJson);
    }
}
