/*
 * Declares Retrofit endpoints for pond medication records: a paged list filtered by pond and time
 * range, and a combined save-or-update call. Both return Observables that run the HTTP request on
 * subscription and parse the body into BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FarmingMedicationApi {
    @GET("farmingMedication/getFarmingMedicationList")
    Observable<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>> getMedicationList(
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("pondId") String pondId,
            @Query("timeBegin") String timeBegin,
            @Query("timeEnd") String timeEnd);

    /**
     * Sends sixteen string fields, from symptoms through purchase details to the remark, all as
     * query parameters of the POST. A null argument is simply left out of the URL, and the reply
     * payload is an Integer.
     */
    @POST("farmingMedication/saveOrUpdateFarmingMedication")
    Observable<BaseEntity<Integer>> saveOrUpdateMedication(
            @Query("id") String id,
            @Query("pondId") String pondId,
            @Query("pondName") String pondName,
            @Query("date") String date,
            @Query("diseaseSymptoms") String diseaseSymptoms,
            @Query("preventionMethods") String preventionMethods,
            @Query("treatmentProcess") String treatmentProcess,
            @Query("medicineRecord") String medicineRecord,
            @Query("medicineNames") String medicineNames,
            @Query("medicineIntroduce") String medicineIntroduce,
            @Query("medicineEffect") String medicineEffect,
            @Query("medicineUsed") String medicineUsed,
            @Query("medicineSource") String medicineSource,
            @Query("purchaseNumber") String purchaseNumber,
            @Query("procurement") String procurement,
            @Query("remark") String remark);
}
