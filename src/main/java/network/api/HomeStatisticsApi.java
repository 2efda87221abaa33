/*
 * Declares two Retrofit GETs for home page data: overall statistics with no arguments, and page
 * data for the given device_models, each returned as an RxJava Observable of BaseEntity.
 */
package network.api;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeStatisticsEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeStatisticsApi {

    @GET("homePage/statisticalData")
    Observable<BaseEntity<HomeStatisticsEntity>> getStatisticalData();

    @GET("homePage/getHamePageData")
    Observable<BaseEntity<HomeOriginalParentEntiy>> getHomePageData(@Query("device_models") String device_models);//得到首页数据
}
