/*
 * Declares one Retrofit GET for a weather forecast by location, tagged with the login Domain-Name
 * header and parsed straight into WeatherEntity without the BaseEntity wrapper.
 */
package network.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("weather/forecast")
    @Headers({"Domain-Name: login"})
    Observable<com.dalribex.multiuseryu2le.mvp.model.entity.WeatherEntity> getForecast(
            @Query("location") String location);
}
