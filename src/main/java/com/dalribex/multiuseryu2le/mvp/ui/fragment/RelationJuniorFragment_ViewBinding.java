/*
 * Connects the fragment's views and listeners to its inflated layout and releases them again. The
 * constructor finds each required view by id, casts it to the field's type and adds listeners that
 * forward to the fragment's itemclick and click. The class keeps its own references to the three
 * views that have listeners, so unbind can remove those listeners after clearing the fragment's
 * fields. unbind works once; a second call throws IllegalStateException.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.ClearEditText;
import com.dalribex.multiuseryu2le.view.wavesidebar.WaveSideBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationJuniorFragment_ViewBinding implements Unbinder {
  private RelationJuniorFragment target;

  /**
   * These fields are separate from the target's fields, so unbind can still reach these views
   * after the target's fields are set to null.
   */
  private View listviewRelationJunior;

  private View viewRelationJuniorDevice;

  private View viewRelationJuniorAlarm;

  @androidx.annotation.UiThread
  public RelationJuniorFragment_ViewBinding(final RelationJuniorFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    // The error text names both the field and the method, because a missing view breaks both of
    // them.
    view = Utils.findRequiredView(source, R.id.listview_relation_junior, "field 'listview_relation_junior' and method 'itemclick'");
    target.listview_relation_junior = Utils.castView(view, R.id.listview_relation_junior, "field 'listview_relation_junior'", ListView.class);
    listviewRelationJunior = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemclick(p0, p1, p2, p3);
      }
    });
    target.mSlideBarView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSlideBarView'", WaveSideBarView.class);
    target.edit_relation_junior_search = Utils.findRequiredViewAsType(source, R.id.edit_relation_junior_search, "field 'edit_relation_junior_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.view_relation_junior_device, "field 'view_relation_junior_device' and method 'click'");
    target.view_relation_junior_device = view;
    viewRelationJuniorDevice = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so fast
    // taps on an area lead to one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_relation_junior_alarm, "field 'view_relation_junior_alarm' and method 'click'");
    target.view_relation_junior_alarm = view;
    viewRelationJuniorAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_relation_junior_filter_device = Utils.findRequiredViewAsType(source, R.id.tv_relation_junior_filter_device, "field 'tv_relation_junior_filter_device'", TextView.class);
    target.tv_relation_junior_filter_alarm = Utils.findRequiredViewAsType(source, R.id.tv_relation_junior_filter_alarm, "field 'tv_relation_junior_filter_alarm'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    RelationJuniorFragment target = this.target;
    // A null target means the bindings were already cleared, so target also works as the "still
    // bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.listview_relation_junior = null;
    target.mSlideBarView = null;
    target.edit_relation_junior_search = null;
    target.view_relation_junior_device = null;
    target.view_relation_junior_alarm = null;
    target.tv_relation_junior_filter_device = null;
    target.tv_relation_junior_filter_alarm = null;

    ((AdapterView<?>) listviewRelationJunior).setOnItemClickListener(null);
    listviewRelationJunior = null;
    viewRelationJuniorDevice.setOnClickListener(null);
    viewRelationJuniorDevice = null;
    viewRelationJuniorAlarm.setOnClickListener(null);
    viewRelationJuniorAlarm = null;
  }
}
