/*
 * Declares Retrofit endpoints for cameras and devices: fetching a camera token, binding cameras to
 * ponds, renaming channels and deleting cameras. It also reads device info, operation logs and
 * camera lists. Each method returns an Observable whose body is wrapped in BaseEntity. Two of
 * them, getPondCameras and getCameraDeviceList, leave their payload as a raw org.json.JSONArray
 * for the caller to walk by hand.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZCameraAtPondEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceOperaLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowVideoEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CameraApi {
    @GET("userCamera/getCameraChildrenToken")
    Observable<BaseEntity<EZVideoEntity>> getCameraChildrenToken();

    /**
     * Unlike updateCameraPondInfo, this posts under userCameraDevice rather than userCamera and
     * carries a camera name instead of pond fields; the reply payload is a plain String.
     */
    @POST("userCameraDevice/updaUserCameraDevicePond")
    Observable<BaseEntity<String>> updateCameraPond(
            @Query("cameeraSerialNumber") String cameeraSerialNumber,
            @Query("cameraName") String cameraName);

    @POST("userCamera/addCameraDeviceToUser")
    Observable<BaseEntity> addCameraToUser(
            @Query("cameeraSerialNumber") String cameeraSerialNumber,
            @Query("pondId") String pondId,
            @Query("pondName") String pondName,
            @Query("cameraName") String cameraName);

    /**
     * Both the device id and the time are query strings. A null time is omitted from the URL, so
     * the request goes out with the device id alone.
     */
    @GET("logDeviceOperation/getLogDeviceOperation")
    Observable<BaseEntity<List<EZThrowerDeviceOperaLogEntity>>> getDeviceOperationLog(
            @Query("deviceInfoId") String deviceInfoId,
            @Query("time") String time);

    /**
     * The pond id is substituted into the URL path, so a null id makes Retrofit throw when the
     * request is built instead of dropping the parameter; the cameras come back as an untyped
     * JSONArray.
     */
    @GET("userCameraDevice/getUserCameraDeviceInPond/{pondId}")
    Observable<BaseEntity<org.json.JSONArray>> getPondCameras(@Path("pondId") String pondId);

    @GET("deviceInfo/getDeviceInfo/{deviceInfoId}")
    Observable<BaseEntity<EZThrowerDeviceInfoEntity>> getDeviceInfo(@Path("deviceInfoId")
                                                                            String deviceInfoId);

    @POST("userCamera/updaUserCameraDevicePond")
    Observable<BaseEntity<String>> updateCameraPondInfo(
            @Query("cameeraSerialNumber") String cameeraSerialNumber,
            @Query("pondId") String pondId,
            @Query("pondName") String pondName);

    @POST("userCamera/updatePassagewayName")
    Observable<BaseEntity> updatePassagewayName(
            @Query("channelNo") String channelNo,
            @Query("deviceSerial") String deviceSerial,
            @Query("name") String name);

    /**
     * The serial number is a path segment here, whereas the other camera calls pass it as the
     * cameeraSerialNumber query parameter.
     */
    @POST("userCamera/deleteUserCameraDevice/{cameraSerialNumber}")
    Observable<BaseEntity<String>> deleteCamera(
            @Path("cameraSerialNumber") String cameraSerialNumber);

    @GET("userCamera/updatePassagewayName")
    Observable<BaseEntity<ThrowVideoEntity>> getThrowVideo(
            @Query("deviceInfoId") String deviceInfoId);

    @GET("userCameraDevice/getUserCameraDeviceList")
    Observable<BaseEntity<org.json.JSONArray>> getCameraDeviceList();

    @GET("userCameraDevice/getUserCameraPondInfo")
    Observable<BaseEntity<EZCameraAtPondEntity>> getCameraPondInfo(
            @Query("cameeraSerialNumber") String serial);
}
