/*
 * Declares a Mediction log screen that lists logs, submits a new one, and loads pond info, which
 * is shown through showPondData.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：MedictonLogContract
 * 包名：contract
 * 描述：药物日志契约
 * ============================================================
 */
public interface MedictonLogContract {
    interface View2 extends IView{
        void showMedictonLogs(List<LogMedictonEntity> medictonLogList, int totalSize);
        void showPondData(boolean isActive, List<HomeDataEntity.PondDataEntity> pondEntityList);
        void showMedictonCount(int position);
    }
    interface Model extends IModel{
       /**
        * Unlike the paged query in DailyLogContract, this one takes just a device code and one
        * creation time, with no page or page size.
        */
       Observable<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>>getMedictonLogs(String deviceCode, String createTime);
        /**
         * Takes sixteen positional String parameters, so swapped arguments still compile and call
         * sites must keep this exact order. The emitted Integer is the only typed value a submit
         * returns here.
         */
        Observable<BaseEntity<Integer>> submitMedicton(String deviceJson,String userJson,String temUserJson,String medictonID,String medictonName,String Model,String solutionsID,String solutionName,String spec,String Unit,String num,String content,String remark,String confirmStatus,String confirmTime,String rainBubble);
        Observable<BaseEntity<PondInfoEntity>> getPondInfo();
    }
}
