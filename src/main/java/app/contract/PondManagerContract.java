package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * Add, edit and delete a pond. The presenter names the view PondManagerContractView; the fragment
 * implements View, which extends it.
 */
public interface PondManagerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface PondManagerContractView extends IView {
        /**
         * 添加塘口结果
         */
        void onAddPondResult(boolean isSucc);

        /**
         * 更新塘口结果
         */
        void onUpdatePondResult(boolean isSucc);

        /**
         * 删除塘口结果
         */
        void onRemovePondResult(boolean isSucc);
    }

    /**
     * The fragment implements this. The presenter needs only PondManagerContractView.
     */
    interface View extends PondManagerContractView {
    }

    /**
     * addPond goes to the API's updatePond and updatePond to its addPond; each keeps its own
     * argument order.
     */
    interface Model extends IModel {
        /**
         * Goes to the API's updatePond. It takes eleven Strings, starting with userId.
         */
        Observable<BaseEntity> addPond(String userId, String pondName, String abbPondName, String batchNo,
                                       String breedVarId, String feedVarId, String pondLength, String pondWidth,
                                       String pondHigh, String area, String usePower);

        /**
         * Goes to the API's addPond. It takes ten Strings and no userId, so the two argument lists
         * are not interchangeable.
         */
        Observable<BaseEntity> updatePond(String bbpondId, String varietyId, String batchNo, String shortname,
                                          String pondname, String longSize, String wideSize, String heightSize,
                                          String areaSize, String powerSize);

        Observable<BaseEntity> deletePond(String bbpondId);
    }
}
