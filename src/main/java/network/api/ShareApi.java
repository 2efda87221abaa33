/*
 * Declares three Retrofit POST endpoints: annual fee conversion, log sharing and curve sharing.
 * Each sends one shareContent string as a query parameter and returns an untyped BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShareApi {
    @POST("userShare/annualFeeConversion")
    Observable<BaseEntity> convertAnnualFee(@Query("shareContent") String shareContent);

    @POST("userShare/sharingAquacultureLogs")
    Observable<BaseEntity> shareAquacultureLogs(
            @Query("shareContent") String shareContent);

    @POST("userShare/curveSharing")
    Observable<BaseEntity> shareCurve(@Query("shareContent") String shareContent);
}
