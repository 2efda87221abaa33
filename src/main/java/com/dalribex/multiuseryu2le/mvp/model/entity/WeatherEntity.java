package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * A daily weather forecast. code is text; "200" means success. Each day gives its date
 * (fxDate), high and low temperature, and the day's weather icon code and text.
 */
public class WeatherEntity {

    /**
     * Compare with "200".equals(code), since it is text and may be null.
     */
    private String code;
    private List<DailyForecastBean> daily;

    public String getCode() {
        return code;
    }

    public List<DailyForecastBean> getDaily() {
        return daily;
    }

    public static class DailyForecastBean {
        private String fxDate;
        /**
         * The temperatures are also text; parse them before doing any arithmetic, e.g.
         * Integer.parseInt(tempMax).
         */
        private String tempMax;
        private String tempMin;
        private String iconDay;
        private String textDay;

        public String getFxDate() {
            return fxDate;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }
    }
}
