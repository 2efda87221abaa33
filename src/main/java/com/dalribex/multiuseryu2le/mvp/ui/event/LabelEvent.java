/*
 * Holds one text value, null from the no-arg constructor and otherwise the string passed in.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class LabelEvent {
    private String text;

    public LabelEvent() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LabelEvent(String text) {
        this.text = text;
    }
}
