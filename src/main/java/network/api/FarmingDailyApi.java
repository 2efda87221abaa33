/*
 * Declares Retrofit endpoints for a pond's daily farming log entries: a paged, time-bounded list,
 * adding and updating an entry, and reading the pond's current device values. Each returns an
 * Observable wrapping BaseEntity. The add call returns the stored DailyDayLog, while update
 * returns an untyped body.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FarmingDailyApi {
    /**
     * Paging and the time range are all passed as strings in the query. Any of them left null is
     * dropped from the URL entirely.
     */
    @GET("farmingDaily/getFarmingDailyList")
    Observable<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>> getFarmingDailyList(
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("pondId") String pondId,
            @Query("timeBegin") String timeBegin,
            @Query("timeEnd") String timeEnd);

    @POST("farmingDaily/addFarmingDaily")
    Observable<BaseEntity<LogDailyDayEntity.DailyDayLog>> addFarmingDaily(
            @Query("pondId") String pondId,
            @Query("pondName") String pondName,
            @Query("date") String date,
            @Query("weather") String weather,
            @Query("weatherKey") String weatherKey,
            @Query("waterTemperature") String waterTemperature,
            @Query("oxy") String oxy,
            @Query("eat") String eat,
            @Query("foodWeight") String foodWeight,
            @Query("drug") String drug,
            @Query("remark") String remark);

    @GET("userPond/getUserPondDeviceValue")
    Observable<BaseEntity<List<PondSensorValueEntity>>> getPondDeviceValues(
            @Query("pondId") String pondId);

    /**
     * Takes the same fields as addFarmingDaily plus a leading id. Every value, including the
     * free-text remark, goes in the query string of the POST, so long text lengthens the URL.
     */
    @POST("farmingDaily/updateFarmingDaily")
    Observable<BaseEntity> updateFarmingDaily(
            @Query("id") String id,
            @Query("pondId") String pondId,
            @Query("pondName") String pondName,
            @Query("date") String date,
            @Query("weather") String weather,
            @Query("weatherKey") String weatherKey,
            @Query("waterTemperature") String waterTemperature,
            @Query("oxy") String oxy,
            @Query("eat") String eat,
            @Query("foodWeight") String foodWeight,
            @Query("drug") String drug,
            @Query("remark") String remark);
}
