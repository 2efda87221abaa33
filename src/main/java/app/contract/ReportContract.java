/*
 * Declares a single report submission that takes a JSON string, a rule id, a name, a phone and a
 * remark, and then notifies the view without a result value.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：ReportContract
 * 包名：contract
 * 描述：报警举报
 * ============================================================
 */
public interface ReportContract {
    interface View2 extends IView{
        void onReportSent();
    }
    interface Model extends IModel{
        Observable<BaseEntity>submitReport(String json,String ruleId,String name,String phone,String remark);
    }
}
