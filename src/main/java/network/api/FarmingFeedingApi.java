/*
 * Declares Retrofit endpoints for pond feeding records: one call that both creates and edits a
 * record, a paged list over a time range, and the pond's current device values. Each returns an
 * Observable wrapping BaseEntity. The list payload is a BaseLogEntity of FeedingOriginalEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FarmingFeedingApi {
    /**
     * The id is sent alongside the record fields, and the reply carries an Integer payload. All
     * fifteen values are query parameters, and null ones are omitted from the URL.
     */
    @POST("farmingFeeding/saveOrUpdateFarmingFeeding")
    Observable<BaseEntity<Integer>> saveOrUpdateFeeding(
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
            @Query("feedName") String feedName,
            @Query("drug") String drug,
            @Query("hirwaInnoc") String hirwaInnoc,
            @Query("recorder") String recorder,
            @Query("remark") String remark);

    /**
     * Has the same path and signature as getPondDeviceValues in FarmingDailyApi and
     * FarmingWaterApi, returning a list of PondSensorValueEntity.
     */
    @GET("userPond/getUserPondDeviceValue")
    Observable<BaseEntity<List<PondSensorValueEntity>>> getPondDeviceValues(
            @Query("pondId") String pondId);

    @GET("farmingFeeding/getFarmingFeedingList")
    Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>> getFeedingList(
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("pondId") String pondId,
            @Query("timeBegin") String timeBegin,
            @Query("timeEnd") String timeEnd);
}
