/*
 * Manages wireless switches for a pond. The model loads two levels of switch entities for a
 * pond_id. It deletes, cancels or queries one switch by relation_id, and it saves a status with an
 * impulse_time for a connection_id. The view shows either level, and an operation message with a
 * code.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import io.reactivex.Observable;

public interface WirelessSwitchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showSwitchParent(WirelessSwitchParentEntity parentEntity);

        /**
         * This message-and-code callback is the only operation result the view declares, so the
         * outcomes of delete, cancel, query and save share it.
         */
        void showOperateResult(String message, int code);

        void showSwitchPParent(WirelessSwitchPParentEntity parentEntity);

    }

    interface Model extends IModel {
        /**
         * 加载无线开关列表父目录
         */
        Observable<BaseEntity<WirelessSwitchParentEntity>> loadSwitchParent(String pond_id);

        /**
         * 无限开关列表子目录
         */
        Observable<BaseEntity<WirelessSwitchPParentEntity>> loadSwitchPParent(String pond_id);

        /**
         * 删除Id
         */
        Observable<BaseEntity> deleteSwitch(String relation_id);

        /**
         * 取消Id
         */
        Observable<BaseEntity> cancelSwitch(String relation_id);

        /**
         * 查询状态
         */
        Observable<BaseEntity> queryStatus(String relation_id);

        /**
         * 保存无线开关
         */
        Observable<BaseEntity> saveSwitch(String connection_id, String status, String impulse_time);
    }
}
