/*
 * Declares Retrofit endpoints for terminals, base stations and sales relationships, among them
 * paged terminal lists, base station lists and info, renaming, sorting and calibration. It also
 * covers restart, upgrade, alarm switching and sales-level lookups. Each method returns an
 * Observable that runs the HTTP call when subscribed and parses a BaseEntity. Some paths are
 * shared: wdbBaseStation/update and wdbTerminal/updateName each back two methods with different
 * query sets.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TerminalApi {
    @POST("wdbTerminal/updateWaterLayer")
    Observable<BaseEntity> updateWaterLayer(
            @Query("id") String id,
            @Query("waterLayer") String waterLayer);

    @POST("wdbTerminal/del")
    Observable<BaseEntity> deleteTerminal(@Query("id") String id);

    @GET("wdbBaseStation/info")
    Observable<BaseEntity<BaseStationSourceEntity.BaseStationEntity>> getBaseStationInfo(
            @Query("id") String id);

    /**
     * The three error configs are independent query strings. Passing null for one drops it from
     * the URL, so a partial set can be sent.
     */
    @POST("wdbTerminal/updateWaterCalibration")
    Observable<BaseEntity> updateWaterCalibration(
            @Query("id") String id,
            @Query("waterSurfaceErrorConfig") String waterSurfaceErrorConfig,
            @Query("waterErrorConfig") String waterErrorConfig,
            @Query("bedErrorConfig") String bedErrorConfig);

    /**
     * The time is passed as a string exactly as the caller formats it; no format is fixed here.
     */
    @POST("wdbBaseStation/calibrationTime")
    Observable<BaseEntity> calibrateBaseStationTime(
            @Query("deviceId") String deviceId,
            @Query("time") String time);

    @POST("wdbBaseStation/restart")
    Observable<BaseEntity> restartBaseStation(@Query("deviceId") String deviceId);

    /**
     * pageNo and pageSize are ints, so they are always present in the URL, while a null keyvalue
     * is left out. For example, pageNo 2 with pageSize 20 yields pageNo=2&pageSize=20.
     */
    @GET("wdbTerminal/list")
    Observable<BaseEntity<TerminalSourceEntity>> getTerminalList(
            @Query("keyvalue") String keyvalue,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Uses the same paging as getTerminalList, with sellType inserted into the path. A null
     * sellType makes Retrofit throw when the request is built.
     */
    @GET("wdbTerminal/listBySellRelationship/{sellType}")
    Observable<BaseEntity<TerminalSourceEntity>> getTerminalListBySellRelationship(
            @Path("sellType") String sellType,
            @Query("keyvalue") String keyvalue,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    @POST("wdbBaseStation/upgrade")
    Observable<BaseEntity> upgradeBaseStation(@Query("deviceId") String deviceId);

    @POST("wdbTerminal/upSensorNames/{id}")
    Observable<BaseEntity> updateSensorNames(
            @Path("id") String id,
            @Query("names") String names);

    /**
     * Full edit of a base station: name, coordinates, and province, city and county ids and names.
     * updateBaseStationName posts to the same path with only id and name.
     */
    @POST("wdbBaseStation/update")
    Observable<BaseEntity> updateBaseStation(
            @Query("id") String id,
            @Query("name") String name,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("provinceId") String provinceId,
            @Query("cityId") String cityId,
            @Query("countyId") String countyId,
            @Query("provinceName") String provinceName,
            @Query("cityName") String cityName,
            @Query("countyName") String countyName,
            @Query("address") String address
    );

    /**
     * Mirrors updateBaseStation for a terminal. renameTerminal hits the same path with only id and
     * name, so the other fields are simply absent from its query.
     */
    @POST("wdbTerminal/updateName")
    Observable<BaseEntity> updateTerminalName(
            @Query("id") String id,
            @Query("name") String name,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("provinceId") String provinceId,
            @Query("cityId") String cityId,
            @Query("countyId") String countyId,
            @Query("provinceName") String provinceName,
            @Query("cityName") String cityName,
            @Query("countyName") String countyName,
            @Query("address") String address
    );

    @GET("wdbTerminal/info")
    Observable<BaseEntity> getTerminalInfo(@Query("id") String id);

    @GET("wdbBaseStation/list")
    Observable<BaseEntity<BaseStationSourceEntity>> getBaseStationList(
            @Query("keyvalue") String keyvalue,
            @Query("deviceModel") String deviceModel);

    @POST("wdbTerminal/upSort/{id}")
    Observable<BaseEntity> updateTerminalSort(
            @Path("id") String id,
            @Query("value") String value);

    @POST("wdbBaseStation/update")
    Observable<BaseEntity> updateBaseStationName(
            @Query("id") String id,
            @Query("name") String name);

    /**
     * sellType, level and userId must be non-null, since Retrofit rejects null path values.
     * switchType is an int and is written as decimal text.
     */
    @POST("wdbSell/switchUserSellRelationship/{sellType}/{switchType}/{level}/{userId}")
    Observable<BaseEntity> switchUserSellRelationship(
            @Path("sellType") String sellType,
            @Path("switchType") int switchType,
            @Path("level") String level,
            @Path("userId") String userId);

    @POST("deviceAlarm/closeOrOpenUserWDBAlarm")
    Observable<BaseEntity> closeOrOpenAlarm(@Query("isOpen") String isOpen);

    @GET("wdbSell/selectSellLevel/{sellType}")
    Observable<BaseEntity<Integer>> getSellLevel(@Path("sellType") String sellType);

    /**
     * level is an int query value and so is never omitted, unlike the String level taken by
     * addUserSellRelationshipFromPhone.
     */
    @GET("wdbSell/selectUserNextSellRelationship/{sellType}")
    Observable<BaseEntity<List<TemUserEntity>>> getNextSellRelationship(
            @Path("sellType") String sellType,
            @Query("level") int level);

    /**
     * The trailing 1 is fixed in the path, so this call always uses that segment whatever level
     * and phone are passed.
     */
    @POST("wdbSell/addUserSellRelationshipFromPhone/1")
    Observable<BaseEntity> addUserSellRelationshipFromPhone(
            @Query("level") String level,
            @Query("phone") String phone);

    @POST("wdbTerminal/updateUnderwaterUpperLimit")
    Observable<BaseEntity> updateUnderwaterUpperLimit(
            @Query("id") String id,
            @Query("underwaterUpperLimit") String value);

    @POST("wdbTerminal/updateName")
    Observable<BaseEntity> renameTerminal(
            @Query("id") String id,
            @Query("name") String name);
}
