package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four required views. Each lookup fails at construction if an id is missing or has
 * another type.
 */
public class WirelessSwitchTimingFragment_ViewBinding implements Unbinder {
    private WirelessSwitchTimingFragment fragment;

    @UiThread
    public WirelessSwitchTimingFragment_ViewBinding(WirelessSwitchTimingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        fragment.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
        fragment.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the reference first makes a second unbind throw, and the nulled fields stop the
        // fragment from holding views after teardown.
        WirelessSwitchTimingFragment fragment = this.fragment;
        if (fragment!=null){
            this.fragment = null;
        }else {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment.mTopBar = null;
        fragment.mLoadView = null;
        fragment.mSwipeRefresh = null;
        fragment.mRecyclerView = null;
    }
}
