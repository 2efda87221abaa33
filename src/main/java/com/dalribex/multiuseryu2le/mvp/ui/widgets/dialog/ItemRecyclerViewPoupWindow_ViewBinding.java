/*
 * Binds ItemRecyclerViewPoupWindow's RecyclerView field to the view with id recyclerview, throwing
 * if that view is missing or not a RecyclerView. unbind sets the field back to null, and a second
 * unbind throws because the first one clears the target reference.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;

public class ItemRecyclerViewPoupWindow_ViewBinding implements Unbinder {
    private ItemRecyclerViewPoupWindow target;

    @Keep
    public ItemRecyclerViewPoupWindow_ViewBinding(ItemRecyclerViewPoupWindow target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemRecyclerViewPoupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
