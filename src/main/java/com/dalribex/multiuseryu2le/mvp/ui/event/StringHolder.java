/*
 * Holds one string; the field has package access, so classes in this package can bypass the
 * accessors.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class StringHolder {
    String text;

    public StringHolder() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public StringHolder(String text) {
        this.text = text;
    }
}
