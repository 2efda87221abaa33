/*
 * Pairs a BaseViewHolder with an int position. The no-arg constructor leaves the holder null and
 * the position 0.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ViewHolderPositionEvent {
    private BaseViewHolder viewHolder;
    private int position;

    public ViewHolderPositionEvent() {
    }

    public BaseViewHolder getViewHolder() {
        return viewHolder;
    }

    public int getPosition() {
        return position;
    }

    public void setViewHolder(BaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The position is stored as given and is not compared with the holder's own position in its
     * adapter.
     */
    public ViewHolderPositionEvent(BaseViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
