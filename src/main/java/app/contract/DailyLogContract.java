/*
 * Declares a log screen that reads five log categories (daily, CastMiao, Mediction, water and
 * feeding) plus pond info. Each Model query takes the same five Strings: a device code, a start
 * and an end creation time, a page and a page size. The View2 callback for each category receives
 * the entity list plus an int total size.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：DailyLogContract
 * 包名：contract
 * 描述：养殖日志
 * ============================================================
 */
public interface DailyLogContract {
    interface View2 extends IView{
        /**
         * Each show method takes a list plus an int total, so a view can tell how many entries
         * exist beyond the current page.
         */
        void showDailyLogs(List<LogDailyDayEntity> dailyLogList, int totalSize);
        void showCastMiaoLogs(List<LogCastMiaoFishEntity> castMiaoLogList, int totalSize);
        void showMedictonLogs(List<LogMedictonEntity> medictonLogList, int totalSize);
        void showWaterLogs(List<LogWaterEntity> waterLogList, int totalSize);
        void showFeedingLogs(List<LogFeedingEntity> feedingLogList, int totalSize);

        /**
         * Takes a boolean flag with the pond list, the same shape as showPondData in the other log
         * contracts.
         */
        void showPondData(boolean isActive, List<HomeDataEntity.PondDataEntity>pondEntityList);
    }
    interface Model extends IModel{
        /**
         * Daily logs come wrapped as DailyOriginalEntity directly, while the other four categories
         * are nested in BaseLogEntity, so the daily response has one wrapper layer fewer than the
         * others.
         */
        Observable<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>>getDailyLogs(String deviceCode, String createTimeStart, String createTimeEnd, String page, String pageSize);
        /**
         * Page and pageSize are Strings, so numeric values are converted before the call, for
         * example page 1 and size 20 become "1" and "20".
         */
        Observable<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>>getCastMiaoLogs(String deviceCode, String createTimeStart, String createTimeEnd, String page, String pageSize);
        Observable<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>>getMedictonLogs(String deviceCode, String createTimeStart, String createTimeEnd, String page, String pageSize);
        Observable<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>>getWaterLogs(String deviceCode, String createTimeStart, String createTimeEnd, String page, String pageSize);
        Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>>getFeedingLogs(String deviceCode, String createTimeStart, String createTimeEnd, String page, String pageSize);
        Observable<BaseEntity<PondInfoEntity>> getPondInfo();
    }
}
