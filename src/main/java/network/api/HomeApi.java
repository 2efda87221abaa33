/*
 * Declares Retrofit endpoints for account and home features: password login, region and parameter
 * lookups, profile submission, version check, notices, articles, feedback, upload configuration,
 * sign-out, device-token submission, algae detection and pond picture update. Calls return RxJava
 * Observables, mostly of BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.NewsThingsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SysNoticeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * Only the three calls tagged Domain-Name: login carry that header; the other calls in this
     * interface do not.
     */
    @Headers("Domain-Name: login")
    @FormUrlEncoded
    @POST("userLogin/loginByPass")
    Observable<BaseEntity<LoginEntity>> loginByPassword(@Field("userLoginName") String username, @Field("userPass") String password);


    /**
     * cityId fills the path segment; nothing else is sent.
     */
    @Headers("Domain-Name: login")
    @GET("area/getChildrenAddressList/{cityId}")
    Observable<BaseEntity<List<CityEntity>>> getChildrenAddresses(@Path("cityId") String cityId);

    @Headers("Domain-Name: login")
    @GET("sysParam/getSysParamValueList")
    Observable<BaseEntity<BaseData<ItemSelectorEntity>>> getSysParamValues(@Query("keyType") String keyType);


    @FormUrlEncoded
    @POST("userInfo/submitUserInfo")
    Observable<BaseEntity> submitUserInfo(@Query("id") String id,
                                          @Query("provinceId") String provinceId,
                                          @Query("cityId") String cityId,
                                          @Query("countyId") String countyId,
                                          @Query("provinceName") String provinceName,
                                          @Query("cityName") String cityName,
                                          @Query("countyName") String countyName,
                                          @Query("address") String address,
                                          @Query("loginName") String loginName,
                                          @Query("name") String name,
                                          @Query("nickname") String nickname,
                                          @Query("phone") String phone,
                                          @Query("imgUrl") String imgUrl,
                                          @Query("gender") String gender,
                                          @Query("integral") String integral,
                                          @Query("alarmAgreement") String alarmAgreement,
                                          @Query("annualServiceCharge") String annualServiceCharge,
                                          @Query("email") String email,
                                          @Query("isInvalid") String isInvalid,
                                          @Query("isParticipateIn") String isParticipateIn,
                                          @Query("qq") String qq,
                                          @Query("weixin") String weixin,
                                          @Query("ysChildrenId") String ysChildrenId,
                                          @Field("ysChildrenPass") String ysChildrenPass
    );

    /**
     * The path ends in a fixed segment, so every call requests the same entry.
     */
    @GET("file/appFileUpgrade/getAppNowVersionNumber/1")
    Observable<BaseEntity<AppUpdateEntity>> getAppVersion();//app更新

    @GET("homePage/getSysNotice")
    Observable<BaseEntity<SysNoticeEntity>> getSysNotice();//系统消息

    @GET("userMessageInfo/getWechatArticle")
    Observable<BaseEntity<NewsThingsEntity>> getWechatArticles();//获取资讯

    /**
     * All five feedback values, user id and names included, are sent as query parameters.
     */
    @POST("userOpinion/addUserOpinion")
    Observable<BaseEntity> addOpinion(@Query("type") String type, @Query("content") String content,
                                      @Query("userId") String userId, @Query("userLoginName") String userLoginName, @Query("userName") String userName);//添加意见

    /**
     * Unlike the rest, the reply maps straight to AlibabaConfigEntity without a BaseEntity
     * wrapper.
     */
    @GET("file/appReadyUpload")
    Observable<AlibabaConfigEntity> getUploadConfig();

    @POST("userInfo/signOut")
    Observable<BaseEntity> signOut();//退出登陆

    /**
     * deviceToken and data travel in the query string of a POST with no body.
     */
    @POST("userInfo/subYouMengInfo")
    Observable<BaseEntity> submitYouMengInfo(@Query("id") String id,
                                             @Query("deviceToken") String deviceToken,
                                             @Query("data") String data
    );//添加友盟信息


    @GET("algaeDetection/algaeDetection/{device_info_id}")
    Observable<ResponseBody> getAlgaeDetection(@Path("device_info_id") String deviceInfoId);//藻类监测

    /**
     * pondPic is sent as a query string; no file is uploaded by this call.
     */
    @POST("userPond/updateUserPondPicUrl")
    Observable<BaseEntity> updatePondPicUrl(@Query("id") String id, @Query("pondPic") String pondPic);
}
