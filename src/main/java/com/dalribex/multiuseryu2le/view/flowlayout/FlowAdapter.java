package com.dalribex.multiuseryu2le.view.flowlayout;

import android.view.View;

import java.util.List;

/** Gives an {@link AutoFlowLayout} one view per item of a list. */
public abstract class FlowAdapter<T> {
    /**
     * Held as given; a null list means no items.
     */
    private final List<T> items;

    public FlowAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Called once per position by setAdapter; the view must not have a parent yet, or adding it
     * throws.
     */
    public abstract View getView(int position);
}
