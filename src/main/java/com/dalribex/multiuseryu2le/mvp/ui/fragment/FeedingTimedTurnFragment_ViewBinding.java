/*
 * Binds the three timed-turn inputs and the set-parameters button to FeedingTimedTurnFragment,
 * forwarding debounced button clicks to submit. unbind may run once: it clears the three fields
 * and detaches the listener.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

public class FeedingTimedTurnFragment_ViewBinding implements Unbinder {
  private FeedingTimedTurnFragment target;

  /**
   * The button has no field on the fragment, so it is kept here only so that unbind can remove its
   * listener.
   */
  private View viewSubmit;

  @UiThread
  public FeedingTimedTurnFragment_ViewBinding(final FeedingTimedTurnFragment target, View source) {
    this.target = target;

    View view;
    target.mEdTurn = Utils.findRequiredViewAsType(source, R.id.edit_feeding_timed_turn, "field 'mEdTurn'", EditText.class);
    target.mEdStop = Utils.findRequiredViewAsType(source, R.id.edit_feeding_timed_stop, "field 'mEdStop'", EditText.class);
    target.mEdRound = Utils.findRequiredViewAsType(source, R.id.edit_feeding_timed_round, "field 'mEdRound'", EditText.class);
    // The description names only the method, since the button is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_set_params, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedingTimedTurnFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdTurn = null;
    target.mEdStop = null;
    target.mEdRound = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
