/*
 * Declares fetching sensitivity records for a device and a creation time, and showing them as one
 * chart.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SensitivityEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：SensitivityChartContract
 * 包名：contract
 * 描述：灵敏度数据契约
 * ============================================================
 */
public interface SensitivityChartContract {
    interface View2 extends IView{
        void showChartData(ChartDataDtoEntity chartDataDtoEntity);
    }
    interface Model extends IModel{
        /**
         * Emits a list of SensitivityEntity while the view takes a single ChartDataDtoEntity, so
         * the list has to be converted to that shape before showChartData.
         */
        Observable<BaseEntity<List<SensitivityEntity>>>getSensitivities(String deviceId,String createTime);
    }
}
