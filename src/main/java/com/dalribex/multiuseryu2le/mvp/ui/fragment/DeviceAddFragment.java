/*
 * Lets the user enter or scan a serial number, search for devices that can be added, tick some of
 * them, pick a pond and submit. Typing, or a scan result, that reaches 15 characters calls
 * searchDevices, which asks the presenter for a list. The presenter answers through
 * showDeviceList, which refills deviceList, the list the adapter displays. Row taps flip each
 * entry's selector flag and the pond dialog sets selectedPondIndex. addDevice reads both to build
 * the comma-separated id string it sends to the presenter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.DeviceListContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.google.zxing.activity.CaptureActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DeviceAddFragmentComponent;
import com.dalribex.multiuseryu2le.di.module.DeviceAddModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.DeviceAddPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.DeviceAddAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceAddFragment extends BaseFragment<DeviceAddPresenter> implements DeviceListContract.View2 {

    /**
     * These fields are assigned by DeviceAddFragment_ViewBinding from the ids given here and set
     * back to null by its unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;                   //	顶部bar
    @BindView(R.id.edit_device_serial_no)
    EditText mEdImei;                           //  终端设备序列号
    @BindView(R.id.device_add_scan)
    ImageView mImgScan;                         //  扫描二维码
    @BindView(R.id.spinner_selector_pond)
    TextView mSpinner;                          //  鱼塘选择
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;                   //  空布局显示
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;           //  下拉刷新
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;                 //  设备列表显示

    /**
     * Created in initRecyclerView; until then any code that touches it, such as the text watcher,
     * would find it null.
     */
    private DeviceAddAdapter deviceAdapter = null;
    /**
     * This one instance is handed to the adapter and is only ever changed in place with clear and
     * addAll, so the adapter keeps showing its contents; assigning a new list here would leave the
     * adapter on the old one.
     */
    private List<DeviceOriginalEntity.DeviceListBean> deviceList = new ArrayList<DeviceOriginalEntity.DeviceListBean>();
    private ArrayList<HomeDataEntity.PondDataEntity> pondList = null;

    /**
     * -1 means no pond chosen yet, and addDevice rejects that; otherwise it is the dialog row
     * index, used directly as an index into pondList.
     */
    private int selectedPondIndex = -1;                      //  选中的鱼塘索引
    /**
     * Built on the first showPondDialog call and then reused, so its row labels reflect pondList
     * as it was at that moment.
     */
    private QMUIDialog pondDialog = null;                    //  鱼塘选择对话框
    private RxPermissions permissions = null;

    private View rootView;

    /**
     * 解析参数
     */
    private void readArguments() {
        // Expects a Parcelable ArrayList under "data"; showPondDialog and addDevice read pondList
        // without a null check, so the caller must supply it.
        this.pondList = getArguments().getParcelableArrayList("data");
    }

    /**
     * 搜索可添加的设备
     */
    private void searchDevices() {
        com.qmuiteam.qmui.util.g_2.a(rootView);
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mPresenter.loadDeviceList(getContext(), mEdImei.getText().toString().trim());
    }

    /**
     * 初始化设备列表显示RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the deviceList instance itself, so refilling that list and then
        // notifying updates the rows.
        deviceAdapter = new DeviceAddAdapter(getContext(), deviceList);
        mRecyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setAnimationFirstOnly(false);
        deviceAdapter.setAdapterAnimation(new ScaleInAnimation());
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> toggleDeviceSelection(adapter, view, position));
    }

    /**
     * 输入终端设备序列号变化事件
     */
    private void initImeiInput() {
        mEdImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves 15 or more characters starts a new search, so each
                // further keystroke past 15 searches again; shorter input drops the current rows
                // and shows the empty state. Example: pasting a 15-digit number searches once, and
                // deleting one digit clears the list.
                if (s.length() >= 15) {
                    searchDevices();
                } else {
                    deviceList.clear();
                    deviceAdapter.notifyDataSetChanged();
                    mLoadView.setStatus(LoadDataLayout.EMPTY);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 空布局
     */
    private void initLoadView() {
        mLoadView.setReloadBtnVisible(true);
        mLoadView.setEmptyImage(R.mipmap.alarm_bg_no);
        mLoadView.setEmptyText(getString(R.string.device_add_no_input_hint));
        mLoadView.setStatus(LoadDataLayout.EMPTY);
        // Reload repeats the search with whatever is currently typed, even when it is shorter than
        // 15 characters.
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                searchDevices();
            }
        });
    }

    /**
     * 下拉刷新设置
     */
    private void initSwipeRefresh() {
        // Only pull-down refresh is enabled; a pull runs searchDevices, and showDeviceList ends
        // the refresh animation when a non-null list arrives.
        mSwipeRefresh.setEnableAutoLoadMore(false);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                searchDevices();
            }
        });
    }

    /**
     * 顶部bar
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The device_add_title string, with every '+' removed, is passed to r().
        mTopBar.r(getString(R.string.device_add_title).replace("+", ""));
    }

    /**
     * 切换选择
     */
    private void toggleDeviceSelection(BaseQuickAdapter adapter, View view, int position) {
        // Flips the flag on the tapped row and redraws only that row; addDevice later collects the
        // rows whose flag is set.
        deviceList.get(position).setSelector(!deviceList.get(position).isSelector());
        deviceAdapter.notifyItemChanged(position);
    }

    public static DeviceAddFragment newInstance() {
        DeviceAddFragment fragment = new DeviceAddFragment();
        return fragment;
    }

    /**
     * 鱼塘选择对话框
     */
    private void showPondDialog() {
        int pond_count = pondList.size();

        if (pondDialog == null) {
            final String[] items = new String[pond_count];
            for (int i = 0; i < pond_count; i++) {
                items[i] = pondList.get(i).getPond_name();
            }
            // Labels are pond names in pondList order, so the clicked index is also a pondList
            // index; picking a row stores it, shows the name in mSpinner and closes the dialog.
            pondDialog = new QMUIDialog.c_2(getActivity())
                    .setTitle(R.string.device_add_pond_hint)
                    .e(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedPondIndex = which;
                            mSpinner.setText(items[which]);
                            dialog.dismiss();
                        }
                    }).create();
        }
        pondDialog.show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_device_add, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DeviceAddFragmentComponent
                .builder()
                .initialize(appComponent)
                .deviceAddModule(new DeviceAddModule(this))
                .build()
                .inject(this);
    }

    /**
     * 设置打开扫描二维码
     */
    @OnClick(R.id.device_add_scan)
    void toQRScan() {
        // This only hands the context to the presenter's permission request; the capture screen is
        // started in onDeviceSelected, and getPermissions supplies the RxPermissions instance.
        mPresenter.requestPermissions(getContext());
    }

    /**
     * 弹出鱼塘列表
     */
    @OnClick(R.id.spinner_selector_pond)
    void showPondSeletor() {
        showPondDialog();
    }

    /**
     * 设备添加
     */
    @OnClick(R.id.btn_device_add_sumit)
    void addDevice() {
        // Checks run in order: a pond is chosen, the list is not empty, and at least one row is
        // ticked; each failure shows a toast and sends nothing.
        if (selectedPondIndex < 0) {
            this.showMessage(getString(R.string.log_pond_selector_hint));
            return;
        }

        int device_count = deviceList.size();
        if (device_count <= 0) {
            this.showMessage(getString(R.string.device_add_no_selector_device));
            return;
        }

        // For each ticked row, the buffer gets its id without the first 16 characters, then each
        // comma-separated relation id cut the same way. Example: id "XXXXXXXXXXXXXXXXabc" with
        // relation "YYYYYYYYYYYYYYYYde,ZZZZZZZZZZZZZZZZfg" gives "abc,de,fg". Each part must be at
        // least 16 characters long.
        StringBuffer selectedDeviceLists = new StringBuffer();
        for (int i = 0; i < device_count; i++) {
            if (deviceList.get(i).isSelector()) {
                DeviceOriginalEntity.DeviceListBean deviceBean = deviceList.get(i);
                String device_id = deviceBean.getId();
                String device_ref = deviceBean.getRelationId();

                if (selectedDeviceLists.length() > 0) {
                    selectedDeviceLists.append("," + device_id.substring(16));
                } else {
                    selectedDeviceLists.append(device_id.substring(16));
                }

                // A relation id that is empty or the literal text "null" adds nothing.
                if (!TextUtils.isEmpty(device_ref) && !"null".equals(device_ref)) {
                    String[] tmp = device_ref.split(",");
                    for (int x = 0; x < tmp.length; x ++) {
                        selectedDeviceLists.append("," + tmp[x].substring(16));
                    }
                }
            }
        }

        if (selectedDeviceLists.length() <= 0) {
            this.showMessage(getString(R.string.device_add_no_selector_device));
            return;
        }

        String imei = mEdImei.getText().toString().trim();
        // Removes every occurrence of the typed serial followed by '_'. Example: with serial
        // "123456789012345", "123456789012345_1,123456789012345_2" becomes "1,2".
        String deviceLists = selectedDeviceLists.toString().replace(imei + "_", "");
        // The pond id is turned into text by concatenation; the id and the name both come from the
        // entry chosen in the dialog.
        mPresenter.addDevice(getContext(), mEdImei.getText().toString().trim(), pondList.get(selectedPondIndex).getId() + "", pondList.get(selectedPondIndex).getPond_name(), deviceLists);
    }

    @Override
    public RxPermissions getPermissions() {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        return permissions;
    }

    @Override
    public void onDeviceSelected() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, 19);
    }

    @Override
    public void showDeviceList(List<DeviceOriginalEntity.DeviceListBean> list) {
        // A non-null list replaces the rows and ends a running pull refresh, and any ticks on the
        // replaced entries go with them; null only switches to the empty state.
        if (list != null) {
            mSwipeRefresh.finishRefresh(true);
            mLoadView.setStatus(LoadDataLayout.SUCCESS);
            deviceList.clear();
            deviceList.addAll(list);
            deviceAdapter.notifyDataSetChanged();
        } else {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 161 for request 19, the code used in onDeviceSelected, is parsed; every
        // result still reaches super.
        if (requestCode == 19 && resultCode == 161) {
            Bundle bundle = data.getExtras();
            StringBuffer sb = new StringBuffer();
            String scan_imei = bundle.getString("qr_scan_result");
            // Two forms are accepted: text with two commas and something between them, from which
            // the part between the first and last comma is taken, or exactly 15 characters taken
            // whole. Anything else shows the not-own toast. Example: "A,123456789012345,B" yields
            // "123456789012345".
            if (scan_imei.length() >= 15) {
                if (scan_imei.contains(",") && scan_imei.length() > scan_imei.indexOf(",") && scan_imei.lastIndexOf(",") > scan_imei.indexOf(",") + 1) {
                    sb.append(scan_imei.substring(scan_imei.indexOf(",") + 1, scan_imei.lastIndexOf(",")));
                } else if (scan_imei.length() == 15) {
                    sb.append(scan_imei);
                } else {
                    this.showMessage(getString(R.string.device_add_scan_not_own));
                }
            } else {
                this.showMessage(getString(R.string.device_add_scan_not_own));
            }

            // Only a 15-character result is written. Setting the text fires the watcher from
            // initImeiInput, which starts the search. A comma form whose middle part is not 15
            // long is dropped without a message.
            if (sb.length() == 15) {
                mEdImei.setText(sb.toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 读取数据
     *
     * @param savedInstanceState savedInstanceState can be used to retrieve data
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readArguments runs first so pondList is set. initImeiInput comes before
        // initRecyclerView, so no text change may arrive before the adapter exists. The call to
        // toQRScan at the end starts the permission request as soon as the page opens.
        readArguments();
        initTopBar();
        initImeiInput();
        initLoadView();
        initSwipeRefresh();
        initRecyclerView();

        this.toQRScan();
    }


    /**
     * 接收外部传入的数据
     */
    @Override
    public void setData(@Nullable Object message) {

    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    /**
     * 隐藏 {@code loading}
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }


    /**
     * 显示信息
     *
     * @param message message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    /**
     * 跳转
     *
     * @param intent intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
