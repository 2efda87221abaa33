package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The daily farming log: list, ponds, current sensor values, add and modify.
 */
public interface LogDailyApi {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface LogDailyView extends IView {
        /**
         * 日志列表, 失败时 list 为 null, totalCount 为 -1
         */
        void showDailyLogs(List<LogDailyDayEntity> dayList, int totalCount);

        /**
         * 池塘列表, 失败时 ponds 为 null
         */
        void showDailyPondList(boolean isOk, List<HomeDataEntity.PondDataEntity> ponds);

        /**
         * 池塘当前传感器值, 没有时为 null
         */
        void showSensorValue(PondSensorValueEntity value);

        /**
         * 保存或修改成功, id 为日志id
         */
        void showDailyResult(int id);
    }

    /**
     * saveDailyLog and modifyDailyLog take the fields in the same order; modify puts the log id first.
     */
    interface LogDailyContractModel extends IModel {
        /**
         * The body is the raw DailyOriginalEntity, not the day list showDailyLogs takes, so it
         * must be turned into that list first. page and pageSize go as Strings.
         */
        Observable<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>> loadDailyLog(String page, String pageSize);

        /**
         * The view gets the ponds as a List of PondDataEntity, not as this PondInfoEntity.
         */
        Observable<BaseEntity<PondInfoEntity>> loadDailyPondInfo();

        /**
         * Returns a list for one pond, but showSensorValue takes a single value. It gets null when
         * there is none.
         */
        Observable<BaseEntity<List<PondSensorValueEntity>>> loadPondSensorValue(String pondId);

        /**
         * 添加日志
         */
        Observable<BaseEntity<LogDailyDayEntity.DailyDayLog>> saveDailyLog(String create_at, String update_at,
                                                                        String water_temperature, String oxy,
                                                                        String weather, String weather_key,
                                                                        String pond_id, String eat, String food_weight,
                                                                        String drug, String remark);

        /**
         * 修改日志
         */
        Observable<BaseEntity> modifyDailyLog(String daily_id, String create_at, String update_at,
                                              String water_temperature, String oxy, String weather,
                                              String weather_key, String pond_id, String eat,
                                              String food_weight, String drug, String remark);
    }
}
