/*
 * Declares fetching chart data as a raw response body, then handing the resulting ChartDataEntity
 * list to the view together with a file name and an int position.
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
 * 类名：ChartDataDownloadContract
 * 包名：contract
 * 描述：图表数据下载契约
 * ============================================================
 */
public interface ChartDataDownloadContract {
    interface View2 extends IView{
        void showChartFile(List<ChartDataEntity>chartDataEntityList,String fileName,int position);
    }
    interface Model extends IModel{
        /**
         * All five arguments, year and page included, are Strings.
         */
        Observable<ResponseBody>downloadChartFile(String deviceJson,String fileName,String imageJson,String year,String page);
    }
}
