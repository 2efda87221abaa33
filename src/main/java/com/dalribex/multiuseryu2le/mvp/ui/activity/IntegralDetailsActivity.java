package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentPositionEvent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OrderResultFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OrederDetailsFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The points order opened from the points web page. With extra is_result it shows the order's
 * result (OrderResultFragment: id, resultCode, errorStr), otherwise the check-out of a points +
 * cash item (OrederDetailsFragment: goods_details, payment, total_money, pay_money, express_money,
 * needPostage). The intent's extras become the fragment's arguments. A FragmentPositionEvent that
 * carries a fragment swaps it in (check-out -> result).
 */
public class IntegralDetailsActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After a restore, the fragment manager has already put back the shown fragment. Building
        // a new one here would replace it, and since the intent has no is_result, a result screen
        // would fall back to check-out.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = getIntent().getBooleanExtra("is_result", false)
                ? new OrderResultFragment() : OrederDetailsFragment.newInstance();
        // The whole extras bundle is passed on; null extras leave the fragment with no arguments.
        fragment.setArguments(getIntent().getExtras());
        show(fragment);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onFragmentPosition(FragmentPositionEvent event) {
        // An event that carries no fragment is ignored.
        if (event.getFragment() != null) {
            show(event.getFragment());
        }
    }

    private void show(Fragment fragment) {
        // An event can arrive after the state has been saved, where commit() would throw; the swap
        // may then be lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.integral_details_container, fragment)
                .commitAllowingStateLoss();
    }
}
