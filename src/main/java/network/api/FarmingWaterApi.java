/*
 * Declares Retrofit endpoints for pond water-quality records: a paged, time-bounded list, a
 * combined save-or-update call and the pond's current device values. Each returns an Observable
 * that issues the request when subscribed and parses a BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FarmingWaterApi {
    @GET("farmingWater/getFarmingWaterList")
    Observable<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>> getWaterList(
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("pondId") String pondId,
            @Query("timeBegin") String timeBegin,
            @Query("timeEnd") String timeEnd);

    /**
     * Water colour is sent twice, as waterColor and as waterColorKey, next to the chemical
     * readings. All fifteen values are query strings, so numbers must already be formatted as text
     * by the caller.
     */
    @POST("farmingWater/saveOrUpdateFarmingWater")
    Observable<BaseEntity<Integer>> saveOrUpdateWater(
            @Query("id") String id,
            @Query("pondId") String pondId,
            @Query("pondName") String pondName,
            @Query("date") String date,
            @Query("waterColor") String waterColor,
            @Query("waterColorKey") String waterColorKey,
            @Query("waterTemperature") String waterTemperature,
            @Query("oxy") String oxy,
            @Query("salt") String salt,
            @Query("ph") String ph,
            @Query("ammonia") String ammonia,
            @Query("nitrite") String nitrite,
            @Query("totalAlkalinity") String totalAlkalinity,
            @Query("totalHardness") String totalHardness,
            @Query("remark") String remark);

    /**
     * Uses the same endpoint as the daily and feeding APIs, returning a list of
     * PondSensorValueEntity.
     */
    @GET("userPond/getUserPondDeviceValue")
    Observable<BaseEntity<List<PondSensorValueEntity>>> getPondDeviceValues(
            @Query("pondId") String pondId);
}
