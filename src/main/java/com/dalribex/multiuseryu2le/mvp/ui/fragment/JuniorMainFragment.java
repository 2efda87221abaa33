/*
 * Builds a two-page screen: a top bar titled with the "data" argument, a tab segment with two
 * tabs, and a lazy view pager holding a home page and a treasure page. initData runs four setup
 * steps in a fixed order, and the tab positions must match the page order in the fragments list.
 * Choosing tab 1 calls addAdminButton and tells the treasure page it is shown. onDestroy clears a
 * stored token and sets the app state to 0. JuniorMainFragment_ViewBinding fills the three view
 * fields.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.LaunchContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.di.component.JuniorMainComponentImpl;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorMainPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.RelationTabPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明:
 *  亲情关系-下级
 */
public class JuniorMainFragment extends BaseFragment<JuniorMainPresenter> implements LaunchContract.View2{

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.viewpager_relation)
    LazyViewPager mViewPager;
    /**
     * Holds the RelationTabPagerAdapter built in setupViewPager; it is cast back to that type when
     * set on the pager.
     */
    private LazyFragmentPagerAdapter pagerAdapter;
    /**
     * Both pages are created only if still null, so later calls reuse the same instances.
     */
    private JuniorHomeFragment homeFragment;
    private JuniorTemTreasureFragment temTreasureFragment;
    /**
     * Page order must match the tab order: index 0 is the home page and index 1 is the treasure
     * page, as the selection listener assumes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Appended to the top bar title after "--".
     */
    private String argData;

    /**
     * Attaches no arguments, but loadArguments calls getString on getArguments(), so a Bundle must
     * be set before initData runs.
     */
    public static JuniorMainFragment newInstance() {
        JuniorMainFragment fragment = new JuniorMainFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_junior_main, container, false);
        return view;

    }

    /**
     * Runs when tab 1 is selected. A click on the added view opens BaseStationFragment inside
     * SubMainActivity with no extra data.
     */
    public void addAdminButton() {
        mTopBar.n();
        mTopBar.g(R.mipmap.ic_tem_admin, 1)
                .setOnClickListener(v -> {
                    SubMainActivity.start(getContext(), BaseStationFragment.class, null);

                });
    }

    /**
     * Order matters: argData is read before setupTopBar builds the title, and the tabs exist
     * before setupViewPager links the tab segment to the pager.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadArguments();
        setupTopBar();
        setupTabSegment();
        setupViewPager();
    }

    private void loadArguments() {
        // If the "data" key is absent, argData is null and the title ends in "--null".
        argData = getArguments().getString("data");
    }

    private void setupTabSegment() {
        mTabSegment.e0();
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(false);
        // First tab, labelled with the app name, pairs with page 0 (home).
        QMUITabSegment.k_2 tabItemFamily = new QMUITabSegment.k_2(getString(R.string.app_name)
        );
        mTabSegment.I(tabItemFamily);
        // Second tab pairs with page 1 (treasure).
        QMUITabSegment.k_2 tabItemDynamic = new QMUITabSegment.k_2(getString(R.string.tem_title)
        );
        mTabSegment.I(tabItemDynamic);
        mTabSegment.a0();
    }

    private void setupTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back press is handed to the host activity.
                getActivity().onBackPressed();
            }
        });
        // For argData "A", the title is the junior relation string followed by "--A".
        mTopBar.r(getString(R.string.relation_own_junior)+"--"+argData);
    }


    private void setupViewPager() {
        if (homeFragment == null) {
            homeFragment = new JuniorHomeFragment();
        }
        if (temTreasureFragment == null) {
            temTreasureFragment = JuniorTemTreasureFragment.newInstance();
        }
        mViewPager.setOffscreenPageLimit(1);
        fragments.add(homeFragment);
        fragments.add(temTreasureFragment);
        // Uses the child fragment manager, so the pages live inside this fragment's lifecycle.
        pagerAdapter = new RelationTabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter((RelationTabPagerAdapter) pagerAdapter);
        mViewPager.setCurrentItem(0);

        mTabSegment.k0(mViewPager, false);

        mTabSegment.setMode(1);//填满模式

        mTabSegment.H(new QMUITabSegment.i_2() {//选中监听
            @Override
            public void a(int index) {
                mTabSegment.W(index);
                // Indexes follow the fragments list: 0 is home, 1 is treasure.
                if (index == 0) {
                    mTopBar.n();
                } else if(index == 1){
                    addAdminButton();
                    if (temTreasureFragment != null){
                        // Called by hand so the treasure page reacts as if shown each time its tab
                        // is chosen.
                        temTreasureFragment.onHiddenChanged(false);
                    }
                }

            }

            @Override
            public void b(int index) {

            }

            @Override
            public void c(int index) {
                mTabSegment.W(index);
            }

            @Override
            public void d(int index) {

            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void showLoading() {
        // Uses the shared instance, which hideLoading later dismisses.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }


    @Override
    public void onDestroy() {
        // Clears the stored "junior_token" by writing an empty string and resets the app state
        // before the superclass teardown.
        PreferenceStore.getDefault(getContext()).put("junior_token", "");
        LiuYuLeApplication.getInstance().setAppState(0);
        super.onDestroy();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this fragment as the view, then injects
        // into this fragment.
        JuniorMainComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
