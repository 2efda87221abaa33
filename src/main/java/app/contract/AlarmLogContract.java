/*
 * Fetches an alarm log filtered by progeny_no, source_no and date. The response wraps a single
 * AlarmLogEntity, but the view is given that entity's nested AlarmEntity list rather than the
 * wrapper itself.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.List;

public interface AlarmLogContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showAlarmLogs(List<AlarmLogEntity.AlarmEntity> alarmEntities);
    }

    interface Model extends IModel {
        /**
         * 报警日志
         */
        Observable<BaseEntity<AlarmLogEntity>> loadAlarmLog(String progeny_no, String source_no, String date);


    }
}
