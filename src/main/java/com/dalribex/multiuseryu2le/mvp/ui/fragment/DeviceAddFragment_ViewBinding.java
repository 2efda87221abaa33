/*
 * Connects DeviceAddFragment's annotated fields and click methods to the views of its layout. The
 * constructor looks up each id in the source view, casts it and stores it in the fragment. For the
 * scan icon, the pond selector and the submit button it also installs listeners that call
 * toQRScan, showPondSeletor and addDevice. Those three views are kept, so unbind can detach their
 * listeners after it has nulled every fragment field.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceAddFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds null and throws.
     */
    private DeviceAddFragment target;

    /**
     * Held only so unbind can remove the listeners installed in the constructor.
     */
    private View scanView;
    private View pondSelectorView;
    private View submitView;

    @UiThread
    public DeviceAddFragment_ViewBinding(final DeviceAddFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mEdImei = Utils.findRequiredViewAsType(source, R.id.edit_device_serial_no, "field 'mEdImei'", EditText.class);
        view = Utils.findRequiredView(source, R.id.device_add_scan, "field 'mImgScan' and method 'toQRScan'");
        target.mImgScan = Utils.castView(view, R.id.device_add_scan, "field 'mImgScan'", ImageView.class);
        scanView = view;
        // The debouncing listener drops clicks that follow an accepted one too closely, so a
        // double tap does not call toQRScan twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toQRScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner_selector_pond, "field 'mSpinner' and method 'showPondSeletor'");
        target.mSpinner = Utils.castView(view, R.id.spinner_selector_pond, "field 'mSpinner'", TextView.class);
        pondSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPondSeletor();
            }
        });

        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // The submit button has no field in the fragment; only its click is bound, to addDevice.
        view = Utils.findRequiredView(source, R.id.btn_device_add_sumit, "method 'addDevice'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addDevice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mEdImei = null;
        target.mImgScan = null;
        target.mSpinner = null;
        target.mLoadView = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;

        // Detaching the listeners stops later clicks from calling a fragment whose view fields are
        // already null.
        scanView.setOnClickListener(null);
        scanView = null;
        pondSelectorView.setOnClickListener(null);
        pondSelectorView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
