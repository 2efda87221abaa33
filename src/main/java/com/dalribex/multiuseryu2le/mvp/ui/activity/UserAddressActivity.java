/*
 * Shows the user's delivery addresses in a pull-to-refresh list, where a row can be picked, added,
 * edited, deleted or marked as the default. initData sets up the top bar, the refresh layout, the
 * load-state view and the adapter, then asks UserAddressPresenter for the list. Replies come back
 * through showAddressList, showDeleteResult and showSaveResult, which change addressList in place
 * for the adapter to redraw. Tapping a row returns that row to the caller with result code 14. Add
 * and edit both open AddOrEditAddressActivity with request code 7, and a result of 15 triggers a
 * reload and a success tip.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.AddressContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.RecycleViewDivider;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerUserAddressComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.UserAddressPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.UserAddressAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.m_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.c_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 收货地址，列表
 */
public class UserAddressActivity extends BaseActivity<UserAddressPresenter> implements AddressContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Shared with UserAddressAdapter by reference, so it is changed in place with clear, addAll
     * and remove and never replaced. notifyDataSetChanged is then enough to redraw.
     */
    private List<AddressEntity> addressList = new ArrayList<>();
    private UserAddressAdapter adapter;
    /**
     * Set by showSaveResult to the row last made default. It stays -1 until that happens.
     */
    private int selectedPosition = -1;
    private QMUITipDialog confirmDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter has to exist before loadAddresses runs, because showAddresses calls
        // adapter.notifyDataSetChanged once a reply arrives.
        initTopBar();
        initRefresh();
        initLoadView();
        initAdapter();
        loadAddresses();
    }

    private void initAdapter() {
        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAddressAdapter(this, addressList);
        mRecyclerView.setAdapter(adapter);
        // The scale-in animation plays only the first time each row appears, not again on later
        // rebinds while scrolling.
        adapter.setAnimationFirstOnly(true);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_for_recycler));
        //列表内控件的点击事件
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // The position i indexes addressList directly, so the default, edit and delete actions
            // all act on that same entry.
            switch (view.getId()) {
                case R.id.tv_address_default:
                    //设为默认
                    setDefaultAddress(i);
                    break;
                case R.id.tv_address_edit:
                    //编辑
                    Intent in_edit = new Intent(UserAddressActivity.this, AddOrEditAddressActivity.class);
                    in_edit.putExtra("isEdit", true);
                    // The entity is sent as a Serializable extra, as in onAddressItemClick. The
                    // editor reports back with request code 7, and onActivityResult handles that.
                    in_edit.putExtra("data", addressList.get(i));
                    startActivityForResult(in_edit, 7);
                    break;
                case R.id.tv_address_del:
                    //删除
                    confirmDelete(i);
                    break;
            }
        });
        //列表的点击事件
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onAddressItemClick(baseQuickAdapter, view, i));

    }

    private void onAddressItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Puts the tapped entity under "data" in the extras of the intent that started this
        // screen. It then sets result code 14 and closes, so the caller receives the chosen
        // address.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",addressList.get(i));
        setResult(14,getIntent().putExtras(bundle));
        finish();
    }

    private void setDefaultAddress(int i) {
        // The id is sent as a string, together with the row index. showSaveResult later takes a
        // row index to mark as default.
        mPresenter.setDefaultAddress(this, addressList.get(i).getId() + "", i);
    }

    private void confirmDelete(int i) {
        // Asks before deleting. Only the second action goes on to deleteAddress; the cancel action
        // just closes the dialog.
        new b_2.h_2(this)
                .setTitle(R.string.common_title_hint)
                .d("确定删除该地址么？")
                .addAction(R.string.common_cancel, new c_2.b_2() {
                    @Override
                    public void onClick(b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确认删除", 2, new c_2.b_2() {
                    @Override
                    public void onClick(b_2 dialog, int index) {
                        dialog.dismiss();
                        // The dialog is closed before the request goes out. Here i is the position
                        // captured when the dialog was built.
                        deleteAddress(i);
                    }
                })
                .show();
    }

    private void deleteAddress(int i) {
        // Sends the row's id and current state, both as strings, and its index. showDeleteResult
        // removes rows by that kind of index.
        mPresenter.updateAddress(this, addressList.get(i).getId() + "", addressList.get(i).getState() + "", i);
    }

    private void initRefresh() {
        // Only pull-down refresh is used. Each refresh reloads the whole list, so there is no
        // paging.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAddresses();
            }
        });
    }

    /**
     * 自定义空布局
     */
    private void initLoadView() {
        // Stays in LOADING until showAddresses sets SUCCESS, EMPTY or ERROR. The reload callback
        // goes back to LOADING and fetches again.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadAddresses();
            }
        });
    }

    private void initTopBar() {
        //导航栏
        mTopBar.a().setOnClickListener(v -> UserAddressActivity.this.killMyself());
        mTopBar.q(R.string.integral_address_title);
        // Adding uses isEdit false but the same request code 7 as editing, so onActivityResult
        // treats both the same way.
        mTopBar.h(R.string.integral_market_address_add, 0).setOnClickListener(v -> {
            //点击添加
            Intent intent = new Intent(UserAddressActivity.this, AddOrEditAddressActivity.class);
            intent.putExtra("isEdit", false);
            UserAddressActivity.this.startActivityForResult(intent, 7);
        });
        m_2.u(this);
    }

    /**
     * 刷新地址列表
     */
    private void loadAddresses() {
        // The first load, pull-to-refresh, reload and a finished add or edit all come through
        // here. The presenter answers through showAddressList.
        mPresenter.loadAddressList();
    }


    @Override
    public void showAddressList(List<AddressEntity> list) {
        showAddresses(list);
    }

    private void showAddresses(List<AddressEntity> list) {
        // A null list counts as a failed load: the view shows ERROR and the refresh ends as
        // unsuccessful. An empty list shows EMPTY without clearing addressList.
        if (list != null) {
            if (list.size() > 0) {
                addressList.clear();
                addressList.addAll(list);
                adapter.notifyDataSetChanged();
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            } else {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }
            mSwipeRefresh.finishRefresh(true);
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void showDeleteResult(int i) {
        // -1 means there is no row to remove, but the list is still redrawn.
        if (i != -1) {
            addressList.remove(i);
        }
        //只剩一个地址时，将其设为默认地址
        if (addressList.size() == 1) {
            addressList.get(0).setState(0);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves state 0 to position; every other row is reset to 1. position must still be valid in
     * addressList.
     */
    @Override
    public void showSaveResult(int position) {
        //上一个默认地址
        for (AddressEntity address : addressList) {
            // Example: states [0,1,1] with position 2 become [1,1,1] after this loop, then [1,1,0]
            // once the chosen row is set.
            address.setState(1);
        }
        //选中项
        addressList.get(position).setState(0);
        // Only recorded here. The redraw below is what shows the new default.
        selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 7 with result 15 counts as a finished add or edit. Any other result, a
        // cancel included, leaves the list unchanged.
        if (requestCode == 7 && resultCode == 15) {
            //添加或编辑成功后刷新列表
            loadAddresses();
            showQMUITipDialog(true, "操作成功");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component, with this activity as the view that receives the
        // presenter's callbacks, and injects this activity into it.
        DaggerUserAddressComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Uses one shared loading dialog; hideLoading closes that same dialog.
        LoadingDialogManager.getInstance().showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here and never reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showQMUITipDialog(boolean isSuccess, String s) {
        Preconditions.checkNotNull(s);
        QMUITipDialog loadingDialog = new QMUITipDialog.a_2(this)
                .c(isSuccess ? 2 : 3)
                .d(s)
                .a();
        // Delay example: "操作成功" has 4 characters, which gives 800 ms. A 30-character text would
        // give 6000 ms, which is capped at 5000.
        loadingDialog.show();

        // Dialog 不会自动消失，按文字长度延时关闭，最长 5000 毫秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // new Handler() with no Looper uses the calling thread's looper, so this method
                // has to run on the UI thread.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, s.length() * 200 > 5000 ? 5000 : s.length() * 200);
    }
}
