package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One entry of the bundled weather_map.json: a weather code and its text.
 */
public class WeatherBean {

    /**
     * Held as text: codes match only by string equality, so "01" and "1" differ.
     */
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
