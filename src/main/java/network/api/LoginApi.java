/*
 * Declares Retrofit endpoints for sign-in and registration: requesting a phone code, verifying it,
 * submitting a password, submitting user info and looking up an area. Each method tags its request
 * with a Domain-Name header, set to location for the area lookup and to login for the rest.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginApi {
    @GET("area/getSysArea")
    @Headers({"Domain-Name: location"})
    Observable<BaseEntity<String>> getSysArea(@Query("location") String location);

    @POST("userLogin/verificationCode")
    @Headers({"Domain-Name: login"})
    Observable<BaseEntity<String>> submitVerificationCode(
            @Query("key") String key,
            @Query("code") String code);

    @GET("userLogin/getPhoneCode/1/{phone}")
    @Headers({"Domain-Name: login"})
    Observable<BaseEntity<String>> getPhoneCode(@Path("phone") String phone);

    /**
     * The token goes as userToken, while every entry of the map is appended as its own query
     * parameter.
     */
    @POST("userLogin/submitUserInfo")
    @Headers({"Domain-Name: login"})
    Observable<BaseEntity<String>> submitUserInfo(
            @Query("userToken") String userToken,
            @QueryMap Map<String, String> map);

    @POST("userLogin/verificationCodeSubmitPassword")
    @Headers({"Domain-Name: login"})
    @FormUrlEncoded
    Observable<BaseEntity<String>> submitPassword(
            @Query("vckey") String vckey,
            @Field("password") String password);
}
