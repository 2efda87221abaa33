/*
 * Declares a combined station and terminal list screen. The Model fetches, counts, creates,
 * renames and deletes stations and terminals, and exports chart data as a raw ResponseBody. View2
 * receives lists, detail, counts and success callbacks. Most callbacks pair a boolean success flag
 * with an int type or status value, and counts come back as BaseEntity<Integer>.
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

/**
 * ============================================================
 * 类名：BaseStationListContract
 * 包名：contract
 * 描述：基站
 * ============================================================
 */
public interface BaseStationListContract {
    interface View2 extends IView {
        void showStationCount(int type);
        void showTerminalCount(int type);
        void onTerminalSaved(boolean isSuccess, int type);
        void showStationDetail(BaseStationSourceEntity.BaseStationEntity baseStationEntity);
        void showChartFile(List<ChartDataEntity>chartDataEntityList, String json, int type);
        void showTerminalList(List<TerminalSourceEntity.TerminalEntity> terminalList, PageEntity pageEntity);
        void onStationUpdated(boolean isSuccess, String name, int status);
        void onTerminalUpdated(boolean isSuccess, String name, int status);
        void onStationSaved(boolean isSuccess, String userId, int type);
        void onExportDone(boolean isSuccess, String data, int status);
    }

    interface Model extends IModel {
        /**
         * Unlike getStationSource, this returns a raw BaseEntity, so any detail payload is read
         * without a declared entity type.
         */
        Observable<BaseEntity>getStationDetail(String stationId,String creatorId);
        Observable<BaseEntity<Integer>>getStationCount(String userId);
        Observable<BaseEntity>deleteStation(String stationId);
        Observable<BaseEntity<BaseStationSourceEntity.BaseStationEntity>>getStationSource(String userId);
        Observable<BaseEntity>updateTerminal(String postId,String name);
        Observable<BaseEntity>submitStation(String stationName, String stationId, String stationJson, String terminalId);
        /**
         * Takes an int type and an int page along with three strings, and showTerminalList pairs
         * its list with a PageEntity.
         */
        Observable<BaseEntity<TerminalSourceEntity>>getTerminalList(String terminalId,String deviceJson,String terminalJson,int type,int page);
        /**
         * Returns the raw ResponseBody rather than a BaseEntity, so the subscriber has to read and
         * parse the bytes before showChartFile can receive a ChartDataEntity list.
         */
        Observable<ResponseBody>exportChartFile(String deviceJson,String year,String fileJosn,String imageJosn,String fileJson1);
        Observable<BaseEntity<Integer>>getTerminalCount(String postId);
        Observable<BaseEntity>submitTerminal(String terminalName,String userId);
        Observable<BaseEntity>updateStation(String stationName, String stationId);
    }
}
