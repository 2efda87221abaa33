/*
 * Connects an AboutFragment to its inflated layout: the constructor looks up each required view by
 * id, assigns the fragment's fields and attaches debounced click listeners that call the
 * fragment's handlers. Views that carry a listener are kept in fields so unbind can detach them
 * later. unbind reverses all of this once and throws if called again.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;
    private View checkVersionButtonView;
    private View serviceLinkView;
    private View agreementView;
    private View privacyView;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'");
        target.mTopBar = Utils.castView(view, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_check_version, "field 'btnCheck' and method 'checkVersion'");
        target.btnCheck = Utils.castView(view, R.id.btn_check_version, "field 'btnCheck'", Button.class);
        this.checkVersionButtonView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
        // do not start two update checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.checkVersion();
            }
        });
        // This view is both a bound field and a click source, so it is stored for listener removal
        // as well as assigned to the target.
        view = Utils.findRequiredView(source, R.id.tv_about_service, "field 'tvSerivice' and method 'toYudaquan'");
        target.tvSerivice = Utils.castView(view, R.id.tv_about_service, "field 'tvSerivice'", TextView.class);
        this.serviceLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toYudaquan();
            }
        });
        // No handler is attached to the version label, so unlike the other views it is not kept
        // for unbind.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersion'", TextView.class);
        // The agreement and privacy views have handlers but no fields in the fragment, so only
        // this binding keeps their references.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'toUserAgreement'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toUserAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'toPrivacy'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toPrivacy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later call fail the check above, even though the
        // cleanup below has not run yet.
        this.target = null;

        target.mTopBar = null;
        target.btnCheck = null;
        target.tvSerivice = null;
        target.tvVersion = null;

        // Removing the listeners stops the released views from calling back into a fragment whose
        // fields are now null.
        checkVersionButtonView.setOnClickListener(null);
        checkVersionButtonView = null;
        serviceLinkView.setOnClickListener(null);
        serviceLinkView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
