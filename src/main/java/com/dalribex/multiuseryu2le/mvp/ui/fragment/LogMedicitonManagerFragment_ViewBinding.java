/*
 * Looks up the top bar and the four buttons by id and stores them in LogMedicitonManagerFragment's
 * fields. No listeners are attached here, because the fragment sets its own in initTopBar and
 * initListeners. unbind() nulls the fields and throws if it is called a second time.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds each annotated view of LogMedicitonManagerFragment to its view in the inflated layout.
 */
public class LogMedicitonManagerFragment_ViewBinding implements Unbinder {
    private LogMedicitonManagerFragment target;

    @Keep
    public LogMedicitonManagerFragment_ViewBinding(LogMedicitonManagerFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
        target.mBtnHistory = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'mBtnHistory'", Button.class);
        target.mBtnAddLog = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAddLog'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogMedicitonManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw on the check above.
        this.target = null;

        target.mTopBar = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mBtnHistory = null;
        target.mBtnAddLog = null;
    }
}
