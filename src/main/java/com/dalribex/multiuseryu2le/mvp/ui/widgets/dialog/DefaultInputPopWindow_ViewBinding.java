/*
 * Binds DefaultInputPopWindow's five view fields to views in its content layout, and clears them
 * again on unbind. ButterKnife.bind returns an instance of this class, which the popup keeps as
 * the Unbinder it calls from onDismiss.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;

public class DefaultInputPopWindow_ViewBinding implements Unbinder {
    private DefaultInputPopWindow target;

    @Keep
    public DefaultInputPopWindow_ViewBinding(DefaultInputPopWindow target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not the expected type, naming the
        // field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mTvSubTitle'", TextView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mTvSure'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because the first call nulls target.
        DefaultInputPopWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mEdit = null;
        target.mTvCancel = null;
        target.mTvSure = null;
    }
}
