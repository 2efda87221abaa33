/*
 * Lists users loaded by the presenter, filters them with a debounced search, and on confirmation
 * asks the presenter to switch to the selected one. initData wires the views and calls
 * loadUserList(0); showTemUsers fills both adapter h and the filter source i. A successful switch
 * arrives in onTemUserSaved, which opens TemTreaClientFragment with the selected user as its
 * "user" argument, stores the returned phone and sets app state 3. Flag g then makes onResume
 * repeat a queryTreasure for the same selection.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreaDealerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.TemSellUserAdapter;
import com.dalribex.multiuseryu2le.di.component.DaggerTemTreaDealerComponent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.contract.TemUserListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 修改临时推的操作对象，切换为当前的经销商。
 */
public class TemTreaDealerFragment extends BaseFragment<TemTreaDealerPresenter> implements TemUserListContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_search)
    EditText mEdSearch;

    /**
     * Adapter and holder of the selection. It is created in initRecyclerView, which initData runs
     * before any load, and is read again in onResume after a switch.
     */
    private TemSellUserAdapter h;
    /**
     * Passed to loadUserList; as a string it becomes "0" in onSureClick and "1" in onResume.
     */
    private int f = 0;
    /**
     * -1 表示初始值，什么都没执行过。
     * <p>
     * 1表示改变操作员成功
     */
    private int g = -1;
    /**
     * Copy of the last non-null list, used as the search source; refilled in showTemUsers.
     */
    private List<TemUserEntity> i = new ArrayList<>();
    /**
     * Message code shared by the watcher and the handler, so a pending filter request can be
     * cancelled by its what value.
     */
    private final int j = 1;
    /**
     * Runs the search filter when the delayed message arrives, with the typed text carried in obj.
     */
    private Handler k = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case j:
                    String key = (String) msg.obj;
                    filterUsers(key);
                    break;
                default:
                    break;
            }
        }
    };
    private TextWatcher l = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mEdSearch.requestFocus();
            // 延迟过滤，输入停顿后再执行
            k.removeMessages(j);
            Message message = new Message();
            message.obj = s.toString();
            message.what = j;
            k.sendMessageDelayed(message, 400);
        }
    };

    private void requestUsers(int pageNum, String rows, String userId) {
        mPresenter.queryTreasure(pageNum, rows, userId);
    }

    /**
     * Case-sensitive substring match on login name, phone or nickname. An empty key falls back to
     * the whole list i.
     */
    private void filterUsers(String key) {
        List<TemUserEntity> filterUsers = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            filterUsers = i;
        } else {
            filterUsers.clear();
            for (TemUserEntity user : i) {
                String account = user.getLogin_name();
                String phone = user.getPhone();
                String name = user.getNickname();
                if ((!TextUtils.isEmpty(key)) && (account.contains(key) || phone.contains(key)
                        || name.contains(key))) {
                    filterUsers.add(user);
                }
            }
        }
        showUsers(filterUsers);
    }

    /**
     * A non-empty result replaces the adapter data. An empty one only switches the load view to
     * empty with the hint text. mLoadView may already be cleared by unbind when a delayed filter
     * fires.
     */
    private void showUsers(List<TemUserEntity> filterUsers) {
        if (filterUsers.size() > 0) {
            //展现数据
            h.setNewData(filterUsers);
            if (mLoadView != null) {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
        } else {
            if (mLoadView != null) {
                mLoadView.setEmptyText(getString(R.string.empty_view_hint));
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }
        }
    }

    /**
     * 加载用户列表
     */
    private void loadUsers() {
        mPresenter.loadUserList(f);
    }

    /**
     * Must run before loadUsers so that h exists for showTemUsers. A row tap only records the
     * selection.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        h = new TemSellUserAdapter();
        mRecyclerView.setAdapter(h);
        h.setOnItemClickListener(this::onItemClick);
    }

    private void initLoadView() {
        //初始状态为加载中
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(this::onRetryClick);
    }

    /**
     * Load-more is off, so each load or refresh fetches the whole list in one request.
     */
    private void initRefresh() {
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * There is no optional argument here: the view returned by mTopBar.a() always gets the back
     * handler, and then the sure action and the search watcher are wired.
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(this::onTopBarBackClick);
        mTopBar.q(R.string.tem_change_dealer_title);
        mTopBar.h(R.string.common_sure, 1)
                .setOnClickListener(this::onSureClick);
        mEdSearch.addTextChangedListener(l);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        h.setSelectedPosition(position);
    }

    private void onRetryClick(View view, int state) {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        loadUsers();
    }

    /**
     * 重新刷新
     *
     * @param refreshLayout 刷新控件
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the text fires the watcher, so the delayed filter later runs with an empty key.
        mEdSearch.setText(null);
        loadUsers();
    }

    private void onTopBarBackClick(View view) {
        killMyself();
    }

    /**
     * With a selection, sends queryTreasure(1, "0", id) and waits for onTemUserSaved; without one,
     * only a toast appears.
     */
    private void onSureClick(View view) {
        if (h.getSelectedItem() != null) {// 如果选择了其一对象账户
            requestUsers(1, f + "", h.getSelectedItem().getId() + "");
        } else {
            ToastUtil.showLongToast(getContext(), getString(R.string.tem_change_user_error_hint));
        }
    }

    public static TemTreaDealerFragment newInstance() {
        TemTreaDealerFragment fragment = new TemTreaDealerFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_tem_trea_dealer, viewGroup, false);
        return view;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The adapter is created before loadUsers because showTemUsers writes to it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initLoadView();
        initRefresh();
        initRecyclerView();
        loadUsers();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    /**
     * 加载补充
     *
     * @param userList 返回的用户信息
     */
    @Override
    public void showTemUsers(List<TemUserEntity> userList) {
        // On a non-null list, the adapter shows it and i is refilled from it with addAll; the load
        // view becomes empty or success depending on the adapter size. On null, the error view
        // appears only if no rows are displayed yet, and the refresh ends as failed.
        if (userList != null) {
            h.setNewData(userList);
            i.clear();
            i.addAll(userList);
            if (h.getData().size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            mSwipeRefresh.finishRefresh(true);
        } else {
            if (h.getData().size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.ERROR);
            }
            mSwipeRefresh.finishRefresh(false);
        }
    }

    /**
     * A missing phone or a false isSuccess with status 1 only shows a failure toast and leaves g
     * unchanged. On success, g becomes 1, and the selected user is passed to
     * TemTreaClientFragment, where it becomes j, is listed first, and is matched by reference. The
     * phone is stored under "tem_junior_dealer_token" and the app state becomes 3. Status 0 resets
     * the app state to 0.
     */
    @Override
    public void onTemUserSaved(int status, String phone, boolean isSuccess) {
        if (status == 1) {
            if (phone == null || phone.isEmpty() || !isSuccess) {
                ToastUtil.showShortToast(getContext(), getString(R.string.tem_change_fail_server));
                return;
            }
            g = status;
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", h.getSelectedItem());
            SubMainActivity.start(mContext, TemTreaClientFragment.class, bundle);
            PreferenceStore.getDefault(mContext).put("tem_junior_dealer_token", phone);
            LiuYuLeApplication.getInstance().setAppState(3);
        } else if (status == 0) {
            LiuYuLeApplication.getInstance().setAppState(0);
        }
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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful switch, every resume sends queryTreasure(0, "1", id) for the
        // still-selected user; g is not reset here.
        if (g >= 0) {
            if (g == 1) {
                requestUsers(0, (f + 1) + "", h.getSelectedItem().getId() + "");
            }
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter that loadUsers and requestUsers call, with this fragment as its
        // view.
        DaggerTemTreaDealerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
