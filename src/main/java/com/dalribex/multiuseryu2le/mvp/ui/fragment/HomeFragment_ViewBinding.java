/*
 * Assigns HomeFragment's view fields by id from the inflated layout and attaches its navigation
 * methods as click handlers. toFeedHistory is attached to two views, and toIntegralStore,
 * toBootTime, toWirelessSensor, toWirelessSwitch and toWeb to one view each. Every clickable view
 * is also kept in a private field, so unbind can detach its listener after all the fragment's
 * fields are nulled. Construction must run on the UI thread once the layout is inflated, and each
 * binding can be unbound once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.weatherview.WeatherView;
import com.ganxin.library.LoadDataLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's views and click handlers from its layout and releases them in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These seven private fields hold exactly the views that got click listeners; unbind uses them
   * to detach those listeners.
   */
  private View sharedIntegralView;

  private View tvIntegralNumView;

  private View tvDayInventoryView;

  private View tvYesdayBoottimeView;

  private View tvWirelessSensorView;

  private View tvWirelessSwitchView;

  private View imgUpArrowView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each view that is both a field and a click target.
    View view;
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'mImgView'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", CoordinatorLayout.class);
    // mWeatherView and mTopBarBottomView are bound as plain View, even though a WeatherView is
    // bound separately to mWeatherChartView.
    target.mWeatherView = Utils.findRequiredViewAsType(source, R.id.panel, "field 'mWeatherView'", View.class);
    target.mTopBarBottomView = Utils.findRequiredViewAsType(source, R.id.panel_lyt, "field 'mTopBarBottomView'", View.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSharedView = Utils.findRequiredViewAsType(source, R.id.home_other, "field 'mSharedView'", View.class);
    // shared_integral is assigned to mStaticsView without a cast, and it is also a click target.
    view = Utils.findRequiredView(source, R.id.shared_integral, "field 'mStaticsView' and method 'toFeedHistory'");
    target.mStaticsView = view;
    sharedIntegralView = view;
    // The debouncing listener drops a click that comes too soon after another, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedHistory();
      }
    });
    target.mCollapsLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'mCollapsLayoutView'", QMUICollapsingTopBarLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_home_annunciate, "field 'mTvNotice'", TextView.class);
    // Looked up once and then cast, so the field and the click listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_integral_num, "field 'mTvIntegralNum' and method 'toIntegralStore'");
    target.mTvIntegralNum = Utils.castView(view, R.id.tv_integral_num, "field 'mTvIntegralNum'", TextView.class);
    tvIntegralNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntegralStore();
      }
    });
    // The day inventory view opens the same feed history as shared_integral.
    view = Utils.findRequiredView(source, R.id.tv_day_inventory, "field 'mTvDayInventory' and method 'toFeedHistory'");
    target.mTvDayInventory = Utils.castView(view, R.id.tv_day_inventory, "field 'mTvDayInventory'", TextView.class);
    tvDayInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedHistory();
      }
    });
    // The year inventory view is only a field; it has no click handler.
    target.mTvYearInventory = Utils.findRequiredViewAsType(source, R.id.tv_year_inventory, "field 'mTvYearInventory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yesday_boottime, "field 'mTvYesdayBoottime' and method 'toBootTime'");
    target.mTvYesdayBoottime = Utils.castView(view, R.id.tv_yesday_boottime, "field 'mTvYesdayBoottime'", TextView.class);
    tvYesdayBoottimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBootTime();
      }
    });
    target.mWeatherChartView = Utils.findRequiredViewAsType(source, R.id.weather_chart, "field 'mWeatherChartView'", WeatherView.class);
    target.mTvYuerle = Utils.findRequiredViewAsType(source, R.id.tvYuerle, "field 'mTvYuerle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWirelessSensor, "field 'mTvWirelessSensor' and method 'toWirelessSensor'");
    target.mTvWirelessSensor = Utils.castView(view, R.id.tvWirelessSensor, "field 'mTvWirelessSensor'", TextView.class);
    tvWirelessSensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWirelessSensor();
      }
    });
    // The field name getmTvWirelessSwitch is used as it stands in HomeFragment.
    view = Utils.findRequiredView(source, R.id.tvWirelessSwitch, "field 'getmTvWirelessSwitch' and method 'toWirelessSwitch'");
    target.getmTvWirelessSwitch = Utils.castView(view, R.id.tvWirelessSwitch, "field 'getmTvWirelessSwitch'", TextView.class);
    tvWirelessSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWirelessSwitch();
      }
    });
    // img_up_arrow has no field on the fragment, only its click handler, toWeb.
    view = Utils.findRequiredView(source, R.id.img_up_arrow, "method 'toWeb'");
    imgUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields are nulled through the local copy.
    this.target = null;

    target.mImgView = null;
    target.mRootView = null;
    target.mWeatherView = null;
    target.mTopBarBottomView = null;
    target.mSwipeRefresh = null;
    target.mNestedScrollView = null;
    target.mSharedView = null;
    target.mStaticsView = null;
    target.mCollapsLayoutView = null;
    target.mLoadView = null;
    target.mRecyclerView = null;
    target.topBar = null;
    target.mTvNotice = null;
    target.mTvIntegralNum = null;
    target.mTvDayInventory = null;
    target.mTvYearInventory = null;
    target.mTvYesdayBoottime = null;
    target.mWeatherChartView = null;
    target.mTvYuerle = null;
    target.mTvWirelessSensor = null;
    target.getmTvWirelessSwitch = null;

    // Each listener is removed before its view reference is dropped; there are seven, one for each
    // clickable view.
    sharedIntegralView.setOnClickListener(null);
    sharedIntegralView = null;
    tvIntegralNumView.setOnClickListener(null);
    tvIntegralNumView = null;
    tvDayInventoryView.setOnClickListener(null);
    tvDayInventoryView = null;
    tvYesdayBoottimeView.setOnClickListener(null);
    tvYesdayBoottimeView = null;
    tvWirelessSensorView.setOnClickListener(null);
    tvWirelessSensorView = null;
    tvWirelessSwitchView.setOnClickListener(null);
    tvWirelessSwitchView = null;
    imgUpArrowView.setOnClickListener(null);
    imgUpArrowView = null;
  }
}
