/*
 * Wraps one ThrowerSensorEntity reference; the field has package access, so same-package code can
 * read it without the getter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;

public class ThrowerSensorEvent {
    ThrowerSensorEntity sensor;

    public ThrowerSensorEvent() {
    }

    public ThrowerSensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(ThrowerSensorEntity sensor) {
        this.sensor = sensor;
    }

    public ThrowerSensorEvent(ThrowerSensorEntity sensor) {
        this.sensor = sensor;
    }
}
