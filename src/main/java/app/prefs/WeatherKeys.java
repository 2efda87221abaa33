/*
 * Holds the key string for the last weather time entry.
 */
package app.prefs;

public interface WeatherKeys {
    String LAST_WEATHER_TIME_KEY = "lastWeatherTime";
}
