/*
 * Declares a single chart file download that returns a raw ResponseBody, and a view callback that
 * takes a ChartDataEntity list with a message.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * ============================================================
 * 类名：ChartExportContract
 * 包名：contract
 * 描述：数据图表
 * ============================================================
 */
public interface ChartExportContract {
    interface View2 extends IView{
        void showChartExport(List<ChartDataEntity>chartDataEntityList,String msg);
    }
    interface Model extends IModel{
        /**
         * Same signature as downloadChartFile in ChartDataDownloadContract, with the year and page
         * values passed as Strings.
         */
        Observable<ResponseBody>downloadChartFile(String deviceJson,String fileName,String imageJson,String year,String page);
    }
}
