package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Wireless switches and feeders (throwers). deviceModel is a comma-separated list of device
 * models, e.g. "3_MD_Y,3_MD_T" for switches or "12_ZY,12_ZY_AI" for feeders.
 */
public interface WirelessSwitchApiService {

    /**
     * Devices of the given models grouped by pond, with pond name and online counts.
     */
    @GET("deviceInfo/getPondDeviceInfoList")
    Observable<BaseEntity<WirelessSwitchPParentEntity>> getWirelessSwitchPParent(@Query("deviceModel") String deviceModel);

    /**
     * Devices of the given models, each with its device JSON as a string.
     */
    @GET("deviceInfo/getDeviceInfoList")
    Observable<BaseEntity<WirelessSwitchParentEntity>> getWirelessSwitchParent(@Query("deviceModel") String deviceModel);

    /**
     * Switches channels of a gateway on ("01") or off ("00"). channel may list several channels,
     * comma-separated.
     */
    @POST("wirteDevice/updateWirelessSwitchState")
    Observable<BaseEntity> updateWirelessSwitch(@Query("value") String value,
                                                @Query("deviceInfoId") String deviceInfoId,
                                                @Query("channel") String channel);

    /**
     * Saves the timed action at index for a switch: channels (comma-separated), command, time in
     * epoch seconds, repeat weekday bitmask (0 = once) and enabled flag.
     */
    @POST("wirteDevice/saveWirelessSwitchTiming")
    Observable<BaseEntity> saveTiming(@Query("deviceInfoId") String deviceInfoId,
                                      @Query("numbers") String numbers,
                                      @Query("index") String index,
                                      @Query("cmd") String cmd,
                                      @Query("time") String time,
                                      @Query("rept") String rept,
                                      @Query("val") String val);

    /**
     * Saves one channel setting of a switch; the four values are passed by position.
     */
    @POST("wirteDevice/setWirelessSwitchConfig")
    Observable<BaseEntity> setWirelessSwitch(@Query("deviceInfoId") String deviceInfoId,
                                             @Query("cmd") String cmd,
                                             @Query("value") String value,
                                             @Query("name") String name,
                                             @Query("number") String number);

    /**
     * The timed actions of a switch; data is a JSON string keyed by action index.
     */
    @GET("wirteDevice/getWirelessSwitchTiming")
    Observable<BaseEntity<String>> getTiming(@Query("deviceInfoId") String deviceInfoId, @Query("type") String type);
}
