/*
 * Pairs a view interface and a model interface for an alarm rule screen. The Model side declares
 * RxJava Observable requests, most keyed by a rule id, whose items are BaseEntity wrappers. The
 * View2 side declares callbacks that receive outcomes, often a boolean success flag with the same
 * rule id. The two halves share no state, so whatever subscribes to a Model call and forwards its
 * result to View2 has to carry the ids itself.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleIsAgreeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ExpireEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：AlarmAgreeContract
 * 包名：contract
 * 描述：报警规则详情契约
 * ============================================================
 */
public interface AlarmAgreeContract {
    interface View2 extends IView {
        void showExpire(ExpireEntity expireEntity);

        /**
         * Takes the same ruleId and name that requestUpdate receives, so a result can be matched
         * to the request that produced it.
         */
        void showUpdateResult(boolean result,String ruleId,String name);

        void onLoadStart();

        void onDeleteDone();

        void showPondData(boolean isSuccess, List<HomeDataEntity.PondDataEntity> pondList);

        void onSaveSuccess();

        void showRemoveResult(boolean result, String ruleId);

        void showAgreeResult(boolean result, String ruleId);

        void setAgreeState(boolean isAgree);

        void onRefreshDone();
    }

    interface Model extends IModel {
        Observable<BaseEntity<ExpireEntity>> getExpire(String ruleId);
        Observable<BaseEntity<AlarmRuleIsAgreeEntity>> getAlarmRuleIsAgree(String alarmRuleId);
        /**
         * Takes the rule id beside the JSON body, and showRemoveResult echoes that rule id back.
         */
        Observable<BaseEntity> requestRemove(String json,String ruleId);
        Observable<BaseEntity>requestConfirm(String ruleId,String userId);
        Observable<BaseEntity>requestUpdate(String json,String ruleId,String name);
        Observable<BaseEntity<PondInfoEntity>> getPondInfo();
        Observable<BaseEntity> requestCancel(String ruleId);
        Observable<BaseEntity> requestAgreeState(String ruleId);
    }
}
