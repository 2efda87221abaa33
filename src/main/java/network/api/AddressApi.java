/*
 * Declares the Retrofit endpoints for a user's saved addresses: listing, adding, editing, changing
 * state and deleting. Each method returns an RxJava Observable that makes the HTTP call when
 * subscribed and parses the reply into BaseEntity. Only the list call declares a typed payload, a
 * BaseData of AddressEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressApi {
    @POST("userAddressInfo/updateUserAddressInfoState")
    Observable<BaseEntity> updateAddressState(@Query("id") String id);

    /**
     * Every field travels in the URL query string even though the request is a POST. A null
     * argument is left out of the URL rather than sent empty.
     */
    @POST("userAddressInfo/addUserAddressInfo")
    Observable<BaseEntity> addAddress(
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("addressOne") String addressOne,
            @Query("addressSecond") String addressSecond);

    @GET("userAddressInfo/getUserAddressInfoList")
    Observable<BaseEntity< BaseData<AddressEntity> > > getAddressList();

    @POST("userAddressInfo/updateUserAddressInfo")
    Observable<BaseEntity> updateAddress(
            @Query("id") String id,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("addressOne") String addressOne,
            @Query("addressSecond") String addressSecond);

    @POST("userAddressInfo/deleteUserAddressInfo")
    Observable<BaseEntity> deleteAddress(
            @Query("id") String id,
            @Query("state") String state);
}
