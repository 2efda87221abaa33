package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface SaveSettingsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void setSaveEnabled(boolean enabled);
    }

    interface Model extends IModel {
        /**
         * 保存语音播报和报警设置
         *
         * @param voice_on          语音播报 0 关闭 1 开启
         * @param voice_content     播报内容
         * @param voice_rate        语速
         * @param alarm_config      报警设置
         * @param alarm_sound_type  声音类型
         * @param open_front_light  夜间开启补光灯
         */
        Observable<BaseEntity> submitSettings(String voice_on, String voice_content, String voice_rate,
                                              String alarm_config, String alarm_time_interval,
                                              String alarm_sound_type,String open_front_light);
    }
}
