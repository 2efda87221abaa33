/*
 * Declares Retrofit endpoints for advertising display devices: listing them, fetching default or
 * user templates, activating a device by imei and importing a template into a device. Each call
 * returns an RxJava Observable, so nothing is sent until it is subscribed.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsModelEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdsApi {
    @GET("ad/deviceInfo/list")
    Observable<BaseEntity<BaseData<AdsDeviceEntity>>> listDevices();//列出设备

    @GET("ad/deviceInfo/defaultFormwork")
    Observable<BaseEntity<AdsModelEntity>> getDefaultFormwork(@Query("device_type_id") int device_type_id);//得到默认模板

    /**
     * A POST whose four values all travel as query parameters, with no request body.
     */
    @POST("ad/deviceInfo/activation")
    Observable<BaseEntity> activateDevice(@Query("imei") String imei, @Query("min_ratio_long") String min_ratio_long,
                                                   @Query("min_ratio_wide") String min_ratio_wide, @Query("name") String name);//激活设备


    @GET("ad/deviceInfo/getUserFormworkList")
    Observable<BaseEntity<AdsModelEntity>> getUserFormworkList(@Query("device_type_id") int device_type_id);//得到用户模板


    /**
     * The id fills the {id} path segment; the template id, device type and data go in the query
     * string.
     */
    @POST("ad/deviceInfo/importFormwork/{id}")
    Observable<BaseEntity<AdsModelEntity>> importFormwork(@Path("id") String id, @Query("formwork_id") int formwork_id,
                                                                                 @Query("device_type_id") int device_type_id, @Query("data") String data);

}
