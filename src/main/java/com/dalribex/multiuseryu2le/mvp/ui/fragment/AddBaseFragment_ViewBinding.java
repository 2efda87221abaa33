/*
 * Binds AddBaseFragment's single top-bar field to the inflated layout and releases it in unbind.
 * The lookup fails at construction if R.id.topbar is missing. A second unbind throws, because
 * target has already been cleared.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddBaseFragment_ViewBinding implements Unbinder {
    private AddBaseFragment target;

    @UiThread
    public AddBaseFragment_ViewBinding(final AddBaseFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the field, so any later unbind finds it null and fails.
        this.target = null;

        target.mTopBar = null;
    }
}
