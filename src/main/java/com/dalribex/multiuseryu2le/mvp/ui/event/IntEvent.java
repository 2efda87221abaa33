/*
 * Holds one int, which is 0 from the no-arg constructor and otherwise the constructor argument.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class IntEvent {
    private int value;

    public IntEvent() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntEvent(int value) {
        this.value = value;
    }
}
