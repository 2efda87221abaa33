/*
 * Binds the four view fields of IntegralConvertRecordFragment to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor throws if an id is missing or the view
 * has the wrong type. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralConvertRecordFragment_ViewBinding implements Unbinder {
    private IntegralConvertRecordFragment target;

    @UiThread
    public IntegralConvertRecordFragment_ViewBinding(IntegralConvertRecordFragment target,
                                                     View source) {
        this.target = target;

        // Each lookup requires the view to exist; the quoted field name appears in the error when
        // the id is absent or the type does not match.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralConvertRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above rejects a repeated unbind.
        this.target = null;

        target.mTopBar = null;
        target.mLoadView = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
    }
}
