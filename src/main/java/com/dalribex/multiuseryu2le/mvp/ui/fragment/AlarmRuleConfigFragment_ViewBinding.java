/*
 * Binds AlarmRuleConfigFragment's annotated fields to the views found by id in the given root
 * view, and routes clicks on the add button to the fragment's click method. The constructor does
 * all the binding at once, and the required lookups fail if a view is missing. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlarmRuleConfigFragment_ViewBinding implements Unbinder {
  private AlarmRuleConfigFragment target;

  private View addButtonView;

  @UiThread
  public AlarmRuleConfigFragment_ViewBinding(final AlarmRuleConfigFragment target, View source) {
    this.target = target;

    View view;
    target.tv_alarm_rule_config_hint = Utils.findRequiredViewAsType(source, R.id.tv_alarm_rule_config_hint, "field 'tv_alarm_rule_config_hint'", TextView.class);
    // One lookup serves both the field and the click handler; the view is kept so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_alarm_rule_config_add, "field 'btn_alarm_rule_config_add' and method 'click'");
    target.btn_alarm_rule_config_add = Utils.castView(view, R.id.btn_alarm_rule_config_add, "field 'btn_alarm_rule_config_add'", Button.class);
    addButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmRuleConfigFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_alarm_rule_config_hint = null;
    target.btn_alarm_rule_config_add = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    // Removing the listener drops the handler that refers to the fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
