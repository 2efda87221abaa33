/*
 * Looks up ten views by id and assigns them to LogHistoryFragment's fields; a missing id or a
 * wrong view type makes Utils throw from the constructor. Five of those views share one kind of
 * debounced listener, and each is routed to a single click(View) that tells them apart by the view
 * passed in. unbind() detaches those listeners before nulling the fields, and it may be called
 * only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects LogHistoryFragment's fields to the inflated layout, and the start date, pond, end date,
 * feeding chart and report views to its click(View).
 */
public class LogHistoryFragment_ViewBinding implements Unbinder {
    private LogHistoryFragment target;
    /**
     * Holds the views that got a click listener, so unbind can clear exactly those; mTvLeft and
     * mTvCenter are bound but receive no listener.
     */
    private View[] clickViews;

    @UiThread
    public LogHistoryFragment_ViewBinding(final LogHistoryFragment target, View source) {
        this.target = target;

        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.total_main_title_tv_right, "field 'mTvRight'", ImageButton.class);
        target.mTvRightFeed = Utils.findRequiredViewAsType(source, R.id.total_main_title_tv_right_feed, "field 'mTvRightFeed'", ImageButton.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.total_main_title_tv_left, "field 'mTvLeft'", ImageButton.class);
        target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.total_main_title_tv_center, "field 'mTvCenter'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_log_total_history_start, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_log_total_history_end, "field 'mTvEndTime'", TextView.class);
        target.mTvPond = Utils.findRequiredViewAsType(source, R.id.tv_log_total_history_pond, "field 'mTvPond'", TextView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

        // Built from the fields assigned just above, so the lookups must run first; the array
        // order only sets the order in which listeners are attached.
        clickViews = new View[]{target.mTvStartTime, target.mTvPond, target.mTvEndTime, target.mTvRightFeed, target.mTvRight};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // clickedView is the view that was tapped, so the fragment can branch on its
                    // id.
                    target.click(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        LogHistoryFragment target = this.target;
        // Nulling target first makes a repeated unbind fail on the check above instead of touching
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed while the views are still reachable through clickViews, before
        // that array and the fields are cleared.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.mTvRight = null;
        target.mTvRightFeed = null;
        target.mTvLeft = null;
        target.mTvCenter = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvPond = null;
        target.mLoadView = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
    }
}
