/*
 * Declares Retrofit endpoints for sensor chart data: history, current and one-day readings as raw
 * streamed bodies, sensitivity values for a time, and downloads from any full URL.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SensitivityEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ChartApi {
    @GET("homePage/getDeviceHistoryData")
    @Streaming
    Observable<ResponseBody> getHistoryData(@Query("deviceInfoId") String deviceId, @Query("dataType") String dataType,
                                            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("interval") String interval);//得到历史数据

    @GET("homePage/getDeviceNowTimeData")
    @Streaming
    Observable<ResponseBody> getNowTimeData(@Query("deviceInfoId") String deviceId, @Query("dataType") String dataType);//得到实时数据

    @GET("homePage/queryData")
    Observable<BaseEntity<List<SensitivityEntity>>> queryData(@Query("deviceInfoId") String deviceId, @Query("time") String time);


    /**
     * The dataType argument is sent under the day key.
     */
    @GET("homePage/getDeviceOneDayData")
    @Streaming
    Observable<ResponseBody> getOneDayData(@Query("deviceInfoId") String deviceId, @Query("day") String dataType);

    @Streaming
    @GET
    Observable<ResponseBody> downloadByUrl(@Url String url);

}
