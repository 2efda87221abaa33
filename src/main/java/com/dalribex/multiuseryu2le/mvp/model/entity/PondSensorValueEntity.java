/*
 * Holds a single sensor_state_value string with a getter and setter; it is null until set.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class PondSensorValueEntity {

    private String sensor_state_value;

    public String getSensor_state_value() {
        return sensor_state_value;
    }

    public void setSensor_state_value(String sensor_state_value) {
        this.sensor_state_value = sensor_state_value;
    }
}
