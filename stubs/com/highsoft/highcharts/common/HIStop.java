// Stand-in for Highcharts for Android (com.highsoft.highcharts.common): the members this app calls.
package com.highsoft.highcharts.common;

import v1.b_2;

/** One gradient stop: a position 0..1 and its colour. */
public class HIStop {
    private final float position;
    private final b_2 color;

    public HIStop(float position, b_2 color) {
        this.position = position;
        this.color = color;
    }

    public float getPosition() {
        return position;
    }

    public b_2 getColor() {
        return color;
    }
}
