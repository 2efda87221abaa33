/*
 * Reads and saves alarm settings. loadAlarmConfig returns a list for a progeny_id and id.
 * saveAlarmConfig writes one element's enabled flag as a String. The view shows the list and the
 * outcome of each save.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.List;

public interface AlarmConfigContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showAlarmConfigs(List<AlarmConfigEntity> alarmConfigEntities);

        /**
         * Carries a success flag, a code and the position that came with the save.
         */
        void showSaveAlarmResult(boolean isSuccess, int code, int position);
    }

    interface Model extends IModel {

        /**
         * 获取闸刀报警设置
         */
        Observable<BaseEntity<List<AlarmConfigEntity>>> loadAlarmConfig(String progeny_id, String id);

        /**
         * 闸刀设置
         */
        Observable<BaseEntity> saveAlarmConfig(String id, String progeny_id, String element, String enabled);

    }
}
