package com.dalribex.multiuseryu2le.view.timepic.data;

/** Which wheels the time picker shows. */
public enum Type {
    /**
     * All five wheels.
     */
    ALL,
    YEAR_MONTH_DAY,
    /**
     * Date and hour wheels, no minute wheel.
     */
    YEAR_MONTH_DAY_HOUR,
    HOURS_MINS
}
