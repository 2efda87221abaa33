/*
 * Fills SuggestionFragment's three view fields by looking each id up under the inflated root view,
 * and clears them again in unbind. findRequiredViewAsType fails if a view is missing or has
 * another type, and the quoted field name is used in that error.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  @UiThread
  public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.edSuggestion = Utils.findRequiredViewAsType(source, R.id.edit_suggestion, "field 'edSuggestion'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.sugges_radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionFragment target = this.target;
    // A binding can be cleared only once. Because target was nulled on the first call, a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.edSuggestion = null;
    target.radioGroup = null;
  }
}
