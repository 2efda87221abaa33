// Stand-in for XPopup (com.lxj.xpopup): the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup shown in the middle of the screen, in a dialog that back presses and outside taps do
 * not close. The first show() inflates getImplLayoutId() into this view and calls
 * initPopupContent().
 */
public abstract class CenterPopupView extends FrameLayout {

    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void initPopupContent() {
    }

    public CenterPopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            initPopupContent();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            // Unlike XPopup's defaults, back presses and outside taps never close this.
            dialog.setCancelable(false);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
