/*
 * Declares Retrofit endpoints for managing ponds: listing, adding, updating, reordering,
 * relocating, moving a device to another pond and removing a pond. Each returns an Observable of
 * BaseEntity. Only the list call declares a typed payload, PondInfoEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PondApi {
    /**
     * pondIds and orderStates are each a single string, so several ponds must be packed into one
     * value by the caller, in a format this interface does not define.
     */
    @POST("userPond/updatePondOrder")
    Observable<BaseEntity> updatePondOrder(
            @Query("pondIds") String pondIds,
            @Query("orderStates") String orderStates);

    /**
     * Takes the same fields as addPond with an extra leading id. The oxyType and oxyKw fields are
     * carried as paired key and name strings.
     */
    @POST("userPond/update")
    Observable<BaseEntity> updatePond(
            @Query("id") String id,
            @Query("pondName") String pondName,
            @Query("deep") String deep,
            @Query("size") String size,
            @Query("varietiesKey") String varietiesKey,
            @Query("varieties") String varieties,
            @Query("density") String density,
            @Query("oxyTypeKeys") String oxyTypeKeys,
            @Query("oxyTypeNames") String oxyTypeNames,
            @Query("oxyKwNames") String oxyKwNames,
            @Query("oxyKw") String oxyKw);

    @POST("wirteDevice/transferPond")
    Observable<BaseEntity> transferPond(
            @Query("deviceInfoId") String deviceInfoId,
            @Query("pondId") String pondId,
            @Query("pondName") String pondName);

    @POST("userPond/updateUserPondPlace")
    Observable<BaseEntity> updatePondPlace(
            @Query("id") String id,
            @Query("phoneType") String phoneType,
            @Query("dataSources") String dataSources,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude);

    @POST("userPond/add")
    Observable<BaseEntity> addPond(
            @Query("pondName") String pondName,
            @Query("deep") String deep,
            @Query("size") String size,
            @Query("varietiesKey") String varietiesKey,
            @Query("varieties") String varieties,
            @Query("density") String density,
            @Query("oxyTypeKeys") String oxyTypeKeys,
            @Query("oxyTypeNames") String oxyTypeNames,
            @Query("oxyKwNames") String oxyKwNames,
            @Query("oxyKw") String oxyKw);

    @GET("userPond/list")
    Observable<BaseEntity<PondInfoEntity>> getPondList();

    /**
     * The only DELETE in this interface; the id goes in the query string as userPondId.
     */
    @DELETE("userPond/remove")
    Observable<BaseEntity> removePond(@Query("userPondId") String userPondId);
}
