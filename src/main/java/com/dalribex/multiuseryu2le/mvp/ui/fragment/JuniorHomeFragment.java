/*
 * Shows a two-column grid of pond, sensor, switch and PLC items, with a footer for adding ponds or
 * devices, and sends switch and PLC control requests. initData runs its steps in a set order: load
 * view, refresh layout (whose autoRefresh triggers loadHomeData), grid, footer, then the child
 * click listener. showHomeList refills the shared items list that the adapter reads. A control tap
 * marks the item as loading and picks turnOn, turnOff or toggleWorkMode from its current state.
 * showHomeStatus later writes the returned status back to the same position. onDestroy clears the
 * stored junior token and sets the app state to 0.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.HomeFragmentContract;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.di.component.JuniorHomeComponent2;
import com.dalribex.multiuseryu2le.di.module.JuniorHomeModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorHomePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.HomeAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JuniorHomeFragment
        extends BaseFragment<JuniorHomePresenter>
        implements HomeFragmentContract.View2
{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    private HomeAdapter adapter = null;
    /**
     * This list is shared by reference with HomeAdapter and read by getSpanSize3 and the click
     * handlers, so it is only changed in place; positions sent to the presenter index into it.
     */
    private List<HomeDataEntity> items = new ArrayList<>();
    private int clickedPosition = -1;

    private void addFooterButtons()
    {
       View footerView =  LayoutInflater.from(getContext()).inflate(R.layout.footber_home_view, null);
        Button add_pond_btn = footerView.findViewById(R.id.btn_home_add_pond);
        Button add_device_btn = footerView.findViewById(R.id.btn_home_add_device);

        add_pond_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // A null "data" entry sets this apart from the pond settings tap, which passes the
                // chosen pond under the same key.
                bundle.putParcelable("data", null);
                SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
            }
        });
        add_device_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items of type 0 are collected and cast to PondDataEntity. For example,
                // types [0,1,2,0] yield two ponds, and with no ponds an empty list is sent.
                int size = items.size();
                ArrayList<HomeDataEntity.PondDataEntity> datas = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (items.get(i).getItemType() == 0) {
                        datas.add((HomeDataEntity.PondDataEntity) items.get(i));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", datas);
                SubMainActivity.start(getContext(), DeviceAddFragment.class, bundle);
            }
        });
        // addFooterView needs the adapter, so this must run after initRecyclerView, which is the
        // order initData uses.
        adapter.addFooterView(footerView);
    }

    private void loadData()
    {
        mPresenter.loadHomeData();
    }

    private void initRecyclerView()
    {
        mRecyclerView.setNestedScrollingEnabled(true);
        // Two spans per row; getSpanSize3 lets each item take one column or the whole row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HomeAdapter(getContext(), items);
        // Span size comes from each entity at its adapter position; a value of 2 fills the row and
        // 1 takes half.
        adapter.setGridSpanSizeLookup((manager,spanIndex,position) -> getSpanSize3(manager,spanIndex,position));
        mRecyclerView.setAdapter(adapter);
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
    }

    private void initLoadView()
    {
        // The status is set to LOADING and then to SUCCESS within this same method, so the view
        // ends up in SUCCESS and the refresh header shows progress instead; the reload listener
        // applies to any later status change.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadData();
            }
        });
        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }

    private void initRefresh()
    {
        // onLoadMore only finishes after 3000 ms, and load-more is disabled just below.
        mSwipeRefresh.setOnMultiPurposeListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(3000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        // autoRefresh fires onRefresh, which calls loadHomeData; in initData this happens before
        // initRecyclerView creates the adapter.
        mSwipeRefresh.autoRefresh();
    }

    private int getSpanSize3(GridLayoutManager layoutManager, int spanIndex, int position)
    {
        // The adapter position is used directly as an index into items.
        return items.get(position).getSpanSize();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is recorded first, and then the id of the tapped child view decides the
        // action. Each branch casts the item to the entity type its view belongs to, so a mismatch
        // throws ClassCastException.
        clickedPosition = position;
        switch (view.getId()) {
            case R.id.item_home_alarm:{
                Intent i = new Intent(getContext(), AlarmLogActivity.class);
                // Device id and name go to the alarm log as extras.
                i.putExtra("deviceId", items.get(position).getDeviceId());
                i.putExtra("deviceName", items.get(position).getDeviceName());
                startActivity(i);
                break;
            }
            case R.id.item_home_pond_set:{
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", (HomeDataEntity.PondDataEntity) items.get(position));
                SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
                break;
            }
            case R.id.item_home_set:{

                //传递设备信息
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", (HomeDataEntity.SensorTitleEntity) items.get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class, bundle);

                break;
            }
            case R.id.item_home_wave:{
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", (HomeDataEntity.SensorDataEntity) items.get(position));
                SubMainActivity.start(getContext(), ChartFragment.class, bundle);
                break;
            }
            case R.id.item_plc_set:{
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", (HomeDataEntity.PLCDeviceEntity) items.get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class, bundle);
                break;
            }
            case R.id.item_switch_set:{
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", (HomeDataEntity.SwitchEntity) items.get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class, bundle);
                break;
            }
            case R.id.item_tagmodle_tBtn:{
                //设置
                HomeDataEntity.SwitchEntity homeSwitchEntity = (HomeDataEntity.SwitchEntity) items.get(position);
                // The item is marked loading and redrawn before the request, and stays that way
                // until showHomeStatus clears the flag.
                homeSwitchEntity.setLoading(true);
                this.adapter.notifyItemChanged(position);
                HomeDataEntity.SwitchEntity switchData = ((HomeDataEntity.SwitchEntity) items.get(position));
                // In work mode, a true switch state calls turnOn and false calls turnOff;
                // otherwise toggleWorkMode is called. For example, work mode true with state false
                // calls turnOff.
                if (switchData.isWorkModle())
                {
                    if (switchData.isSwitchState())
                    {
                        turnOn(position,switchData.getDeviceId());
                    }
                    else
                    {
                        turnOff(position,switchData.getDeviceId());
                    }
                }
                else
                {
                    toggleWorkMode(position,switchData.getDeviceId());
                }
                break;
            }
            case R.id.item_tagstate_plc_tBtn:{
                //打开关闭状态
                HomeDataEntity.PLCDeviceEntity plcDeviceEntity = (HomeDataEntity.PLCDeviceEntity) items.get(position);
                plcDeviceEntity.setLoading(true);
                this.adapter.notifyItemChanged(position);
                HomeDataEntity.PLCDeviceEntity plcData = ((HomeDataEntity.PLCDeviceEntity) items.get(position));
                String valueStr = plcData.getValue();
                // A value of "00" or "10" calls turnOn and any other value, such as "01", calls
                // turnOff. A null value throws NullPointerException at equals.
                if (valueStr.equals("00") || valueStr.equals("10"))
                {
                    turnOn(position,plcData.getDeviceId());
                }
                else
                {
                    turnOff(position,plcData.getDeviceId());
                }
                break;
            }
            case R.id.item_tagstate_tBtn:{
                //开关
                HomeDataEntity.SwitchEntity homeSwitchEntity = (HomeDataEntity.SwitchEntity) items.get(position);
                homeSwitchEntity.setLoading(true);
                this.adapter.notifyItemChanged(position);
                HomeDataEntity.SwitchEntity switchData = ((HomeDataEntity.SwitchEntity) items.get(position));
                // On this button a true switch state calls turnOff and false calls turnOn, unlike
                // the mode button above.
                if (switchData.isSwitchState())
                {
                    turnOff(position,switchData.getDeviceId());
                }
                else
                {
                    turnOn(position,switchData.getDeviceId());
                }
                break;
            }
        }
    }

    public static JuniorHomeFragment newInstance() {
        JuniorHomeFragment fragment = new JuniorHomeFragment();
        return fragment;
    }

    private void setChildClickListener()
    {
        adapter.setOnItemChildClickListener((adapter,view,position) -> onItemChildClick(adapter,view,position));
    }

    private void toggleWorkMode(int position,String  deviceId)
    {
        // All three control methods pass the row position along with the device id; showHomeStatus
        // receives a position together with the status.
        mPresenter.loadSensorData(position,deviceId);
    }

    private void turnOff(int position,String deviceId)
    {
        mPresenter.loadControlData(position,deviceId);
    }

    private void turnOn(int position,String deviceId)
    {
        mPresenter.loadAlarmData(position,deviceId);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_junior_home, container, false);
        return view;
    }

    @Override
    public void showHomeStatus(String status, int pos) {
        // Only type 3 (SwitchEntity) and type 5 (PLCDeviceEntity) are handled; for any other type
        // the item, including its loading flag, is left unchanged.
        if (items.get(pos).getItemType() == 3) {
            ((HomeDataEntity.SwitchEntity) items.get(pos)).setLoading(false);
            // At least two characters are needed. A first character of "0" sets work mode true,
            // anything else false; a second character of "0" turns the switch off, anything else
            // on. For example, "01" gives work mode on and switch on, while "10" gives both off.
            // Characters after the second are ignored.
            if (status != null && !"".equals(status) && status.length() > 1) {
                String workMode = status.substring(0, 1);
                String switchState = status.substring(1, 2);
                if (workMode.equals("0"))
                {
                    ((HomeDataEntity.SwitchEntity) items.get(pos)).setWorkModle(true);
                }
                else
                {
                    ((HomeDataEntity.SwitchEntity) items.get(pos)).setWorkModle(false);
                }
                if (switchState.equals("0"))
                {
                    ((HomeDataEntity.SwitchEntity) items.get(pos)).setSwitchState(false);
                }
                else
                {
                    ((HomeDataEntity.SwitchEntity) items.get(pos)).setSwitchState(true);
                }
                adapter.notifyItemChanged(pos);
           } else {
                ((HomeDataEntity.SwitchEntity) items.get(pos)).setLoading(false);
                //不用清空原先保存的值
                adapter.notifyItemChanged(pos);
            }
        } else if (items.get(pos).getItemType() == 5) {
            ((HomeDataEntity.PLCDeviceEntity) items.get(pos)).setLoading(false);
            // A non-empty PLC status is stored whole; a null or empty status keeps the old value
            // but still clears loading.
            if (!TextUtils.isEmpty(status)) {
                ((HomeDataEntity.PLCDeviceEntity) items.get(pos)).setValue(status);
            }
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void setData(@Nullable Object event) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initLoadView();
        initRefresh();
        initRecyclerView();
        addFooterButtons();
        setChildClickListener();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        //清除精英版，登录用户数据
        PreferenceStore.getDefault(getContext()).put("junior_token", "");
        // This runs whenever the fragment is destroyed, so the token and app state are reset on
        // any teardown of this page.
        LiuYuLeApplication.getInstance().setAppState(0);
        super.onDestroy();
    }

    @Override
    public void showHomeList(List<HomeDataEntity> items) {
        // A non-null list replaces all rows and sets SUCCESS. A null list keeps the old rows,
        // shows a data error toast and ends the refresh as failed, without changing the load view.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
            mLoadView.setStatus(LoadDataLayout.SUCCESS);
            mSwipeRefresh.finishRefresh(true);
        } else {
            showMessage(getString(R.string.data_error));
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // JuniorHomeModule is built with this fragment, and injection fills mPresenter for all
        // load and control calls.
        JuniorHomeComponent2 //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new JuniorHomeModule(this))
                .build()
                .inject(this);
    }

}
