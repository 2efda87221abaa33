/*
 * Backs a terminal screen. The model loads device status, source and terminal lists, station data,
 * channel data and a count. It downloads a report as a raw ResponseBody, and it updates or deletes
 * a channel by work_status. The view receives terminal lists with a PageEntity, chart data, a
 * total and a page index. It also receives save, delete and chart outcomes, each as a success flag
 * with an error message.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PageEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface TerminalContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showTerminalList(List<TerminalSourceEntity.TerminalEntity> terminalEntities, PageEntity pageEntity);

        void showChartData(List<ChartDataEntity> data, final String product_grow_id,int type);

        void onTerminalEmpty();

        void showChartStatus(boolean isSuccess, String error_msg, int request_code);

        /**
         * Save and delete outcomes carry a position, so the view can match each one to an entry.
         */
        void showSaveStatus(boolean isSuccess, String error_msg, int position);

        void showDeleteStatus(boolean isSuccess, String error_msg, int position);

        /**
         * showTotal and showPageIndex let the view track paging separately from the list itself.
         */
        void showTotal(int count);

        void showPageIndex(int pageIndex);
    }

    interface Model extends IModel {
        /**
         * 加载设备状态
         *
         * @param pond_no            设备Id
         */
        Observable<BaseEntity> loadDeviceStatus(String pond_no,String type);


        /**
         * 加载基站列表
         *
         * @param pond_no                         网关Id
         */
        Observable<BaseEntity> loadSourceList(String pond_no);

        /**
         * 加载终端列表
         *
         * @param device_id           网关Id
         * @param num                  当前页
         */
        Observable<BaseEntity<TerminalSourceEntity>> loadTerminalSource(String device_id, String source_no, String source_name, int type,int num);


        /**
         * Returns the raw body with no BaseEntity envelope, so the caller reads the report bytes
         * itself.
         */
        Observable<ResponseBody> downloadReport(String ids, String time_mode, String start_time, String end_time,String progeny_no);

        /**
         * 基站数据
         */
        Observable<BaseEntity<BaseStationSourceEntity>> loadBaseStation(String pond_no);

        /**
         * 图表数据
         */
        Observable<BaseEntity> loadChannel(String progeny_id);


        /**
         * 存入读写芽孢状态
         */
        Observable<BaseEntity> updateChannel(String progeny_id, String work_status);


        /**
         * 删除发送芽孢设备
         */
        Observable<BaseEntity> deleteChannel(String progeny_id,String work_status);

        /**
         * 获取分页数据
         */
        Observable<BaseEntity<Integer>> loadCount(String pond_no);
    }
}
