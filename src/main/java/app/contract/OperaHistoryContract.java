package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OperaHistoryEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Failure arrives as null, not as an empty list, so check for null before reading.
 */
public interface OperaHistoryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface OperaHistoryView extends IView {
        /**
         * 操作记录, 失败时为 null
         */
        void getOperaHistoryResult(List<OperaHistoryEntity> data);
    }

    /**
     * The two parameters are the device id and the time in seconds, whatever their names say.
     */
    interface OperaHistoryModel2 extends IModel {
        /**
         * 获取设备操作记录
         */
        Observable<BaseEntity<List<OperaHistoryEntity>>> getOperaHistory(String pn, String ps);
    }
}
