/*
 * Carries a View, its RelativeLayout.LayoutParams, an int position and a visibility flag. The
 * visible-only constructor leaves the view and params null and the position 0, and the full
 * constructor sets all four.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import android.view.View;
import android.widget.RelativeLayout;

public class ViewStateEvent {
    private int position;
    private View view;
    /**
     * These are RelativeLayout params, so they suit only a view whose parent is a RelativeLayout.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private boolean visible;

    public ViewStateEvent() {
    }

    public int getPosition() {
        return position;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public View getView() {
        return view;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Only visibility is meaningful for an instance made here, so a receiver must check the view
     * and params for null.
     */
    public ViewStateEvent(boolean visible) {
        this.visible = visible;
    }

    /**
     * Nothing is validated; position, view and params are stored exactly as passed.
     */
    public ViewStateEvent(int position, View view, RelativeLayout.LayoutParams layoutParams, boolean visible) {
        this.position = position;
        this.view = view;
        this.layoutParams = layoutParams;
        this.visible = visible;
    }
}
