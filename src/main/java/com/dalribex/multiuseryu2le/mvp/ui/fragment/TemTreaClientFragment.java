/*
 * Lists users that can be chosen as the new target, lets one be picked, and on confirmation asks
 * the presenter to switch to it. initData wires the top bar, load view, pull-to-refresh and list,
 * then calls loadUserList. The presenter answers through showTemUsers, which rebuilds i with the
 * user from the "user" argument (held in j) placed first, and fills adapter h. Typing in the
 * search box is debounced through Handler l and filters i in memory. A confirmed switch comes back
 * in onTemUserSaved, which stores the returned phone, updates the application state and opens
 * JuniorTemTreasureManagerFragment; g then makes onResume send a follow-up queryTreasure.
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
import com.dalribex.multiuseryu2le.di.component.DaggerTemTreaClientComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreaClientPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.TemSellUserAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.contract.TemUserContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 修改临时推的操作对象，切换为当前的子客户。
 */
public class TemTreaClientFragment extends BaseFragment<TemTreaClientPresenter> implements TemUserContract.View2 {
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
     * Adapter for the list and holder of the current selection read by onSureClick and
     * onTemUserSaved. It is null until initRecyclerView runs, so every method that touches it
     * depends on initData having run first.
     */
    private TemSellUserAdapter h;
    /**
     * Passed to loadUserList, and as a string to queryTreasure: with the value 1, onSureClick
     * sends "1" and onResume sends "2".
     */
    private int f = 1;
    /**
     * -1 表示初始值，什么都没执行过。
     * <p>
     * 1表示改变操作员成功
     */
    private int g = -1;
    /**
     * Full list from the last non-null response and the source every search filters; it is cleared
     * and rebuilt in showTemUsers.
     */
    private List<TemUserEntity> i = new ArrayList<>();
    /**
     * User from the optional "user" argument, or null. It decides which top-bar action is wired,
     * is listed first, is compared by reference in onSureClick, and picks the id and app state
     * used after a switch.
     */
    private TemUserEntity j = null;
    /**
     * Message code shared by the watcher and the handler, so a pending filter request can be
     * cancelled by its what value.
     */
    private final int k = 1;
    /**
     * Runs the search filter when the delayed message arrives, with the typed text carried in obj.
     */
    private Handler l = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case k:
                    String key = (String) msg.obj;
                    filterUsers(key);
                    break;
                default:
                    break;
            }
        }
    };
    private TextWatcher m = new TextWatcher() {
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
            l.removeMessages(k);
            Message message = new Message();
            message.obj = s.toString();
            message.what = k;
            l.sendMessageDelayed(message, 400);
        }
    };

    private void requestUsers(int pageNum, String rows, String userId) {
        mPresenter.queryTreasure(pageNum, rows, userId);
    }

    /**
     * Keeps users whose login name, phone or nickname contains the key as a case-sensitive
     * substring. An empty key falls back to the whole list i. For example, key "138" keeps every
     * user whose phone contains "138".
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
     * A non-empty result replaces the adapter data and shows the list. An empty one only switches
     * the load view to its empty state with the hint text and leaves the adapter untouched. The
     * null checks cover a delayed filter that fires after unbind has cleared mLoadView.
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
     * Must run before loadUsers so that h exists when showTemUsers arrives. Tapping a row only
     * marks it selected; nothing is sent until the sure action.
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
     * Only pull-to-refresh is active and load-more is turned off, so the list is always fetched
     * whole, by onRefresh or onRetryClick.
     */
    private void initRefresh() {
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Reads the optional "user" argument into j before anything else uses it. With j set, the view
     * returned by mTopBar.a() gets onTopBarBackClick; otherwise a view built from the
     * tem_change_to_mine string gets onChangeToMineClick. Both handlers leave the screen the same
     * way.
     */
    private void initTopBar() {
        if (getArguments() != null && getArguments().containsKey("user")) {
            j = getArguments().getParcelable("user");
        }
        if (j != null) {
            mTopBar.a().setOnClickListener(this::onTopBarBackClick);
        } else {
            mTopBar.c(R.string.tem_change_to_mine, 1).
                    setOnClickListener(this::onChangeToMineClick);
        }
        mTopBar.q(R.string.tem_change_user_title);
        mTopBar.h(R.string.common_sure, 1)
                .setOnClickListener(this::onSureClick);
        // Attached here, so every later text change schedules a filter, including the clear done
        // in onRefresh.
        mEdSearch.addTextChangedListener(m);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        h.setSelectedPosition(position);
    }

    /**
     * Follows the same path as the first load: back to the loading state, then loadUserList again.
     */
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
        // Clearing the text fires the watcher, so about 400 ms later the filter runs with an empty
        // key and shows the whole list i.
        mEdSearch.setText(null);
        loadUsers();
    }

    private void onTopBarBackClick(View view) {
        killMyself();
    }

    private void onChangeToMineClick(View view) {
        killMyself();
    }

    /**
     * Without a selection, only a toast is shown. Picking the passed-in user j (the same object,
     * compared with ==) needs no server call and opens JuniorTemTreasureManagerFragment titled
     * with its nickname. Any other user triggers queryTreasure(1, "1", id), whose result comes
     * back in onTemUserSaved.
     */
    private void onSureClick(View view) {
        if (h.getSelectedItem() != null) {// 如果选择了其一对象账户
            // 选中的是传入的用户时直接跳转
            if (h.getSelectedItem() == j) {
                Bundle bundle = new Bundle();
                bundle.putString("title", h.getSelectedItem().getNickname());
                SubMainActivity.start(mContext, JuniorTemTreasureManagerFragment.class, bundle);
            }
            else {
                requestUsers(1, f + "", h.getSelectedItem().getId() + "");
            }
        } else {
            ToastUtil.showLongToast(getContext(), getString(R.string.tem_change_user_error_hint));
        }
    }

    /**
     * Creates the fragment without arguments, so j stays null and the tem_change_to_mine action is
     * the one wired.
     */
    public static TemTreaClientFragment newInstance(int userRole) {
        TemTreaClientFragment fragment = new TemTreaClientFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_tem_trea_client, viewGroup, false);
        return view;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Order matters: the top bar reads j first, and the adapter exists before loadUsers, whose
     * answer arrives in showTemUsers.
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
        // A null list means the load failed. The error view appears only if nothing is shown yet,
        // so a failed refresh keeps the old rows. On success, i is rebuilt with j first: with j
        // set and three users returned, the list has four rows with j at position 0, so it is
        // never empty while j is set.
        if (userList != null) {
            i.clear();
            if (j != null) {
                i.add(j);
            }
            for (TemUserEntity user : userList) {
                i.add(user);
            }
            h.setNewData(i);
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
     * Status 1 is the result of a switch. A missing phone or a false isSuccess only shows a
     * failure toast and leaves g unchanged. On success, g becomes 1 so the next onResume sends a
     * follow-up query, the phone is stored under "tem_junior_token", the app state becomes 2, and
     * the manager screen opens titled with the selected nickname. Status 0 sets the app state to 0
     * without j and to 3 with it.
     */
    @Override
    public void onTemUserSaved(int status, String phone, boolean isSuccess) {
        if (status == 1) {
            if (phone == null || phone.isEmpty() || !isSuccess) {
                ToastUtil.showShortToast(getContext(), getString(R.string.tem_change_fail_server));
                return;
            }
            g = status;
            PreferenceStore.getDefault(mContext).put("tem_junior_token", phone);
            LiuYuLeApplication.getInstance().setAppState(2);
            Bundle bundle = new Bundle();
            bundle.putString("title", h.getSelectedItem().getNickname());
            SubMainActivity.start(mContext, JuniorTemTreasureManagerFragment.class, bundle);
        } else if (status == 0) {
            if (j == null) {
                LiuYuLeApplication.getInstance().setAppState(0);
            } else {
                LiuYuLeApplication.getInstance().setAppState(3);
            }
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
        // Runs only after a successful switch (g == 1) and sends queryTreasure(0, "2", id). The id
        // comes from the stored "userId" preference when j is null and from j otherwise. g keeps
        // its value, so this repeats on every later resume.
        if (g >= 0) {
            switch (g) {
                case 1:
                    if (j == null) {
                        requestUsers(0, (f + 1) + "", PreferenceStore.getDefault(mContext).getString("userId"));
                    } else {
                        requestUsers(0, (f + 1) + "", j.getId() + "");
                    }
                default:
                    break;
            }
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter that loadUsers and requestUsers call, with this fragment as its
        // view.
        DaggerTemTreaClientComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
