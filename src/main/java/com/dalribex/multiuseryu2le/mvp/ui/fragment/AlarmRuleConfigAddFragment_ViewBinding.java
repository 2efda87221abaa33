/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps back to
 * it. The constructor finds each required view by id, casts it to the field's type and stores it
 * on the target. The date, start, end and confirm views also get click listeners that call the
 * target's click method, and they are kept here so unbind can detach those listeners. unbind
 * clears every bound field and listener and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;
import androidx.annotation.CallSuper;

import com.dalribex.multiuseryu2le.R;

public class AlarmRuleConfigAddFragment_ViewBinding implements Unbinder {
  private AlarmRuleConfigAddFragment target;

  /**
   * Holds the four clickable views so that unbind can remove their listeners after the target's
   * fields are set to null.
   */
  private View viewDate;

  private View viewEnd;

  private View viewStart;

  private View viewSure;

  @Keep
  public AlarmRuleConfigAddFragment_ViewBinding(final AlarmRuleConfigAddFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, and the
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_alarm_rule_config_add_date, "field 'tv_alarm_rule_config_add_date' and method 'click'");
    target.tv_alarm_rule_config_add_date = Utils.castView(view, R.id.tv_alarm_rule_config_add_date, "field 'tv_alarm_rule_config_add_date'", TextView.class);
    viewDate = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap opens one picker or sends one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_rule_config_add_start, "field 'tv_alarm_rule_config_add_start' and method 'click'");
    target.tv_alarm_rule_config_add_start = Utils.castView(view, R.id.tv_alarm_rule_config_add_start, "field 'tv_alarm_rule_config_add_start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_rule_config_add_end, "field 'tv_alarm_rule_config_add_end' and method 'click'");
    target.tv_alarm_rule_config_add_end = Utils.castView(view, R.id.tv_alarm_rule_config_add_end, "field 'tv_alarm_rule_config_add_end'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The radio group, both radio buttons and the date row are bound without listeners here; the
    // fragment wires the group itself in bindModeListener.
    target.alarm_rule_config_radio_group = Utils.findRequiredViewAsType(source, R.id.alarm_rule_config_radio_group, "field 'alarm_rule_config_radio_group'", RadioGroup.class);
    target.alarm_rule_config_mode_onece = Utils.findRequiredViewAsType(source, R.id.alarm_rule_config_mode_onece, "field 'alarm_rule_config_mode_onece'", RadioButton.class);
    target.alarm_rule_config_mode_loop = Utils.findRequiredViewAsType(source, R.id.alarm_rule_config_mode_loop, "field 'alarm_rule_config_mode_loop'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_alarm_rule_config_add_sure, "field 'btn_alarm_rule_config_add_sure' and method 'click'");
    target.btn_alarm_rule_config_add_sure = Utils.castView(view, R.id.btn_alarm_rule_config_add_sure, "field 'btn_alarm_rule_config_add_sure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_alarm_rule_date = Utils.findRequiredView(source, R.id.view_alarm_rule_date, "field 'view_alarm_rule_date'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmRuleConfigAddFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_alarm_rule_config_add_date = null;
    target.tv_alarm_rule_config_add_start = null;
    target.tv_alarm_rule_config_add_end = null;
    target.alarm_rule_config_radio_group = null;
    target.alarm_rule_config_mode_onece = null;
    target.alarm_rule_config_mode_loop = null;
    target.btn_alarm_rule_config_add_sure = null;
    target.view_alarm_rule_date = null;

    // Detaching the listeners stops the retained views from calling into the fragment after
    // unbinding.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
