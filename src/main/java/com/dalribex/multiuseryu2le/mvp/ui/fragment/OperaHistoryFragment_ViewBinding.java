/*
 * Links OperaHistoryFragment's three annotated view fields to the views in its inflated layout,
 * and clears them again on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperaHistoryFragment_ViewBinding implements Unbinder {
    private OperaHistoryFragment target;

    @androidx.annotation.UiThread
    public OperaHistoryFragment_ViewBinding(OperaHistoryFragment target, View source) {
        this.target = target;
        // Each lookup searches the given root view by id. It throws an exception naming the field
        // if the view is absent or of another type, so the layout must contain all three ids.
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        OperaHistoryFragment target = this.target;
        // Setting target to null on the first call makes any second unbind throw instead of
        // clearing the fields again.
        if (target != null) {
            this.target = null;
            target.mLoadView = null;
            target.mSwipeRefresh = null;
            target.mRecyclerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
