/*
 * Declares Retrofit endpoints for links between users: listing child and parent users, switching
 * to a child user's token, adding or removing relations and handling customer add requests. Each
 * returns an Observable wrapping BaseEntity. Only the lists and the token switch have typed
 * payloads.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.JuniorTokenEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationSuperiorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TecherEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RelationshipApi {
    @GET("userRelationship/getChildUserList")
    Observable<BaseEntity<List<RelationJuniorEntity>>> getChildUserList();

    @GET("userRelationship/getParentUserList")
    Observable<BaseEntity< BaseData<RelationSuperiorEntity> >> getParentUserList();

    /**
     * The user id is a path segment, so Retrofit rejects a null id when it builds the request; the
     * reply carries a JuniorTokenEntity.
     */
    @GET("userRelationship/changeChildUserToken/{userId}")
    Observable<BaseEntity<JuniorTokenEntity>> changeChildUserToken(@Path("userId") String userId);

    @POST("userRelationship/deleteParentUser")
    Observable<BaseEntity> deleteParentUser(@Query("parentUserId") String parentUserId);

    @GET("userRelationship/changeParentUser")
    Observable<BaseEntity> changeParentUser();

    @POST("userRelationship/addCustomerAddApply")
    Observable<BaseEntity> applyCustomerAdd(@Query("phone") String phone);

    /**
     * All three values fill the URL path. isOperation is an int written as its decimal text, so 1
     * gives a final segment of 1, whereas addUserRelationship takes isOperation as a String query.
     */
    @POST("userRelationship/updateCustomerAddApply/{id}/{applyState}/{isOperation}")
    Observable<BaseEntity> updateCustomerApply(
            @Path("id") String id,
            @Path("applyState") String applyState,
            @Path("isOperation") int isOperation);

    @POST("userRelationship/addUserRelationship")
    Observable<BaseEntity> addUserRelationship(
            @Query("parentUserName") String parentUserName,
            @Query("isOperation") String isOperation);

    @GET("userRelationship/getCustomerAddApply")
    Observable<BaseEntity<List<TecherEntity>>> getCustomerApplyList();
}
