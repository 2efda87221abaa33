/*
 * Declares loading and saving an alarm rule configuration. getAlarmRuleConfig is keyed by a pond
 * id and a type string, and submitAlarmRule sends the whole rule as one JSON string.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：AlarmRuleConfigContract
 * 包名：contract
 * 描述：报警规则配置契约
 * ============================================================
 */
public interface AlarmRuleConfigContract {
    interface View2 extends IView {
        void showAlarmRuleConfig(
                AlarmRuleConfigOriginalEntity alarmRuleConfigOriginalEntity);

        /**
         * Reports the save outcome together with an int position that the caller chooses.
         */
        void onAlarmSaved(boolean result, int position);
    }

    interface Model extends IModel {
        Observable<BaseEntity<AlarmRuleConfigOriginalEntity>> getAlarmRuleConfig(String pondId,
                String type);

        Observable<BaseEntity> submitAlarmRule(String json);
    }
}
