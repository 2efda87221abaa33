/*
 * Connects PersonMsgUpdateFragment to its layout. The constructor finds the top bar, the name
 * field and the address text by id and stores them in the fragment's fields. It also makes clicks
 * on the address text and the complete button call opeAddressDialog and submit. unbind reverses
 * this: it nulls the fragment's view fields and removes both listeners, and a null target marks
 * that unbinding has already happened.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PersonMsgUpdateFragment_ViewBinding implements Unbinder {
  private PersonMsgUpdateFragment target;

  private View viewTvAddress;

  private View viewBtnComplete;

  @UiThread
  public PersonMsgUpdateFragment_ViewBinding(final PersonMsgUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEdName'", EditText.class);
    // One lookup serves both the field and the click handler, and the descriptive text names both
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'opeAddressDialog'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start the selector or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opeAddressDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'submit'");
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMsgUpdateFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEdName = null;
    target.mTvAddress = null;

    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
