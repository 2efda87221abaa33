/*
 * Holds one string, null from the no-arg constructor and otherwise whatever text is passed.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class TextEvent {

    private String text;

    public TextEvent() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextEvent(String text) {
        this.text = text;
    }
}
