/*
 * Finds the pond settings screen's views inside a source view, stores them in the fragment's
 * fields, and sends taps on five of them to the fragment's single click(View) method. The
 * constructor must run before the fragment reads those fields. unbind nulls the fields and removes
 * the listeners, and it may run only once. The private View fields keep the tapped views so unbind
 * can reach them, including the delete view, which has no field on the fragment.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PondSetFragment_ViewBinding implements Unbinder {
  private PondSetFragment target;

  /**
   * Held only here because the fragment has no field for the delete view, so this is the only
   * reference unbind can use to drop its listener.
   */
  private View viewDelete;

  private View viewEditPondImg;

  private View viewEditBasic;

  private View viewEditBreed;

  private View viewLook;

  @UiThread
  public PondSetFragment_ViewBinding(final PondSetFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a QMUITopBarLayout; the quoted
    // text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.pond_set_look, "field 'mViewLook' and method 'click'");
    target.mViewLook = view;
    viewLook = view;
    // The debouncing listener collapses rapid repeated taps into one click call, so the fragment
    // does not act twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the tapped view, so click must tell the
        // five views apart by the view it receives.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pond_set_edit_basic, "field 'pond_set_edit_basic' and method 'click'");
    target.pond_set_edit_basic = view;
    viewEditBasic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pond_set_edit_breed, "field 'pond_set_edit_breed' and method 'click'");
    target.pond_set_edit_breed = view;
    viewEditBreed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pond_set_edit_pond_img, "field 'pond_set_edit_pond_img' and method 'click'");
    target.pond_set_edit_pond_img = view;
    viewEditPondImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvPondImgState = Utils.findRequiredViewAsType(source, R.id.pond_set_edit_pond_img_state, "field 'mTvPondImgState'", TextView.class);
    // Bound for the click only, so the fragment never holds this view.
    view = Utils.findRequiredView(source, R.id.pond_set_del, "method 'click'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PondSetFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mViewLook = null;
    target.pond_set_edit_basic = null;
    target.pond_set_edit_breed = null;
    target.pond_set_edit_pond_img = null;
    target.mTvPondImgState = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    viewLook.setOnClickListener(null);
    viewLook = null;
    viewEditBasic.setOnClickListener(null);
    viewEditBasic = null;
    viewEditBreed.setOnClickListener(null);
    viewEditBreed = null;
    viewEditPondImg.setOnClickListener(null);
    viewEditPondImg = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
