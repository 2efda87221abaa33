/*
 * Finds the load view, refresh layout and list of JuniorHomeFragment by id and assigns them to its
 * fields, then clears them on unbind. A missing or wrongly typed view makes the constructor throw.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JuniorHomeFragment_ViewBinding implements Unbinder {
    private JuniorHomeFragment target;

    @UiThread
    public JuniorHomeFragment_ViewBinding(JuniorHomeFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error thrown when the id is absent or the view type
        // does not match.
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'"
                , LoadDataLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JuniorHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches a repeated call.
        this.target = null;

        target.mLoadView = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
    }
}
