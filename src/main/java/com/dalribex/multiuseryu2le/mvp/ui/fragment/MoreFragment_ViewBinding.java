/*
 * Connects MoreFragment to its inflated layout: the constructor looks up each view by ID, stores
 * the five widget fields on the fragment and attaches a debounced click listener that calls the
 * matching fragment method. Every clicked view is also kept in a field here so that unbind can
 * detach its listener. The constructor must run after the layout exists and unbind must run
 * exactly once, after which the fragment's widget fields are null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.NumberRunningTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Holds the fragment as target until unbind; a null target marks the binding as already cleared.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener and drop the
   * reference.
   */
  private View viewHeadPortrait;

  private View viewIntegralRecord;

  private View viewIntegralConvert;

  private View viewIntegralRule;

  private View viewSignIn;

  private View viewFunction;

  private View viewAbout;

  private View viewAlarmModle;

  private View viewBuyParts;

  private View viewExit;

  private View viewPersonInfo;

  private View viewInstruction;

  private View viewPwd;

  private View viewAfterSale;

  private View viewSuggestion;

  private View viewYuDaQuan;

  private View viewPondSort;

  /**
   * Must run on the UI thread with the fragment's root view as source; any missing ID throws at
   * once, with the description string naming the field or method that needed it.
   */
  @androidx.annotation.UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click target, so it is found once, cast to
    // QMUIRadiusImageView for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.img_more_head_portrait, "field 'mRadiusImageView' and method 'toPicSelector'");
    target.mRadiusImageView = Utils.castView(view, R.id.img_more_head_portrait, "field 'mRadiusImageView'", QMUIRadiusImageView.class);
    viewHeadPortrait = view;
    // Debounced listener: rapid repeat taps are dropped until the first one is handled, so
    // toPicSelector runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPicSelector();
      }
    });
    // Field-only views use findRequiredViewAsType, which finds and casts in one step, and they get
    // no listener.
    target.mTvIntegralScore = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegralScore'", NumberRunningTextView.class);
    // Like the avatar, the sign-in text is both a field and a click target, so it is stored in
    // both places.
    view = Utils.findRequiredView(source, R.id.tv_more_sign_in, "field 'mTvSignIn' and method 'signIn'");
    target.mTvSignIn = Utils.castView(view, R.id.tv_more_sign_in, "field 'mTvSignIn'", TextView.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    target.mProbarSignLoading = Utils.findRequiredViewAsType(source, R.id.progress_probar, "field 'mProbarSignLoading'", ProgressBar.class);
    target.mTvAlarmVoiceType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'mTvAlarmVoiceType'", TextView.class);
    // From here on each view is a click target only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.img_more_integral_order_record, "method 'toIntegralRecord'");
    viewIntegralRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIntegralRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_integral_convert, "method 'toIntegralConvert'");
    viewIntegralConvert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIntegralConvert();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_integral_rule, "method 'toIntegralRule'");
    viewIntegralRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIntegralRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_yudaquan, "method 'toYuDaQuan'");
    viewYuDaQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toYuDaQuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_function, "method 'toFunction'");
    viewFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFunction();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pond_sort, "method 'toPondSort'");
    viewPondSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPondSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_bug_parts, "method 'toBuyParts'");
    viewBuyParts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBuyParts();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_suggesstion, "method 'toSuggesstion'");
    viewSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSuggesstion();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_service, "method 'toAfterSale'");
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAfterSale();
      }
    });
    // The alarm row calls changeAlarmVoiceModle, which toggles the stored mode or asks for
    // confirmation.
    view = Utils.findRequiredView(source, R.id.view_person_alarm_modle, "method 'changeAlarmVoiceModle'");
    viewAlarmModle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAlarmVoiceModle();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_instruction, "method 'toX5Instruction'");
    viewInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toX5Instruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_pwd, "method 'toUpdatePwd'");
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_info, "method 'toUpdatePersonInfo'");
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdatePersonInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person_about, "method 'toAbout'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAbout();
      }
    });
    // The exit row is bound last; its handler opens the logout confirmation.
    view = Utils.findRequiredView(source, R.id.view_person_exit, "method 'clickExitSystem'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExitSystem();
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a step below throws, the binding stays marked as
    // cleared.
    this.target = null;

    // Nulling the fragment's widget fields lets the destroyed view tree be collected; code that
    // reads them after unbind gets null.
    target.mRadiusImageView = null;
    target.mTvIntegralScore = null;
    target.mTvSignIn = null;
    target.mProbarSignLoading = null;
    target.mTvAlarmVoiceType = null;

    // Each listener is removed before its reference is dropped, so the old view no longer calls
    // into the fragment.
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewIntegralRecord.setOnClickListener(null);
    viewIntegralRecord = null;
    viewIntegralConvert.setOnClickListener(null);
    viewIntegralConvert = null;
    viewIntegralRule.setOnClickListener(null);
    viewIntegralRule = null;
    viewYuDaQuan.setOnClickListener(null);
    viewYuDaQuan = null;
    viewFunction.setOnClickListener(null);
    viewFunction = null;
    viewPondSort.setOnClickListener(null);
    viewPondSort = null;
    viewBuyParts.setOnClickListener(null);
    viewBuyParts = null;
    viewSuggestion.setOnClickListener(null);
    viewSuggestion = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewAlarmModle.setOnClickListener(null);
    viewAlarmModle = null;
    viewInstruction.setOnClickListener(null);
    viewInstruction = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
