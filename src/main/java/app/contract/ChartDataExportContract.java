/*
 * Declares three raw-download calls, for exported chart data, a named template and a named file,
 * each returning an unparsed ResponseBody. Two view callbacks each take a ChartDataEntity list
 * with a message.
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
 * 类名：ChartDataExportContract
 * 包名：contract
 * 描述：图表数据导出契约
 * ============================================================
 */
public interface ChartDataExportContract {
    interface View2 extends IView{
        void showChartExport(List<ChartDataEntity>chartDataEntityList,String msg);
        /**
         * Has the same parameters as showChartExport, so only the method name tells the view which
         * display to use.
         */
        void showChartPreview(List<ChartDataEntity>chartDataEntityList,String msg);
    }
    interface Model extends IModel{
        Observable<ResponseBody>exportChartData(String deviceJson,String createTime);
        Observable<ResponseBody>getChartTemplate(String templateName);
        Observable<ResponseBody>downloadChartData(String fileName,String createTime);
    }
}
