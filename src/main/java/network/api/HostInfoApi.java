/*
 * Declares Retrofit endpoints for host devices: listing and reading device info, renaming, adding
 * and deleting devices, SIM expiry warnings, switching the key state, operation logs, reading and
 * writing parameter configs, sensor calibration and limits, time calibration, factory information
 * and remote upgrade. Calls return RxJava Observables of BaseEntity, most without a typed payload.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ExpireEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OperaHistoryEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HostInfoApi {
    @GET("deviceInfo/getHostDeviceInfoLsit")
    Observable<BaseEntity<DeviceOriginalEntity>> getHostDeviceInfoList(@Query("deviceId") String deviceId);


    /**
     * Returns an untyped BaseEntity, so the caller must interpret its data itself.
     */
    @GET("deviceInfo/getDeviceHostInfo")
    Observable<BaseEntity> getHostDeviceInfo(@Query("deviceId") String deviceId);


    /**
     * The argument named deviceInfoId is sent under the id key.
     */
    @POST("deviceInfo/updateDeviceName")
    Observable<BaseEntity> updateDeviceName(@Query("id") String deviceInfoId, @Query("deviceName") String deviceName);

    @POST("deviceInfo/deleteDeviceInfo")
    Observable<BaseEntity> deleteDevice(@Query("id") String deviceInfoId);

    /**
     * deviceInfoId is sent as the deviceId key, with pond and sensor details alongside.
     */
    @POST("deviceInfo/addDeviceInfo")
    Observable<BaseEntity> addDevice(@Query("deviceId") String deviceInfoId,
                                     @Query("pondId") String pondId,
                                     @Query("pondName") String pondName,
                                     @Query("sensorNumber") String sensorNumber);

    /**
     * The argument is sent under the imei key.
     */
    @GET("deviceInfo/getDeviceOrderSimWarn")
    Observable<BaseEntity<ExpireEntity>> getOrderSimWarn(@Query("imei") String deviceInfoId);


    /**
     * These three POSTs differ only in path; each takes just the device info id.
     */
    @POST("wirteDevice/setDeviceKeyOpen")
    Observable<BaseEntity> setKeyOpen(@Query("deviceInfoId") String deviceInfoId);

    @POST("wirteDevice/setDeviceKeyAuto")
    Observable<BaseEntity> setKeyAuto(@Query("deviceInfoId") String deviceInfoId);//设置主机自动

    @POST("wirteDevice/setDeviceKeyClose")
    Observable<BaseEntity> closeKey(@Query("deviceInfoId") String deviceInfoId);


    @GET("logDeviceOperation/getLogDeviceOperation")
    Observable<BaseEntity<List<OperaHistoryEntity>>> getOperationLogs(@Query("deviceInfoId") String deviceId, @Query("time") String time);




    /**
     * deviceId fills the path while types goes in the query string.
     */
    @GET("wirteDevice/getDeviceParameterConfigFromDevice/{deviceInfoId}")
    Observable<BaseEntity> getParameterConfigFromDevice(@Path("deviceInfoId") String deviceId, @Query("types") String types);


    /**
     * The RequestBody is sent unchanged, so the caller sets its content and media type.
     */
    @POST("wirteDevice/updateDeviceParameterConfig")
    Observable<BaseEntity> updateParameterConfig(@Query("deviceInfoId") String deviceId, @Body RequestBody body);




    @POST("wirteDevice/oxygenSensorCalibration")
    Observable<BaseEntity> oxygenSensorCalibration(@Query("deviceInfoId") String deviceId);

    @POST("wirteDevice/readDeviceSensorUpperAndLowerLimits")
    Observable<BaseEntity> readSensorLimits(@Query("deviceInfoId") String deviceId, @Query("type") String type);



    /**
     * Uses the deviceId key, unlike the deviceInfoId key of the calls around it.
     */
    @POST("wirteDevice/calibrationTime")
    Observable<BaseEntity> calibrateTime(@Query("deviceId") String deviceId, @Query("time") String time);




    @GET("wirteDevice/getDeviceFactoryInformation")
    Observable<BaseEntity> getFactoryInformation(@Query("deviceId") String deviceId);

    @GET("wirteDevice/remoteUpgrade501/{deviceId}")
    Observable<BaseEntity> remoteUpgrade(@Path("deviceId") String deviceId);
}
