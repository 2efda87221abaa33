/*
 * Declares Retrofit endpoints for a device's alarm rules: reading and switching per-alarm
 * settings, reading, setting and deleting SQL rule configs, reading and updating the user's apply
 * value, and fetching one day of alarm logs. Every call returns an RxJava Observable of
 * BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleIsAgreeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AlarmRuleApi {

    @POST("deviceAlarm/updateUserDeviceAlarmSqlApply")
    Observable<BaseEntity> updateSqlApply(@Query("deviceInfoId") String deviceInfoId,
                                          @Query("alarmSqlApply") String alarmSqlApply);

    @GET("deviceAlarm/getAlarmConfig")
    Observable<BaseEntity<AlarmRuleConfigOriginalEntity>> getAlarmConfig(@Query("deviceInfoId") String deviceInfoId,
                                                                         @Query("alarmCode") String alarmCode);


    /**
     * Identifies the config by deviceSqlConfigId rather than by device.
     */
    @POST("deviceAlarm/deleteDeviceAlarmSqlConfig")
    Observable<BaseEntity> deleteSqlConfig(@Query("deviceSqlConfigId") String deviceSqlConfigId);

    /**
     * Each map entry becomes one query parameter, so the caller chooses every field sent; an empty
     * map sends none.
     */
    @POST("deviceAlarm/setDeviceAlarmSqlConfig")
    Observable<BaseEntity> setSqlConfig(@QueryMap Map<String, String> map);

    /**
     * The model key here is deviceMode, whereas getOneDayAlarmLog sends deviceModel.
     */
    @GET("deviceAlarm/getUserDeviceAlarmConfig")
    Observable<BaseEntity<List<AlarmConfigEntity>>> getUserAlarmConfig(@Query("deviceInfoId") String deviceInfoId,
                                                                       @Query("deviceMode") String deviceMode);//报警设置


    /**
     * Sends isOpen, alarmCode and type for one device as query strings on a POST with no body.
     */
    @POST("deviceAlarm/updateUserDeviceAlarmConfig")
    Observable<BaseEntity> updateUserAlarmConfig(@Query("deviceInfoId") String deviceInfoId,
                                                 @Query("isOpen") String isOpen,
                                                 @Query("alarmCode") String alarmCode,
                                                 @Query("type") String type);//报警设置


    /**
     * time is passed through as the caller formats it; no date conversion happens here.
     */
    @GET("deviceAlarm/getDeviceAlarmInfoListInOndDay")
    Observable<BaseEntity<AlarmLogEntity>> getOneDayAlarmLog(@Query("deviceInfoId") String deviceInfoId
            , @Query("time") String time, @Query("deviceModel") String deviceModel);//报警日志


    @GET("deviceAlarm/getUserDeviceAlarmSqlApply")
    Observable<BaseEntity<AlarmRuleIsAgreeEntity>> getUserSqlApply(@Query("deviceInfoId") String deviceInfoId);


}
