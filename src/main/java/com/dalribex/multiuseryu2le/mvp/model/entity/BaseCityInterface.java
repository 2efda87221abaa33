/*
 * Requires implementers to expose a city name and a city id, both as strings.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public interface BaseCityInterface {
    String getCityName();

    String getCityId();
}
