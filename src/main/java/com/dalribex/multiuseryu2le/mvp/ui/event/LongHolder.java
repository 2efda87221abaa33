/*
 * Holds one mutable long; the only constructor requires the starting value.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class LongHolder {
    private long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
