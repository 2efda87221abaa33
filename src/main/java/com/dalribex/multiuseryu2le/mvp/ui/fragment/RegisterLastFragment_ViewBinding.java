/*
 * Assigns RegisterLastFragment's name field and address TextView, and routes three debounced
 * clicks to opeAddressDialog, clearName and completeRegister. The address view is both a field and
 * a click target, so it is fetched once as a plain View and then cast. unbind() detaches all three
 * listeners, nulls the fields, and throws on a second call.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

/**
 * Binds RegisterLastFragment: the name field, the address line (a click opens the address
 * picker), the clear-name icon and the complete button.
 */
public class RegisterLastFragment_ViewBinding implements Unbinder {
    private RegisterLastFragment target;
    /**
     * The same view as target.mTvAddress, held here so its listener can be removed after that
     * field is nulled.
     */
    private View addressView;
    private View nameDeleteView;
    private View completeView;

    @UiThread
    public RegisterLastFragment_ViewBinding(final RegisterLastFragment target, View source) {
        this.target = target;

        target.mEdName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEdName'", EditText.class);
        // The description names both the field and the method, so an error for a missing id
        // mentions both uses.
        View view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'opeAddressDialog'");
        // castView checks the type and throws with the description if the view is not a TextView.
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.opeAddressDialog();
            }
        });
        // The clear icon has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_name_delete, "method 'clearName'");
        nameDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearName();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_complete, "method 'completeRegister'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.completeRegister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterLastFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail on the check above.
        this.target = null;

        target.mEdName = null;
        target.mTvAddress = null;

        // Listeners can be removed only through these saved views, since the fragment keeps no
        // reference to the icon or the button.
        addressView.setOnClickListener(null);
        addressView = null;
        nameDeleteView.setOnClickListener(null);
        nameDeleteView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
