/*
 * Shows the outcome of a payment. The arguments supply an order id, a result code and an optional
 * error text, and together they decide whether the success panel or the failure panel is visible.
 * Each time the fragment resumes, it posts a FragmentPositionEvent with position 2 on the event
 * bus.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentPositionEvent;

import org.simple.eventbus.EventBus;

public class OrderResultFragment extends BaseFragment {

    @BindView(R.id.view_pay_success)
    View view_pay_success;
    @BindView(R.id.view_pay_fail)
    View view_pay_fail;
    @BindView(R.id.view_for_loading)
    View view_for_loading;

    @BindView(R.id.tv_pay_success_orderid)
    TextView tv_pay_success_orderid;
    @BindView(R.id.tv_pay_fail_orderid)
    TextView tv_pay_fail_orderid;
    @BindView(R.id.tv_pay_fail)
    TextView tv_pay_fail;

    private String orderId;
    /**
     * Placeholder that loadResultData replaces. Bundle.getInt returns 0 for a missing
     * "resultCode", and 0 counts as success.
     */
    private int resultCode = -10;
    private String errorMessage = null;

    private void loadResultData() {
        orderId = getArguments().getString("id");
        resultCode = getArguments().getInt("resultCode");
        errorMessage = getArguments().getString("errorStr");
        // The id is appended to the label text already in the layout, joined by a colon; running
        // this a second time would append it again.
        tv_pay_success_orderid.setText(tv_pay_success_orderid.getText().toString() + ":" + orderId);
        tv_pay_fail_orderid.setText(tv_pay_fail_orderid.getText().toString() + ":" + orderId);
        // Falls back to the built-in failure text when no "errorStr" was passed.
        tv_pay_fail.setText(errorMessage != null ? errorMessage : "支付失败");
        updateResultVisibility();
    }

    private void updateResultVisibility() {
        // Only 0 means success; any other code, such as -1, shows the failure panel and hides the
        // success panel.
        if (resultCode != 0) {
            view_pay_success.setVisibility(View.GONE);
            view_pay_fail.setVisibility(View.VISIBLE);
        } else {
            view_pay_success.setVisibility(View.VISIBLE);
            view_pay_fail.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_result, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadResultData();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentPositionEvent event = new FragmentPositionEvent();
        event.setPosition(2);
        EventBus.getDefault().post(event);
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
