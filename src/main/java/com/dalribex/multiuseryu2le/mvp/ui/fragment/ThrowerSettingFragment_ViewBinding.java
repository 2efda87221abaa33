/*
 * Binds ThrowerSettingFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the matching field and fails at once if a required view is missing or has the
 * wrong type. It also wires the submit button to sumitData through a debouncing click listener.
 * unbind reverses all of this: it clears every field and the click listener so the fragment stops
 * holding views, and it works only once per binding.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xw.repo.BubbleSeekBar;

/**
 * Holds the fragment between binding and unbind; a null target marks the binding as already
 * cleared.
 */
public class ThrowerSettingFragment_ViewBinding implements Unbinder {
  private ThrowerSettingFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the submit button.
   */
  private View submitView;

  @UiThread
  public ThrowerSettingFragment_ViewBinding(final ThrowerSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the cast
    // fails. The quoted field text is used only in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvBaitState = Utils.findRequiredViewAsType(source, R.id.tv_bait_state, "field 'mTvBaitState'", TextView.class);
    target.mTvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'mTvOnlineState'", TextView.class);
    target.mTvOnlineStateRight = Utils.findRequiredViewAsType(source, R.id.tv_switch_state, "field 'mTvOnlineStateRight'", TextView.class);
    target.mIvSignl = Utils.findRequiredViewAsType(source, R.id.iv_signl, "field 'mIvSignl'", ImageView.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_switch_state, "field 'mToggleButton'", ToggleButton.class);
    target.mProgressLoadingView = Utils.findRequiredViewAsType(source, R.id.progress_probar, "field 'mProgressLoadingView'", ProgressBar.class);
    target.mTvModeAuto = Utils.findRequiredViewAsType(source, R.id.tv_mode_auto, "field 'mTvModeAuto'", TextView.class);
    target.mTvModeHand = Utils.findRequiredViewAsType(source, R.id.tv_mode_hand, "field 'mTvModeHand'", TextView.class);
    target.mSeekbarDW = Utils.findRequiredViewAsType(source, R.id.seekbar_dw, "field 'mSeekbarDW'", BubbleSeekBar.class);
    target.mSeekbarWork = Utils.findRequiredViewAsType(source, R.id.seekbar_work, "field 'mSeekbarWork'", BubbleSeekBar.class);
    target.mSeekbarInteval = Utils.findRequiredViewAsType(source, R.id.seekbar_inteval, "field 'mSeekbarInteval'", BubbleSeekBar.class);
    target.mSeekbarCountDown = Utils.findRequiredViewAsType(source, R.id.seekbar_countdown, "field 'mSeekbarCountDown'", BubbleSeekBar.class);
    target.mTvDWResult = Utils.findRequiredViewAsType(source, R.id.tv_dw_result, "field 'mTvDWResult'", TextView.class);
    target.mTvWorkResult = Utils.findRequiredViewAsType(source, R.id.tv_work_result, "field 'mTvWorkResult'", TextView.class);
    target.mTvIntevalResult = Utils.findRequiredViewAsType(source, R.id.tv_inteval_result, "field 'mTvIntevalResult'", TextView.class);
    target.mTvCountDownResult = Utils.findRequiredViewAsType(source, R.id.tv_countdown_result, "field 'mTvCountDownResult'", TextView.class);
    // Both fields are typed as plain View, so they are found without a cast.
    target.mGroupCountDownView = Utils.findRequiredView(source, R.id.group_countdown, "field 'mGroupCountDownView'");
    target.mTimingView = Utils.findRequiredView(source, R.id.view_timing, "field 'mTimingView'");
    target.mRVTiming = Utils.findRequiredViewAsType(source, R.id.rvTiming, "field 'mRVTiming'", RecyclerView.class);
    target.mIvTimingSet = Utils.findRequiredViewAsType(source, R.id.iv_timing_set, "field 'mIvTimingSet'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'sumitData'");
    submitView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap does not call sumitData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowerSettingFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches a repeat call even if a later step
    // fails.
    this.target = null;

    target.mTopBar = null;
    target.mTvBaitState = null;
    target.mTvOnlineState = null;
    target.mTvOnlineStateRight = null;
    target.mIvSignl = null;
    target.mToggleButton = null;
    target.mProgressLoadingView = null;
    target.mTvModeAuto = null;
    target.mTvModeHand = null;
    target.mSeekbarDW = null;
    target.mSeekbarWork = null;
    target.mSeekbarInteval = null;
    target.mSeekbarCountDown = null;
    target.mTvDWResult = null;
    target.mTvWorkResult = null;
    target.mTvIntevalResult = null;
    target.mTvCountDownResult = null;
    target.mGroupCountDownView = null;
    target.mTimingView = null;
    target.mRVTiming = null;
    target.mIvTimingSet = null;

    // Detaches the listener so the button no longer holds the fragment through it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
