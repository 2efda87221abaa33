/*
 * Declares Retrofit endpoints for stocking and harvest records of a pond: a paged, date-bounded
 * list and a single save-or-update call. Both return RxJava Observables of BaseEntity, and every
 * argument, numbers and dates included, is a String sent as a query parameter. No value is
 * validated or converted here, so callers must format weights, counts and dates before calling.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CastMiaoApi {
    /**
     * pageNum and pageSize pick the page, pondId the pond, and timeBegin to timeEnd the range;
     * items arrive as LogCastMiaoFishEntity.CastMiaoOriginalEntity inside a BaseLogEntity.
     */
    @GET("farmingHarvest/getFarmingHarvestList")
    Observable<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>> getHarvestList(@Query("pageNum") String pageNum,
                                                                                                       @Query("pageSize") String pageSize,
                                                                                                       @Query("pondId") String pondId,
                                                                                                       @Query("timeBegin") String timeBegin,
                                                                                                       @Query("timeEnd") String timeEnd);

    /**
     * Fifteen query fields go on a POST with no body; one call serves both saving and updating,
     * keyed by id, and the reply carries an Integer.
     */
    @POST("farmingHarvest/saveOrUpdateFarmingHarvest")
    Observable<BaseEntity<Integer>> saveOrUpdateHarvest(@Query("id") String id,                                     //主键id
                                                        @Query("pondId") String pondId,                           //养殖池id
                                                        @Query("pondName") String pondName,                       //养殖池名称
                                                        @Query("grazingDate") String grazingDate,                 //放养日期
                                                        @Query("catchingDate") String catchingDate,               //捕捞日期
                                                        @Query("grazingSpeciesKey") String grazingSpeciesKey,     //放养品种key
                                                        @Query("grazingSpecies") String grazingSpecies,           //放养品种
                                                        @Query("grazingWeight") String grazingWeight,             //放养总重(kg)
                                                        @Query("grazingNumber") String grazingNumber,             //放养总数(尾)
                                                        @Query("grazingSpecifications") String grazingSpecifications, //放养规格(cm)
                                                        @Query("grazingSource") String grazingSource,             //放养来源
                                                        @Query("catchingWeight") String catchingWeight,           //捕捞总重(kg)
                                                        @Query("catchingNumber") String catchingNumber,           //捕捞总数(尾)
                                                        @Query("salesAddress") String salesAddress,               //销售地点
                                                        @Query("remark") String remark);                          //备注
}
