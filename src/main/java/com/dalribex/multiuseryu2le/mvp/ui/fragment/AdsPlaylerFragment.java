/*
 * Lists the player devices loaded through the presenter and lets the user add one by scanning a
 * code. initData sets up the top bar, the load-state layout, pull-to-refresh and the list, then
 * asks the presenter for devices. The presenter replies through showAdsDevices, which fills the
 * adapter and sets the load status. refreshDevices opens CaptureActivity, and onActivityResult
 * parses the scanned JSON into imei, width and height. showAddAdsDialog then collects a name and
 * calls updatePlayer. Tapping a device opens AdsConfigFragment in SubMainActivity, with that
 * device passed as the "ads" parcelable.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.AdsDeviceContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.activity.CaptureActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerAdsPlaylerComponent2;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AdsPlaylerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AdsDeviceAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.AddRelationPopWindow;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class AdsPlaylerFragment extends BaseFragment<AdsPlaylerPresenter> implements AdsDeviceContract.View2 {
    /**
     * These view fields are filled by AdsPlaylerFragment_ViewBinding from the inflated layout and
     * are null again after its unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView; showAdsDevices and the item click both read it, so it must
     * exist before any device data arrives.
     */
    private AdsDeviceAdapter adapter;
    /**
     * Created on the first getDevicePermissions call and reused on every later call.
     */
    private RxPermissions rxPermissions;

    public static AdsPlaylerFragment newInstance() {
        AdsPlaylerFragment fragment = new AdsPlaylerFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view; inject then fills the
        // presenter that every load and save call goes through.
        DaggerAdsPlaylerComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ads_playler, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views are set up before loadAdsList so the presenter's reply can reach the adapter,
        // the refresh layout and the load view.
        initTopBar();
        initLoadView();
        initRefresh();
        initRecyclerView();

        loadAdsList();
    }

    private void initTopBar() {
        // The view returned by a() closes this screen through killMyself, and q is given the title
        // resource.
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mTopBar.q(R.string.ads_title);

        // The view from g with the add icon starts the add flow by asking the presenter for
        // permissions with this context.
        mTopBar.g(R.drawable.ic_add, 1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.requestPermissions(getContext());
                    }
                });
    }

    private void initLoadView() {
        // The reload listener puts the layout back into LOADING and refetches; the final SUCCESS
        // leaves the list area shown until showAdsDevices sets a status.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadAdsList();
            }
        });

        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }

    private void initRefresh() {
        // Only pull-down refresh is active because load-more is disabled; each refresh refetches
        // the whole list, and showAdsDevices ends it with finishRefresh.
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadAdsList();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdsDeviceAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the entry from the adapter field, not from the callback parameter. The
                // cast throws ClassCastException if the entry is not Parcelable. AdsConfigFragment
                // receives the entry under the key "ads".
                bundle.putParcelable("ads", (Parcelable) AdsPlaylerFragment.this.adapter.getData().get(position));
                SubMainActivity.start(getContext(),AdsConfigFragment.class,bundle);
            }
        });
    }

    private void loadAdsList() {
        mPresenter.loadPlayerDevices(getContext());
    }

    /**
     * imei, width and height come from the scanned code; the sure-button listener captures them
     * unchanged.
     */
    private void showAddAdsDialog(String imei, String width, String height) {
        final AddRelationPopWindow popWindow = new AddRelationPopWindow(getContext());
        popWindow.setTitle(getString(R.string.common_title_hint));
        popWindow.setSubTitle(getString(R.string.ads_name_hint));
        popWindow.setEditHint(getString(R.string.ads_name_hint));

        popWindow.setClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = popWindow.getEdit().getText();
                // Rejects a null text or one longer than 10 characters, and the popup stays open;
                // an empty name passes. For example, an 11-character name shows the error hint,
                // while a 10-character name is sent.
                if (text == null || text.length() > 10) {
                    showMessage(getString(R.string.ads_name_error_hint));
                } else {
                    // The popup is dismissed before updatePlayer is called, so it closes whatever
                    // the call's outcome.
                    popWindow.dismiss();
                    mPresenter.updatePlayer(getContext(), imei, width, height, text.toString());
                }
            }
        });

        popWindow.showPopupWindow();
    }

    /**
     * Null data sets status 13 and an empty list sets 12. A non-empty list replaces the adapter's
     * data and shows it (status 11); any refresh in progress ends.
     */
    @Override
    public void showAdsDevices(List<AdsDeviceEntity> data) {
        // Any running pull-down refresh ends first, whatever the data; on an empty or null list
        // the adapter keeps its previous entries.
        mSwipeRefresh.finishRefresh();
        if (data != null) {
            if (data.size() > 0) {
                adapter.setNewData(data);
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            } else {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    public void showDeviceEmpty() {
        // autoRefresh starts the refresh animation and fires the listener set in initRefresh,
        // which reloads the list.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mSwipeRefresh.autoRefresh();
    }

    @Override
    public RxPermissions getDevicePermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void refreshDevices() {
        // onActivityResult checks for request code 19, so the two values must change together.
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), 19);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scan request that returns result code 161 is handled; every result still
        // reaches super.
        if (requestCode == 19 && resultCode == 161) {
            String qr_scan_result = data.getExtras().getString("qr_scan_result");
            Log.i(TAG, qr_scan_result);
            try {
                JsonParser parser = new JsonParser();
                // The scanned text must be a JSON object holding imei, width and height.
                // getAsString accepts strings or numbers, so {"width":1080} yields "1080".
                // Non-JSON text, a non-object or a missing key throws, the catch below swallows
                // it, and no dialog appears.
                JsonObject jsonObject = parser.parse(qr_scan_result).getAsJsonObject();
                String imei = jsonObject.get("imei").getAsString();
                String width = jsonObject.get("width").getAsString();
                String height = jsonObject.get("height").getAsString();
                showAddAdsDialog(imei, width, height);
            } catch (Exception e) {
                //如果捕获到异常，就说明解析失败了，没有按照我们规定的数据格式（如有的二维码就不是json格式）
                System.out.println(TAG + ":解析数据出错，请检查代码");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager instance, so hideLoading dismisses the dialog shown
        // here.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a long toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showLongToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts it through ArmsUtils instead of this fragment.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Leaves through the host activity's back handling rather than by removing the fragment
        // directly.
        getActivity().onBackPressed();
    }

    @Override
    public void setData(@Nullable Object eventBean) {

    }
}
