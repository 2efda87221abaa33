/*
 * Holds one mutable long that starts at 0, since no constructor sets it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class LongValueHolder {
    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
