/*
 * Holds one text value, passed to the constructor or set later; the no-arg form leaves it null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class StringEvent {
    private String text;

    public StringEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public StringEvent() {
    }
}
