/*
 * Declares a water log screen that reads paged water logs, sensor values and pond info, and
 * submits a new water log reading. Sensor values arrive as a list but showSensorValue takes one
 * entity. The submit emits an Integer, while showWaterCount takes an int position.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：WaterLogContract
 * 包名：contract
 * 描述：水体日志
 * ============================================================
 */
public interface WaterLogContract {
    interface View2 extends IView{
        void showWaterLogs(List<LogWaterEntity> waterLogList, int totalSize);
        void showPondData(boolean isActive, List<HomeDataEntity.PondDataEntity> pondEntityList);
        void showSensorValue(PondSensorValueEntity pondSensorValue);
        void showWaterCount(int position);
    }
    interface Model extends IModel{
        Observable<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>>getWaterLogs(String deviceJson, String createTimeStart, String createTimeEnd, String page, String pageSize);
        Observable<BaseEntity<List<PondSensorValueEntity>>>getSensorValues(String deviceCode);
        Observable<BaseEntity<PondInfoEntity>> getPondInfo();
        /**
         * Takes fifteen positional String parameters, readings such as phValue and doValue among
         * them, so a swapped pair still compiles; keep this exact order at each call site.
         */
        Observable<BaseEntity<Integer>> submitWaterLog(String deviceJson,String userJson,String createTime,String updateTime,String tempUserJson,String inputValue,String phValue,String doValue,String lightValue,String gasValue,String cabValue,String chlaValue,String quan,String waterJson,String waterJson1);
    }
}
