/*
 * A screen with two tabbed pages, a juniors list and a superiors list, under a top bar whose one
 * button opens an add popup for the selected tab. initData builds the top bar, then the tabs, then
 * the pager, whose tab listener relabels that button. Each time the fragment is shown again it
 * asks the presenter for teacher entries; loadRelations and showTecherList share the dataLoading
 * flag so that overlapping requests are dropped. The presenter's reply opens one accept-or-decline
 * dialog per entry, and the user's choice goes back through the presenter's bindRelation.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerRelationComponent;
import com.dalribex.multiuseryu2le.di.module.RelationModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.TecherEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.RelationTabPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.AddRelationPopWindow;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.StatusBarUtils;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import app.contract.TecherContract;

public class RelationFragment extends BaseFragment<RelationPresenter> implements TecherContract.View2 {

    @BindView(R.id.status_bar)
    LinearLayout mStatusBar;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private Button addButton;

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;

    @BindView(R.id.viewpager_relation)
    LazyViewPager mViewPager;
    /**
     * The junior page goes in first and the superior page second, so page indices 0 and 1 match
     * the tab order set in initTabSegment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LazyFragmentPagerAdapter pagerAdapter;
    private RelationJuniorFragment juniorFragment;
    private RelationSuperiorFragment superiorFragment;
    //是否正在加载
    private boolean dataLoading = false;

    /**
     * Adds the junior tab and then the superior tab, so they get indices 0 and 1; the add button
     * and the tab listener compare against those indices.
     */
    private void initTabSegment() {
        mTabSegment.e0();
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(false);
        mTabSegment.I(new QMUITabSegment.Tab(getString(R.string.relation_own_junior)));
        mTabSegment.I(new QMUITabSegment.Tab(getString(R.string.relation_own_superior)));
        mTabSegment.a0();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_relation, container, false);
    }

    private void initTopBar() {
        StatusBarUtils.fitStatusBar(getActivity(), mStatusBar);
        topBar.r(getString(R.string.bottom_video));
        // The button starts with the junior label because the pager opens on page 0.
        addButton = topBar.i(getString(R.string.relation_add_junior), 0);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab index 0 opens the add-junior popup and index 1 the add-superior popup; any
                // other index does nothing.
                if (mTabSegment.getSelectedIndex() == 0) {
                    //我的学生
                    showAddJuniorDialog();

                } else if (mTabSegment.getSelectedIndex() == 1) {
                    //我的老师

                    showAddSuperiorDialog();
                }
            }
        });
    }

    private void initViewPager() {
        // Page fragments are created only when absent, so existing instances are reused.
        if (superiorFragment == null) {
            superiorFragment = new RelationSuperiorFragment();
        }
        if (juniorFragment == null) {
            juniorFragment = new RelationJuniorFragment();
        }
        mViewPager.setOffscreenPageLimit(1);
        // These add calls fix the page order: junior at 0, superior at 1.
        fragments.add(juniorFragment);
        fragments.add(superiorFragment);
        pagerAdapter = new RelationTabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter((RelationTabPagerAdapter) pagerAdapter);
        mViewPager.setCurrentItem(0);
        mTabSegment.k0(mViewPager, false);
        mTabSegment.setMode(1);
        mTabSegment.H(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void a(int i) {
                // Relabels the add button to match the new tab, for example index 1 gives the
                // add-superior label, and leaves the label unchanged for any other index.
                mTabSegment.W(i);
                if (i == 0) {
                    addButton.setText(getString(R.string.relation_add_junior));
                } else if (i == 1) {
                    addButton.setText(getString(R.string.relation_add_superior));
                }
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


    public static RelationFragment newInstance() {
        RelationFragment fragment = new RelationFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Order matters: initTopBar must run first so that addButton exists before the tab
        // listener set up in initViewPager can change its text, and the tabs are added before the
        // pager is attached.
        initTopBar();
        initTabSegment();
        initViewPager();

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before the view is created, so the visibility mirroring is skipped until
        // then.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it starts no request.
        if (!hidden) {
            loadRelations();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerRelationComponent
                .builder()
                .appComponent(appComponent)
                .relationModule(new RelationModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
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
    public void showTecherList(List<TecherEntity> items) {
        dataLoading = false;
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                TecherEntity item = items.get(i);
                showRequestDialog(item.getId(), item.getParent_nick_name(), item.getParent_user_name());
            }

        }
    }

    @Override
    public void onRefreshComplete() {
        if (superiorFragment != null) {
            superiorFragment.loadRelationData();
        }
    }

    /**
     * 查询关系列表， 供切换到该页面时收到调用， 如果已经正在加载。则取消本次加载请求
     */
    public void loadRelations() {
        if (dataLoading) {
            return;
        }
        dataLoading = true;
        // The result comes back through showTecherList, which clears dataLoading.
        mPresenter.loadTeachers(getContext());
    }

    /**
     * The entry id is final so both button listeners can capture it. Each button dismisses the
     * dialog before it sends a reply. For example, accepting entry 42 calls bindRelation with
     * "42", status "1" and 1, and declining sends status "2".
     */
    private void showRequestDialog(final int id, String nickName, String userName) {
        new QMUIDialog.h_2(getActivity())
                .setTitle(getString(R.string.relation_junior_look_request_title))
                .d(nickName + "(" + userName + ")" + "邀请你成为他（她）的学生，是否同意？\n" + getString(R.string.relation_junior_look_request_content))
                .addAction(R.string.relation_junior_look_request_no_agree, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        sendRelationRequest(id + "", "2");

                    }
                })
                .addAction(0, getString(R.string.relation_junior_look_request_agree), 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        sendRelationRequest(id + "", "1");

                    }
                })
                .show();
    }

    private void sendRelationRequest(String juniorsId, final String status) {
        // The juniorsId parameter receives the request entry's id, and the last argument is always
        // 1.
        mPresenter.bindRelation(getContext(), juniorsId, status, 1);

    }

    /**
     * 老师添加学生
     */
    private void showAddJuniorDialog() {
        final AddRelationPopWindow popWindow = new AddRelationPopWindow(getContext());
        popWindow.setTitle(getString(R.string.relation_add_junior));
        popWindow.setSubTitle(getString(R.string.relation_add_junior_add_hint));
        popWindow.setEditHint(getString(R.string.relation_add_superior_edit_hint));
        popWindow.setClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = popWindow.getEdit().getText();
                // Only the length is checked: exactly 11 characters closes the popup and passes
                // the text on. A 10-character entry shows the error toast and leaves the popup
                // open.
                if (text != null && text.length() == 11) {
                    popWindow.dismiss();

                    // The junior page does the work with the entered text.
                    juniorFragment.makeCall(text.toString());
                } else {
                    showMessage(getString(R.string.relation_add_phone_error_hint));
                }


            }
        });
        popWindow.showPopupWindow();


    }

    /**
     * 学生添加老师
     */
    private void showAddSuperiorDialog() {
        final AddRelationPopWindow popWindow = new AddRelationPopWindow(getContext());
        popWindow.setTitle(getString(R.string.relation_add_superior));
        popWindow.setSubTitle(getString(R.string.relation_add_superior_add_hint));
        popWindow.setEditHint(getString(R.string.relation_add_superior_edit_hint));

        popWindow.setClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = popWindow.getEdit().getText();
                // Uses the same 11-character rule as the add-junior popup.
                if (text != null && text.length() == 11) {
                    popWindow.dismiss();

                    // The superior page does the work with the entered text.
                    superiorFragment.queryRelationDetail(text.toString());
                } else {
                    showMessage(getString(R.string.relation_add_phone_error_hint));
                }


            }
        });
        popWindow.showPopupWindow();
    }

    @Override
    public void setData(Object message) {

    }


}
