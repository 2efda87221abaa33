/*
 * Declares one statistics submission, which takes an indicator id, a venue id and a start and an
 * end time, all as Strings.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：StatisticsContract
 * 包名：contract
 * 描述：统计契约
 * ============================================================
 */
public interface StatisticsContract {
    /**
     * View2 is empty, so the submission result has no callback here.
     */
    interface View2 extends IView{

    }
    interface Model extends IModel{
        Observable<BaseEntity>submitStatistics(String indicatorsID,String venueID,String startTime,String endTime);
    }
}
