/*
 * Declares a pond sensor screen that reads sensor values for a device, reads pond info and feeding
 * logs, and submits a set of sensor readings. getSensorValues emits a list while showSensorValue
 * takes a single PondSensorValueEntity, so one element has to be chosen from the list before the
 * view call.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：PondSensorContract
 * 包名：contract
 * 描述：传感器契约
 * ============================================================
 */
public interface PondSensorContract {
    interface View2 extends IView {
        void showPondData(boolean isActive, List<HomeDataEntity.PondDataEntity> pondEntityList);
        void showSensorValue(PondSensorValueEntity pondSensorValue);
        void showSensorCount(int position);
        void showFeedingLogs(List<LogFeedingEntity> logFeedingList, int totalSize);
    }

    interface Model extends IModel {
        Observable<BaseEntity<List<PondSensorValueEntity>>>getSensorValues(String deviceCode);
        Observable<BaseEntity<PondInfoEntity>> getPondInfo();
        /**
         * Takes fifteen positional String parameters, most named stationJson with numeric
         * suffixes, so swapped arguments still compile; keep the order exact at each call site.
         */
        Observable<BaseEntity<Integer>>submitSensorData(String deviceJson,String stationJson,String stationJson1,String stationJson2,String stationJson3,String stationJson4,String stationJson5,String wellValue,String userNum,String submitTime,String stationJson6,String stationJson7,String stationJson8,String stationJson9,String stationJson10);
        /**
         * Has the same five-String paging shape as getFeedingLogs in PondFeedingContract.
         */
        Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>> getFeedingLogs(String deviceJson,String createTimeStart,String createTimeEnd,String page,String pageSize);
    }
}
