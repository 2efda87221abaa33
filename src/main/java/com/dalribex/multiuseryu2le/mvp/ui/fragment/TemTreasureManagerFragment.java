/*
 * Hosts two tabbed pages, TemTreasureFragment and BaseStationFragment, in a LazyViewPager. The top
 * bar holds an add menu and a change-user action, and both depend on the level field. level starts
 * at 2 and changes only when an IntEvent arrives over the event bus; until then the popup offers
 * four items and change user does nothing. Popup choices open AddTemTreaureFragment in
 * SubMainActivity, call the presenter directly, or go through a phone dialog that calls
 * submitStation. The presenter's reply comes back through onBaseStationOperated as a toast.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.contract.BaseStationContract2;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerTemTreasureManagerComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemRecyclerEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasureManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.RelationTabPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.IntEvent;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.CustomQMUIDialogBuilder;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.ItemRecyclerViewPoupWindow;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 温度宝管理: the dealer's own probes and base stations, the twin of
 * JuniorTemTreasureManagerFragment for the signed-in account. The sell level comes from the probe
 * page (IntEvent): level 0 may add users and dealers, level 1 users; "change user" acts as a
 * sub-dealer (level 0) or a client (level 1).
 */
public class TemTreasureManagerFragment extends BaseFragment<TemTreasureManagerPresenter> implements BaseStationContract2.BaseStationView {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.status_bar) LinearLayout mStatusBar;
    @BindView(R.id.tabSegment) QMUITabSegment mTabSegment;
    @BindView(R.id.viewpager_relation) LazyViewPager mViewPager;

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Only 0 and 1 are tested. Level 0 gets six popup items, 1 gets five, and any larger value
     * gets four. A negative value would pass the level <= 1 test and get the add-user item, but
     * not add-dealer.
     */
    private int level = 2;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tem_treasure_manager, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTemTreasureManagerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into event-bus delivery. Without it onSellLevel is
        // never called and level stays 2.
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onSellLevel(IntEvent event) {
        // This runs on the main thread, so level is written on the same thread that reads it in
        // the click handlers.
        level = event.getValue();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topBar.r(getString(R.string.tem_title));
        topBar.g(R.drawable.ic_add, 0).setOnClickListener(this::showAddPopup);
        topBar.c(R.string.tem_change_user_title, 1).setOnClickListener(v -> changeUser());

        mTabSegment.e0();
        mTabSegment.I(new QMUITabSegment.Tab(getString(R.string.tem_subtitle_device)));
        mTabSegment.I(new QMUITabSegment.Tab(getString(R.string.tem_subtitle_station)));
        mTabSegment.a0();
        // The pages are added in the same order as the tabs above, so tab i shows
        // fragments.get(i).
        fragments.add(new TemTreasureFragment());
        fragments.add(new BaseStationFragment());
        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay created
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(1);
        // The child fragment manager nests the pages under this fragment, so they follow its
        // lifecycle rather than the activity's.
        mViewPager.setAdapter(new RelationTabPagerAdapter(getChildFragmentManager(), fragments));
        mViewPager.setCurrentItem(0);
        mTabSegment.k0(mViewPager, false);
        mTabSegment.setMode(1);
    }

    /**
     * Both targets open in SubMainActivity with null arguments, so they receive nothing from this
     * fragment.
     */
    private void changeUser() {
        if (level == 0) {
            SubMainActivity.start(getContext(), TemTreaDealerFragment.class, null);
        } else if (level == 1) {
            SubMainActivity.start(getContext(), TemTreaClientFragment.class, null);
        }
    }

    /** Positions 0-3 as in the junior manager; 4 adds a user and 5 a dealer, for the levels that may. */
    private void showAddPopup(View v) {
        ItemRecyclerViewPoupWindow.Builder builder = new ItemRecyclerViewPoupWindow.Builder(getContext())
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_device_title)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_notifications_off_blue_24dp, getString(R.string.tem_alarm_off)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_notifications_blue_24dp, getString(R.string.tem_alarm_on)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_base_add)));
        // Items are appended in order. For level 1 the list has positions 0-4 and onPopupItemClick
        // never sees 5; for level 2 it stops at 3.
        if (level <= 1) {
            builder.addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_user)));
        }
        if (level == 0) {
            builder.addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_sell)));
        }
        // The popup is anchored to the tapped top-bar view passed in as v.
        builder.setOnItemClickListener(this::onPopupItemClick).build().showPopupWindow(v);
    }

    private void onPopupItemClick(BasePopupWindow pop, int position) {
        // Positions follow the order of the addOneData calls in showAddPopup, so inserting an item
        // there shifts every later case here.
        if (position == 0 || position == 3) {
            Bundle bundle = new Bundle();
            // One target fragment serves both adds. isAddBase is true only for position 3, the
            // base-station item.
            bundle.putBoolean("isAddBase", position == 3);
            SubMainActivity.start(getContext(), AddTemTreaureFragment.class, bundle);
        } else if (position == 1) {
            // Position 1 is the alarm-off item and sends "1"; position 2, alarm on, sends "0".
            mPresenter.deleteRecord(getContext(), "1");
        } else if (position == 2) {
            mPresenter.deleteRecord(getContext(), "0");
        } else if (position == 4) {
            showPhoneDialog(getString(R.string.tem_add_user), "1");
        } else if (position == 5) {
            showPhoneDialog(getString(R.string.tem_add_sell), "0");
        }
        // This runs for every position, including unmatched ones, so the popup always closes.
        pop.dismissWithOutAnimate();
    }

    /** The new user's or dealer's phone; sellLevel 1 adds a user, 0 a dealer. */
    private void showPhoneDialog(String title, String sellLevel) {
        final CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(title).setPlaceholder(getString(R.string.relation_add_superior_edit_hint))
                .setInputType(InputType.TYPE_CLASS_PHONE)
                .addAction(getString(R.string.common_cancel), (dialog, index) -> dialog.dismiss())
                .addAction(getString(R.string.common_sure), (dialog, index) -> {
                    // builder is final so that this listener can read its edit text when the
                    // button is pressed.
                    String phone = builder.getEditText().getText().toString().trim();
                    // The check counts characters after trimming only the ends. A 10-character
                    // entry shows the error and keeps the dialog open, while 11 characters that
                    // include inner spaces pass.
                    if (phone.length() == 11) {
                        dialog.dismiss();
                        mPresenter.submitStation(getContext(), sellLevel, phone);
                    } else {
                        showMessage(getString(R.string.relation_add_phone_error_hint));
                    }
                });
        builder.show();
    }

    @Override
    public void onBaseStationOperated(int status, String message, boolean success) {
        // On failure the fixed tem_change_fail_server string is shown in place of the server's
        // message.
        showMessage(success ? message : getString(R.string.tem_change_fail_server));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The fragment closes through the host activity's back handling.
        getActivity().onBackPressed();
    }
}
