/*
 * Wires the fragment's view fields and the submit button's click to startConfig, then clears them
 * in unbind. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. The button view is kept separately so unbind can remove its listener.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * ProjectName: MultiUserYU2LE
 * Package: com.dalribex.multiuseryu2le.mvp.ui.fragment
 * Description: Butterknife实现
 */
public class MicroBaseStationWifiFragment_ViewBinding implements Unbinder {
    private MicroBaseStationWifiFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's field is nulled.
     */
    private View btnSureView;

    @UiThread
    public MicroBaseStationWifiFragment_ViewBinding(final MicroBaseStationWifiFragment target, View source) {
        this.target = target;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.mEdWifiPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEdWifiPwd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'startConfig'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        btnSureView = view;
        // The debouncing listener collapses rapid repeated taps, so startConfig is not triggered
        // several times by one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startConfig();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroBaseStationWifiFragment target = this.target;
        // Unbinding twice throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTvWifiName = null;
        target.mEdWifiPwd = null;
        target.mBtnSure = null;

        // Removing the listener stops a later click from calling startConfig on a fragment whose
        // views were released.
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
