/*
 * Backs a feeding screen. The model pages through feeding logs, loads the ponds or sources that
 * can be fed, and saves a new feeding plan, each as an Observable of BaseEntity. Logs arrive as
 * CastMiaoOriginalEntity inside BaseLogEntity, but the view takes LogCastMiaoFishEntity items, so
 * a conversion sits between the model and the view. Likewise the model returns one PondInfoEntity
 * while the view is shown HomeDataEntity.PondDataEntity items.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CastMiaoFishContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        /**
         * Both the result callback and the log callback take a request code, so the view can tell
         * which request a result answers.
         */
        void showCastResult(int request_code);

        void showCastLogs(List<LogCastMiaoFishEntity> feedBeans, int request_code);

        void showCastPondList(boolean isRefresh,List<HomeDataEntity.PondDataEntity> dataEntities);
    }

    /**
     * Every parameter, including page, counts and dates, is a String, so formatting happens before
     * these calls.
     */
    interface Model extends IModel {

        /**
         * 加载投喂日志
         */
        Observable<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>> loadCastLog(String page,String device_no, String source_no, String date,String pond_type);


        /**
         * 投喂渔池，或者源头
         */
        Observable<BaseEntity<PondInfoEntity>> loadCastPondInfo();


        /**
         * 添加设备投喂
         */
        Observable<BaseEntity<Integer>> saveCastRecord(String sparging_num, String mornings, String afternoons,
                                                       String sparging_are, String sparging_end_day,
                                                       String sparging_start_day, String sparging_time,
                                                       String sparging_type, String product_class,
                                                       String device_no, String pond_type, String pond_no,
                                                       String creator_id, String product_grow_id, String user_id);

    }
}
