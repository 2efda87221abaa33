/*
 * Boxes one mutable int, defaulting to 0 unless a value is given to the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class IntHolder {
    private int value;

    public IntHolder() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
