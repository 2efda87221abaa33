/*
 * Shows a screen with a top bar and two tabs, a device list and a base station list, held in a
 * lazily loaded pager. initData builds the top bar, then the tab segment, then the pager, and all
 * three steps use the views that ButterKnife bound from the layout inflated in initView. The top
 * bar's add button opens a popup list. The chosen position either opens a sub page through
 * SubMainActivity or asks the presenter to query with a flag string. The change user button leaves
 * the screen through killMyself, and presenter output reaches the user through showMessage,
 * launchActivity and the loading dialog methods.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.contract.StationContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.JuniorTemTreasureManagerComponentImpl;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemRecyclerEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorTemTreasureManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.RelationTabPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.ItemRecyclerViewPoupWindow;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class JuniorTemTreasureManagerFragment extends BaseFragment<JuniorTemTreasureManagerPresenter> implements StationContract.View2 {

    /**
     * Filled by JuniorTemTreasureManagerFragment_ViewBinding after initView and set to null on
     * unbind, so these fields are valid only while the view exists.
     */
    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.status_bar) LinearLayout mStatusBar;
    @BindView(R.id.tabSegment) QMUITabSegment mTabSegment;
    @BindView(R.id.viewpager_relation) LazyViewPager mViewPager;

    /**
     * Page order sets the pager positions: index 0 holds TemTreasureFragment and index 1 holds
     * BaseStationFragment, matching the device tab and the station tab added in setupTabSegment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LazyFragmentPagerAdapter relationTabPagerAdapter;
    private ImageButton add_menu;
    /**
     * Created only when null, so a later setupViewPager call on the same object reuses the
     * existing page fragments.
     */
    private TemTreasureFragment temTreasureFragment;
    private BaseStationFragment baseStationFragment;

    /**
     * Chooses which extra entries showAddPopup appends; with the value 2, neither the level 0
     * branch nor the level 1 branch matches, so the popup shows only its five base entries.
     */
    private int level =  2;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tem_treasure_manager, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component, with this fragment as the contract view,
        // then injects this fragment's dependencies.
        JuniorTemTreasureManagerComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void setupTopBar() {
        // A title argument overrides the tem_title default; the default passed to getString also
        // covers a title key whose stored value is null.
        if (getArguments() != null &&
                getArguments().containsKey("title")) {
            topBar.r(getArguments().getString("title", getString(R.string.tem_title)));
        } else {
            topBar.r(getString(R.string.tem_title));
        }
        add_menu = topBar.g(R.drawable.ic_add, 0);
        // The popup opens anchored to this button, because onAddClick passes the clicked view on
        // to showAddPopup.
        add_menu.setOnClickListener(this::onAddClick);

        setupTopBarRightButton();
    }

    public void setupTopBarRightButton(){
        topBar.m();
        // Clicking the change user button behaves like pressing back, through killMyself.
        topBar.c(R.string.tem_change_user_title, 1).setOnClickListener(this::onChangeUserClick);
    }

    private void setupTabSegment(){
        mTabSegment.e0();
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(false);

        // Tab order must match the page order in setupViewPager: the device tab comes first and
        // the station tab second.
        QMUITabSegment.Tab tabInfoTem = new QMUITabSegment.Tab(getString(R.string.tem_subtitle_device));
        QMUITabSegment.Tab tabInfoStation = new QMUITabSegment.Tab(getString(R.string.tem_subtitle_station));
        mTabSegment.I(tabInfoTem);
        mTabSegment.I(tabInfoStation);
        mTabSegment.a0();
    }

    private void setupViewPager(){
        if (temTreasureFragment == null) {
            temTreasureFragment = new TemTreasureFragment();
        }
        if (baseStationFragment == null) {
            baseStationFragment = new BaseStationFragment();
        }
        mViewPager.setOffscreenPageLimit(1);
        fragments.add(temTreasureFragment);
        fragments.add(baseStationFragment);
        // The child fragment manager ties both pages to this fragment's lifecycle rather than to
        // the activity's.
        relationTabPagerAdapter = new RelationTabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(relationTabPagerAdapter);
        // Opens on page 0, the TemTreasureFragment device list.
        mViewPager.setCurrentItem(0);
        mTabSegment.k0(mViewPager, false);
        mTabSegment.setMode(1);
        mTabSegment.H(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void a(int i) {
                mTabSegment.W(i);
            }

            @Override
            public void b(int i) {

            }

            @Override
            public void c(int i) {
                mTabSegment.W(i);
            }

            @Override
            public void d(int i) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupTopBar();
        setupTabSegment();
        setupViewPager();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException before any toast is built.
        Preconditions.checkNotNull(message);
        ToastUtil.showLongToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Leaves this screen through the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    private void onAddClick(View v){
        showAddPopup(v);
    }

    /**
     * The position indexes the entries in the order showAddPopup adds them: 0 add device, 1 alarm
     * off, 2 alarm on, 3 add base station, 4 micro base station wifi. Positions 1 and 2 differ
     * only in the flag string they pass, "1" or "0".
     */
    private void onPopupItemClick(BasePopupWindow pop, int position){
        if (position == 0){
//            跳转到添加固定装备
            Bundle bundle = new Bundle();
            // Positions 0 and 3 open the same AddTemTreaureFragment page, and this flag is their
            // only difference: false here, true for position 3.
            bundle.putBoolean("isAddBase", false);
            SubMainActivity.start(getContext(), AddTemTreaureFragment.class, bundle);
        }else if (position == 1) {
//            撤防
            mPresenter.queryTreasure(getContext(), "1");
        }else if (position == 2) {
//            布防
            mPresenter.queryTreasure(getContext(), "0");
        }else if (position == 3) {
//           添加基站
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAddBase", true);
            SubMainActivity.start(getContext(), AddTemTreaureFragment.class, bundle);
        }else if (position == 4) {
//           微基站设置页面
            SubMainActivity.start(getContext(), MicroBaseStationWifiFragment.class, null);
        }

        // Runs after every branch, and also for positions that match none of them, so any
        // selection closes the popup.
        pop.dismissWithOutAnimate();
    }

    private void onChangeUserClick(View v){
        killMyself();
    }

    /**
     * Creates the fragment with no arguments, so setupTopBar falls back to the tem_title string.
     */
    public static JuniorTemTreasureManagerFragment newInstance() {
        return new JuniorTemTreasureManagerFragment();
    }

    @Override
    public void showStationResult(int reqCode, final String data, boolean isRefresh) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The five base entries, in this order, define positions 0 to 4 as handled by
     * onPopupItemClick; any entries appended after them start at position 5.
     */
    private void showAddPopup(View v) {
        ItemRecyclerViewPoupWindow.Builder builder = new ItemRecyclerViewPoupWindow.Builder(getContext())
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_device_title)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_notifications_off_blue_24dp, getString(R.string.tem_alarm_off)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_notifications_blue_24dp, getString(R.string.tem_alarm_on)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_base_add)))
                .addOneData(new ItemRecyclerEntity(R.drawable.ic_wifi_24dp, getString(R.string.micro_base_wifi_title)))
                ;

        // Level 0 appends add user and add sell at positions 5 and 6, and level 1 appends add user
        // at position 5.
        if (level == 0) {
            builder.addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_user)));
            builder.addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_sell)));
        }else if (level == 1){
            builder.addOneData(new ItemRecyclerEntity(R.drawable.ic_add_circle_blue_24dp, getString(R.string.tem_add_user)));
        }

        // The listener receives the popup itself, so onPopupItemClick can dismiss it after acting
        // on the chosen position.
        builder.setOnItemClickListener(this::onPopupItemClick)
                .build()
                .showPopupWindow(v);

    }
}
