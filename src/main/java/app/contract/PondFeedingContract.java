/*
 * Declares a feeding log screen. The Model reads one page of feeding logs for a pond and a date
 * range, and reads pond info. View2 shows the log list with its total size, and the pond list.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：PondFeedingContract
 * 包名：contract
 * 描述：池塘投饵料日志契约类
 * 功能：调取投饵料日志接口
 * ============================================================
 */
public interface PondFeedingContract {
    interface View2 extends IView {
        void showFeedingLogs(List<LogFeedingEntity> logFeedingList, int totalSize);

        /**
         * Pairs a boolean success flag with the pond list, so a view can tell a failed load from
         * an empty list.
         */
        void showPondData(boolean isSuccess, List<HomeDataEntity.PondDataEntity> pondList);
    }

    interface Model extends IModel {
        /**
         * Dates and paging values are all Strings, so formatting and conversion happen before the
         * call.
         */
        Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>> getFeedingLogs(
                String pondId, String startDate, String endDate, String pageNum, String pageSize);

        Observable<BaseEntity<PondInfoEntity>> getPondInfo();

    }
}
