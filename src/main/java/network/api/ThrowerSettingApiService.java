package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Feeder (thrower) settings. deviceInfoId is the part of the device id before its first
 * underscore.
 */
public interface ThrowerSettingApiService {

    /**
     * Sends the feeder config; the body is JSON with "timer" and "condata". Its own media type
     * sets the Content-Type.
     */
    @POST("wirteDevice/updateFeederConfig")
    Observable<BaseEntity> uploadVideoFile(@Query("deviceInfoId") String deviceInfoId, @Body RequestBody body);

    /**
     * Switches the feeder's run mode (runstate).
     */
    @POST("wirteDevice/updateFeederRunState")
    Observable<BaseEntity> getVideoSettingInfo(@Query("deviceInfoId") String deviceInfoId, @Query("runstate") String runstate);
}
