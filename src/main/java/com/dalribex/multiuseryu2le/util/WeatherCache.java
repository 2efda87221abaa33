/*
 * Keeps one process-wide map from weather code to WeatherBean, filled once from the
 * weather_map.json asset, so getWeather is a plain map lookup that returns null for unknown codes.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;

import com.dalribex.multiuseryu2le.mvp.model.entity.WeatherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherCache {
    private static WeatherCache instance;
    private Map<String, WeatherBean> weatherMap;
    private Context context;

    private WeatherCache(Context context) {
        this.weatherMap = new HashMap<>();
        List<WeatherBean> weathers = CityDataLoader.readAssetList(context, "weather_map.json", WeatherBean.class);
        for (WeatherBean weather : weathers) {
            // When two entries share a code, the later one in the asset list replaces the earlier
            // one.
            this.weatherMap.put(weather.getCode(), weather);
        }
    }

    public static WeatherCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherCache.class) {
                // The context is used only by the call that builds the instance; later calls
                // ignore it.
                instance = new WeatherCache(context);
            }
        }

        return instance;
    }

    public WeatherBean getWeather(String code) {
        return weatherMap.get(code);
    }
}
