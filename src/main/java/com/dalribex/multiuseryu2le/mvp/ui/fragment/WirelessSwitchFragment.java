/*
 * Lists wireless switches in one of two modes toggled from the top bar: a pond mode (isPondMode,
 * the default) fed by mPresenter.loadPresetParams and a switch mode fed by
 * mPresenter.loadConfigParams. Results come back through showSwitchPParent or showSwitchParent.
 * Each of these drops data that does not match the current mode, then sets the LoadDataLayout
 * status and ends the pull-to-refresh. Row child clicks from either adapter go through
 * lambdaClickListener to onItemChildClick2, which opens a detail screen or sends an on/off
 * request. The clicked adapter is kept in clickAdapter so that showOperateResult can update that
 * row when the presenter reports back.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.WirelessSwitchContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerWirelessSwitchComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.WirelessSwitchSAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.WirelessSwitchSPAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class WirelessSwitchFragment extends BaseFragment<WirelessSwitchPresenter>implements WirelessSwitchContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The adapter currently attached to the RecyclerView. initRecyclerView replaces it with a
     * WirelessSwitchSPAdapter in pond mode or a WirelessSwitchSAdapter in switch mode, and the
     * show callbacks fill it.
     */
    private BaseQuickAdapter adapter = null;
    /**
     * The adapter whose toggle button was last clicked, set in onItemChildClick2.
     * showOperateResult reads the reported position from this adapter rather than from adapter.
     */
    private BaseQuickAdapter clickAdapter = null;
    /**
     * Starts true, so the first load from initData requests pond data. It changes only in
     * setPondMode.
     */
    private boolean isPondMode = true;
    /**
     * Holds the id and name of each pond from the latest non-empty pond result. It is rebuilt in
     * showSwitchPParent and handed to the add-device screen.
     */
    private ArrayList<HomeDataEntity.PondDataEntity> pondList;

    /**
     * The shared child-click listener is built here so it already exists when initRecyclerView
     * hands it to either adapter. Every row child click is routed to onItemChildClick2.
     */
    public WirelessSwitchFragment() {
        lambdaClickListener = (adapter, view, position) -> {
            onItemChildClick2(adapter, view, position);
        };
    }

    public static WirelessSwitchFragment newInstance() {
        WirelessSwitchFragment fragment = new WirelessSwitchFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(),null);
    }

    @Override
    public void showMessage(@NonNull String message) {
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
        getActivity().onBackPressed();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through the Dagger component and registers this fragment as the view
        // the presenter reports to.
        DaggerWirelessSwitchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wireless_switch,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views are set up and an adapter is attached before refreshByMode asks for data, so
        // the show callbacks have an adapter to fill.
        initTopBar();
        initLoadView();
        initRefreshLayout();
        initRecyclerView();
        refreshByMode();
    }

    /**
     * Inflates a new footer holding the add-pond and add-device buttons and attaches it to the
     * current adapter. It runs after each adapter is built, because every adapter created in
     * initRecyclerView starts without this footer.
     */
    private void addFooterButtons() {
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footber_home_view,null);
        Button addP= footer.findViewById(R.id.btn_home_add_pond);
        Button addD = footer.findViewById(R.id.btn_home_add_device);
        addP.setOnClickListener(this::onAddPondClick);
        addD.setOnClickListener((this::onAddDeviceClick));
        adapter.addFooterView(footer);
    }

    /**
     * Sets the mode, requests that mode's data, then rebuilds the list with the adapter for the
     * new mode. The false branch calls loadSwitchData directly, which is also what refreshByMode
     * picks when isPondMode is false.
     */
    private void setPondMode(boolean switchMode){
        if (switchMode){
            this.isPondMode = true;
            refreshByMode();
        }else {
            this.isPondMode = false;
            loadSwitchData();
        }
        initRecyclerView();
    }

    /**
     * The shared path for the initial load, retry and pull-to-refresh, so each of them requests
     * the data of the mode on screen.
     */
    private void refreshByMode(){
        if (isPondMode){
            loadPondData();
        }else {
            loadSwitchData();
        }
    }
    private void loadPondData(){
        mPresenter.loadPresetParams();
    }
    private void loadSwitchData(){
        mPresenter.loadConfigParams();
    }
    /**
     * The layout starts in LOADING. Its reload listener goes back to LOADING and repeats the
     * current mode's request.
     */
    private void initLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(this::onRetryLoad);
    }

    /**
     * Only pull-to-refresh is turned on; load-more is disabled. Each pull reloads the current
     * mode, and the show callbacks end the refresh as success or failure.
     */
    private void initRefreshLayout() {
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Sends the back control to killMyself and the mode icon's click to onModeSwitchClick, which
     * flips between the pond and switch lists.
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(this::onBackClick);
        mTopBar.q(R.string.wireless_switch);
        mTopBar.g(R.mipmap.ic_change_switch_show,1).setOnClickListener(this::onModeSwitchClick);
    }

    /**
     * Opens PondManagerFragment with an explicitly null parcelable under "data".
     */
    private void onAddPondClick(View view){
        Bundle pondData = new Bundle();
        pondData.putParcelable("data",null);
        SubMainActivity.start(getContext(), PondManagerFragment.class,pondData);
    }

    /**
     * Passes pondList to DeviceAddFragment. It stays null until a non-empty pond result has
     * arrived, for example when only switch mode has been shown so far.
     */
    private void onAddDeviceClick(View view){
        Bundle sendList = new Bundle();
        sendList.putParcelableArrayList("data",this.pondList);
        SubMainActivity.start(getContext(), DeviceAddFragment.class,sendList);
    }
    private void onRetryLoad(View view,int status){
        mLoadView.setStatus(LoadDataLayout.LOADING);
        refreshByMode();
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshByMode();
    }

    private void onBackClick(View view){
        killMyself();
    }
    private void onModeSwitchClick(View view) {
        setPondMode(!isPondMode);
    }
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.item_home_set:
                Bundle sendSensorSetData = new Bundle();
                sendSensorSetData.putParcelable("data",
                        (WirelessSwitchPParentEntity.WirelessSwitchPondEntity)adapter.getData().get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class,sendSensorSetData);
                break;
            case R.id.item_home_wave:
                Bundle sendChartData = new Bundle();
                sendChartData.putParcelable("data",
                        (WirelessSwitchPParentEntity.WirelessSwitchPondEntity)adapter.getData().get(position));
                SubMainActivity.start(getContext(), ChartFragment.class,sendChartData);
                break;
            case R.id.item_home_pond_set:
                Bundle sendPondManageData = new Bundle();
                sendPondManageData.putParcelable("data",(WirelessSwitchPParentEntity.WirelessSwitchPondEntity)adapter.getData().get(position));
                SubMainActivity.start(getContext(), PondManagerFragment.class,sendPondManageData);
                break;
            case R.id.item_switch_set:
                Bundle sendSwitchData = new Bundle();
                sendSwitchData.putParcelable("data", (WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)adapter.getData().get(position));
                SubMainActivity.start(getContext(), WirelessSwitchSetFragment.class,sendSwitchData);
                break;
            case R.id.item_tagstate_tBtn:
                ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)adapter.getData().get(position)).setLoading(true);
                this.adapter.notifyItemChanged(position);
                WirelessSwitchParentEntity.WirelessSwitchDeviceEntity item = (WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)adapter.getData().get(position);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(item.getDeviceDataState(),JsonObject.class);
                if (jsonObject.has("3")){
                    String switchState = jsonObject.get("3").getAsString();
                    if (switchState.equals("00") || switchState.equals("10")){
                        turnOff(position, item.getDeviceInfoId());
                    }else {
                        turnOn(position, item.getDeviceInfoId());
                    }

                }
                else {
                    turnOn(position, item.getDeviceInfoId());
                }
                break;
            default:
                break;
        }
    }



    /**
     * Handles row child clicks from both adapters. Each case casts the row at position to the
     * entity type it expects for that view id.
     */
    private void onItemChildClick2(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.item_switch_set:
                Bundle data = new Bundle();
                data.putParcelable("data", (WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)adapter.getData().get(position));
                SubMainActivity.start(getContext(), WirelessSwitchSetFragment.class,data);
                break;
            case R.id.item_tagstate_tBtn:
                // Remembers which adapter owns this row so showOperateResult updates the same
                // list.
                clickAdapter = adapter;
                ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)adapter.getData().get(position)).setLoading(true);
                adapter.notifyItemChanged(position);
                WirelessSwitchParentEntity.WirelessSwitchDeviceEntity item = (WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)adapter.getData().get(position);
                Gson gson = new Gson();
                // deviceDataState is a JSON object string in which key "3" holds the switch state.
                JsonObject jsonObject = gson.fromJson(item.getDeviceDataState(),JsonObject.class);
                if (jsonObject.has("3")){
                    String switchState = jsonObject.get("3").getAsString();
                    // A state ending in "1" counts as on and is turned off. For example "01" sends
                    // off, "10" or "00" sends on, and a missing key also sends on.
                    if (switchState.endsWith("1")){
                        turnOff(position, item.getDeviceInfoId());
                    }else {
                        turnOn(position, item.getDeviceInfoId());
                    }

                }
                else {
                    turnOn(position, item.getDeviceInfoId());
                }
                break;
            case R.id.tvTurn:
                Bundle allType = new Bundle();
                // Passes the group's device info string, which WirelessSwitchOneKeyFragment parses
                // as a JSON list of device entities.
                allType.putString("data", ((WirelessSwitchParentEntity.WirelessSwitchEntiy) adapter.getData().get(position)).getDeviceInfo());
                SubMainActivity.start(getContext(), WirelessSwitchOneKeyFragment.class,allType);
                break;
            case R.id.tvTiming:
                Bundle timingSet = new Bundle();
                // Passes the whole group entity as a parcelable to the timing screen.
                timingSet.putParcelable("data", (WirelessSwitchParentEntity.WirelessSwitchEntiy) adapter.getData().get(position));
                SubMainActivity.start(getContext(), WirelessSwitchTimingFragment.class,timingSet);
                break;
            case R.id.tvSet:
                showMessage("预留，待开发...");
                break;
            default:
                break;
        }
    }
    /**
     * Device ids are split on "_", and parts 0 and 2 go to the presenter with the requested state
     * and the row position. For example "A_B_C" sends "A" and "C". An id with fewer than three
     * parts throws ArrayIndexOutOfBoundsException.
     */
    private void turnOff(int position,String DeviceId__){
        String[] split = DeviceId__.split("_");
        mPresenter.updateSwitchState(getContext(),false,split[0],split[2],position);
    }
    /**
     * Uses the same split as turnOff, with true as the requested state.
     */
    private void turnOn(int position, String deviceId){
        String[] split = deviceId.split("_");
        mPresenter.updateSwitchState(getContext(),true,split[0],split[2],position);
    }

    /**
     * The two branches differ only in the adapter class. In both, lambdaClickListener is passed to
     * the constructor and also set as the child-click listener.
     */
    private void initRecyclerView() {
        if (isPondMode){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new WirelessSwitchSPAdapter(lambdaClickListener);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(lambdaClickListener);
        }else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new WirelessSwitchSAdapter(lambdaClickListener);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(lambdaClickListener);
        }
        addFooterButtons();
    }

    @Override
    public void showSwitchParent(WirelessSwitchParentEntity s) {
        // Ignores switch results that arrive while pond mode is showing, so a reply for the other
        // mode cannot fill the wrong adapter.
        if (isPondMode){
            return;
        }
        if (s!=null){
            // An empty list sets EMPTY but still ends the refresh as successful.
            if (s.getDeviceInfoList().size()>0){
                adapter.setNewData(s.getDeviceInfoList());
                adapter.notifyDataSetChanged();
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
                mSwipeRefresh.finishRefresh(true);
            }else {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
                mSwipeRefresh.finishRefresh(true);
            }
        }else {
            // A null result shows the data-error toast and switches to ERROR, whose reload
            // listener retries. It also ends the refresh as failed.
            showMessage(getString(R.string.data_error));
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }

    }

    @Override
    public void showSwitchPParent(WirelessSwitchPParentEntity s) {
        // Mirrors showSwitchParent and ignores pond results while switch mode is showing.
        if (!isPondMode){
            return;
        }

        if (s!=null){
            if (s.getDeviceInfoList().size()>0){
                adapter.setNewData(s.getDeviceInfoList());
                adapter.notifyDataSetChanged();
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
                mSwipeRefresh.finishRefresh(true);
                // pondList is rebuilt from scratch on each non-empty result, keeping only id and
                // pond_name for each pond.
                if (this.pondList==null){
                    this.pondList= new ArrayList<>();
                }else {
                    this.pondList.clear();
                }
                for (int i = 0; i < s.getDeviceInfoList().size(); i++) {
                    HomeDataEntity.PondDataEntity pond= new HomeDataEntity.PondDataEntity();
                    pond.setId(s.getDeviceInfoList().get(i).getId());
                    pond.setPond_name(s.getDeviceInfoList().get(i).getPond_name());
                    this.pondList.add(pond);
                }
            }else {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
                mSwipeRefresh.finishRefresh(true);
            }
        }else {
            showMessage(getString(R.string.data_error));
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    /**
     * Reports the outcome of an on/off request for the row at position in clickAdapter. The row's
     * loading flag is cleared. A non-empty state overwrites key "3" in the row's JSON so the next
     * toggle click reads the new value. An empty or null state leaves the stored state unchanged
     * and only redraws the row.
     */
    @Override
    public void showOperateResult(String state, int position) {
        if (isPondMode){
            WirelessSwitchParentEntity.WirelessSwitchDeviceEntity deviceEntity = (WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)clickAdapter.getData().get(position);
            deviceEntity.setLoading(false);
            if (!TextUtils.isEmpty(state)){
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)clickAdapter.getData().get(position)).getDeviceDataState(),JsonObject.class);
                jsonObject.remove("3");
                jsonObject.addProperty("3",state);
                ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)clickAdapter.getData().get(position)).setDeviceDataState(jsonObject.toString());
            }
            clickAdapter.notifyItemChanged(position);
        }else {
            WirelessSwitchParentEntity.WirelessSwitchDeviceEntity deviceEntity = (WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)clickAdapter.getData().get(position);
            deviceEntity.setLoading(false);
            if (!TextUtils.isEmpty(state)){
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)clickAdapter.getData().get(position)).getDeviceDataState(),JsonObject.class);
                jsonObject.remove("3");
                jsonObject.addProperty("3",state);
                ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)clickAdapter.getData().get(position)).setDeviceDataState(jsonObject.toString());
            }
            clickAdapter.notifyItemChanged(position);
        }
    }

    private OnItemChildClickListener lambdaClickListener;
}
