/*
 * Declares delete requests for daily, water and feeding logs, each keyed by one log id and
 * returning a raw BaseEntity.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：LogDeleteContract
 * 包名：contract
 * 描述：日志删除契约类
 * 功能：调取日志删除接口
 * ============================================================
 */
public interface LogDeleteContract {
    /**
     * View2 adds no callbacks, so delete outcomes have no typed path back to a view in this
     * contract.
     */
    interface View2 extends IView {

    }

    interface Model extends IModel {
        Observable<BaseEntity> deleteDailyLog(String logId);

        Observable<BaseEntity> deleteWaterLog(String logId);

        Observable<BaseEntity> deleteFeedingLog(String logId);
    }
}
