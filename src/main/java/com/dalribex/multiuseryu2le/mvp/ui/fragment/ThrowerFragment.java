/*
 * Shows a pull-to-refresh list of devices from the presenter's loadWirelessSwitchP result and
 * routes item clicks to settings, delete and video pages. loadData feeds getWirelessSwitchPResult,
 * which fills the adapter, sets the load status, ends the refresh and rebuilds pondDataList for
 * the add-device pages. The AI-tag icon starts a chain that must run in order: store deviceInfoId,
 * loadVideoToken, getVideoTokenNewResult, applyAccessToken, loadThrowVideo, getThrowVideoResult,
 * then CameraInfoTask, which opens EZRealPlayActivity. Switch toggles mark the row as loading and
 * send updateSwitchState. onChannelChanged then writes the new state back into the row that
 * currentAdapter points to.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.WirelessSwitchContract2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.ThrowerComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity.WirelessSwitchPondEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity.WirelessSwitchDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ThrowerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.NoopEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.videogo.EZOpenSDKManager;
import com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity;
import com.dalribex.multiuseryu2le.videogo.ui.util.EZUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.g_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//抛石器
public class ThrowerFragment extends BaseFragment<ThrowerPresenter> implements WirelessSwitchContract2.WirelessSwitchView {

    /**
     * The four bound views are assigned by ThrowerFragment_ViewBinding when the layout is bound
     * and set to null again by its unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    //抛石器设备
    private ThrowerAdapter adapter = null;

    /**
     * Set only by onSwitchItemChildClick when a toggle is pressed, and read by onChannelChanged,
     * so a channel result needs a toggle click through that listener first.
     */
    private BaseQuickAdapter currentAdapter = null; //开关当前正在开启哪一个池塘的设备

    /**
     * Stays null until the first non-empty load and is rebuilt on each later one. It is passed as
     * "data" to DeviceAddFragment.
     */
    private ArrayList<HomeDataEntity.PondDataEntity> pondDataList; //暂存池塘列表

    /**
     * Written when the AI-tag icon is clicked and read later by applyAccessToken and openRealPlay,
     * so a second click before the chain ends replaces the id the first one uses.
     */
    private String deviceInfoId;

    public static ThrowerFragment newInstance() {
        return new ThrowerFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thrower, container, false);
    }

    /**
     * The views and the adapter are set up before loadData, because the result callbacks write to
     * mLoadView, mSwipeRefresh and adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initLoadView();
        initRefreshLayout();
        initRecyclerView();

        loadData();
    }

    //开关
    private void turnOffDevice(int position, String deviceInfoId) {
        // The id must split into at least three parts on "_"; parts 0 and 2 are sent. For example
        // "a_b_c" sends "a" and "c", while "a_b" throws ArrayIndexOutOfBoundsException.
        String[] tmpArr = deviceInfoId.split("_");
        mPresenter.updateSwitchState(getContext(), false, tmpArr[0], tmpArr[2], position);
    }

    /**
     * Same split as turnOffDevice, but asks the presenter for the on state.
     */
    private void turnOnDevice(int position, String deviceInfoId) {
        String[] tmpArr = deviceInfoId.split("_");
        mPresenter.updateSwitchState(getContext(), true, tmpArr[0], tmpArr[2], position);
    }

    /**
     * Returning true registers this fragment with the event bus, which is what lets
     * onTimingChangeEvent receive NoopEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ThrowerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    /**
     * The two branches differ only in the int passed to c; the dialog is shown at once and
     * dismissed after a delay that depends on the message length.
     */
    @Override
    public void showQMUITipDialog(boolean succeed,String message) {
        Preconditions.checkNotNull(message);
        g_2 tipDialog;
        if (succeed){
             tipDialog = new g_2.a_2(requireContext())
                    .c(2)
                    .d(message)
                    .a();
        }else {
            tipDialog = new g_2.a_2(requireContext())
                    .c(3)
                    .d(message)
                    .a();
        }
        tipDialog.show();
        // The delay is 200 ms per character, capped at 5000. For example 10 characters give 2000
        // ms, and 30 characters give 6000, which is cut to 5000.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipDialog!=null){
                    tipDialog.dismiss();
                }

            }
        }, message.length()*200>5000?5000:message.length()*200);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * getActivity returns null once the fragment is detached, so this must only be called while it
     * is attached.
     */
    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    /**
     * Only true has an effect; the refresh ends in getWirelessSwitchPResult through finishRefresh,
     * not here.
     */
    @Override
    public void setLoading2(boolean loading) {
        if (loading) mSwipeRefresh.autoRefresh();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * autoRefresh fires the refresh listener set in initRefreshLayout, so each NoopEvent ends in
     * loadData on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onTimingChangeEvent(NoopEvent event) {
        mSwipeRefresh.autoRefresh();
    }



    /**
     * The loading flag is cleared whatever the state is; an empty state leaves the stored device
     * data unchanged. The row at position in currentAdapter must be a WirelessSwitchDeviceEntity.
     */
    @Override
    public void onChannelChanged(String state, int position) {
        ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)currentAdapter.getData().get(position)).setLoading(false);
        if (!TextUtils.isEmpty(state)){
            String json = ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)currentAdapter.getData().get(position)).getDeviceDataState();
            // The stored state is parsed as a JSON object and only key "3" is replaced. For
            // example {"3":"00","1":"x"} with state "01" becomes {"1":"x","3":"01"}.
            JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
            jsonObject.remove("3");
            jsonObject.addProperty("3", state);
            ((WirelessSwitchParentEntity.WirelessSwitchDeviceEntity)currentAdapter.getData().get(position)).setDeviceDataState(jsonObject.toString());
        }
        currentAdapter.notifyItemChanged(position);
    }

    /**
     * A null result shows an error toast and the ERROR status, an empty list shows EMPTY, and
     * otherwise the list replaces the adapter data. Every branch ends the pull-to-refresh, passing
     * false only on null.
     */
    @Override
    public void getWirelessSwitchPResult(WirelessSwitchPParentEntity result) {
        if (result != null) {
            if (result.getDeviceInfoList().size() == 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY); //空
                mSwipeRefresh.finishRefresh(true);
            } else {
                adapter.setNewInstance(result.getDeviceInfoList());
                mLoadView.setStatus(LoadDataLayout.SUCCESS); //成功
                mSwipeRefresh.finishRefresh(true);

                // The list object is reused across loads, and only the id and pond name of each
                // entry are copied for the add-device page.
                if (pondDataList == null) {
                    pondDataList = new ArrayList<>();
                }else {
                    pondDataList.clear();
                }

                for (int i = 0; i < result.getDeviceInfoList().size(); i++) {
                    HomeDataEntity.PondDataEntity pondDataEntity = new HomeDataEntity.PondDataEntity();
                    pondDataEntity.setId(result.getDeviceInfoList().get(i).getId());
                    pondDataEntity.setPond_name(result.getDeviceInfoList().get(i).getPond_name());
                    pondDataList.add(pondDataEntity);
                }
            }
        } else {
            showMessage(getString(R.string.data_error));
            mLoadView.setStatus(LoadDataLayout.ERROR); //错误
            mSwipeRefresh.finishRefresh(false);
        }
    }


    /**
     * The token must be set on the SDK before loadThrowVideo, because the device lookup that
     * follows in CameraInfoTask goes through the same SDK instance.
     */
    private void applyAccessToken(String accessToken) {
        EZOpenSDKManager.getOpenSDK().setAccessToken(accessToken);
        mPresenter.loadThrowVideo(deviceInfoId);
    }

    /**
     * The adapter receives the click, child-click and long-click listeners held in fields. The SDK
     * is initialised here so that it is ready before any AI-tag click.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ThrowerAdapter(itemClickListener,aiTagClickListener , itemLongClickListener);
        mRecyclerView.setAdapter(adapter);

        //在ai标签列表页，跳转前，初始化云眼sdk
        EZOpenSDKManager.initYsySDK();
    }

    /**
     * 向recycleview 的footer添加view
     */
    private void addFooter() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.footber_home_view, null);
        Button mBtnAddPond = view.findViewById(R.id.btn_home_add_pond);
        Button mBtnAddDevice = view.findViewById(R.id.btn_home_add_device);
        mBtnAddPond.setOnClickListener(this::onAddPondClick);
        mBtnAddDevice.setOnClickListener(this::onAddDeviceClick);
        adapter.addFooterView(view);
    }

    /**
     * Single reload path shared by the first load, retry and pull-to-refresh.
     */
    private void loadData() {
        loadPondList();
    }

    /**
     * 加载池塘列表
     */
    private void loadPondList() {
        mPresenter.loadWirelessSwitchP();
    }

    

    /**
     * 标签推送入口
     * <P>1.获取ai标签token</P>
     * <P>2.初始化云眼设置</P>
     * <P>3.获取推送的摄像头信息，播放抓拍画面</P>
     */
    private void startAiTag(){
        mPresenter.loadVideoToken();
    }
    /**
     * The layout shows LOADING until getWirelessSwitchPResult sets a final status, and its reload
     * listener goes to onRetryClick.
     */
    private void initLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING); //加载中

        mLoadView.setOnReloadListener(this::onRetryClick);
    }

    /**
     * Only pull-to-refresh is enabled, because load-more is switched off; each refresh calls
     * loadData.
     */
    private void initRefreshLayout() {
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));

        mSwipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Clicks on the view returned by a go to onBackClick, and clicks on the view returned by g go
     * to onAddClick.
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(this::onBackClick);
        mTopBar.q(R.string.thrower_title);
        mTopBar.g(R.mipmap.my_add, 1).setOnClickListener(this::onAddClick);
    }

    /**
     * 添加池塘点击
     *
     * @param view
     */
    private void onAddPondClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", null);
        SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
    }

    /**
     * 添加设备点击
     *
     * @param view
     */
    private void onAddDeviceClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", pondDataList);
        SubMainActivity.start(getContext(), DeviceAddFragment.class, bundle);
    }

    /**
     * The status is reset to LOADING before reloading, so the result callback sets it again.
     */
    private void onRetryClick(View view, int status) {
        mLoadView.setStatus(LoadDataLayout.LOADING); //加载中
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void onBackClick(View view) {
        killMyself();
    }

    /**
     * Opens the same page, with the same bundle, as onAddDeviceClick.
     */
    private void onAddClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", pondDataList);
        SubMainActivity.start(getContext(), DeviceAddFragment.class, bundle);
    }

    /**
     * These field initialisers run when the fragment is constructed, so the method references
     * exist before initRecyclerView hands them to the adapter.
     */
    private OnItemClickListener itemClickListener = this::onSettingItemClick;

    private OnItemChildClickListener aiTagClickListener = this::onAiTagItemClick;

    private OnItemLongClickListener itemLongClickListener = this::onItemLongClick;

    /**
     * Routes to onSwitchItemChildClick, the only code that assigns currentAdapter.
     */
    private OnItemChildClickListener switchChildClickListener = this::onSwitchItemChildClick;



    /*<---------------------- 控制子视图的点击事件---------------------------
     ---------------------(引入控制开关子视图)--------------------->*/
    private OnItemChildClickListener pondChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.item_home_pond_set: {
                    Bundle bundle = new Bundle();
                    WirelessSwitchPondEntity pondEntity = (WirelessSwitchPondEntity) adapter.getData().get(position);
                    bundle.putParcelable("data", pondEntity);
                    SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
                    break;
                }
                case R.id.item_home_set: {
                    Bundle bundle = new Bundle();
                    WirelessSwitchPondEntity pondEntity = (WirelessSwitchPondEntity) adapter.getData().get(position);
                    bundle.putParcelable("data", pondEntity);
                    SubMainActivity.start(getContext(), SensorSetMainFragment.class, bundle);
                    break;
                }
                case R.id.item_home_wave: {
                    Bundle bundle = new Bundle();
                    WirelessSwitchPondEntity pondEntity = (WirelessSwitchPondEntity) adapter.getData().get(position);
                    bundle.putParcelable("data", pondEntity);
                    SubMainActivity.start(getContext(), ChartFragment.class, bundle);
                    break;
                }
                case R.id.item_switch_set: {//开关子项的设置点击
                    Bundle bundle = new Bundle();
                    WirelessSwitchDeviceEntity switchDeviceEntity = (WirelessSwitchDeviceEntity) adapter.getData().get(position);
                    bundle.putParcelable("data", switchDeviceEntity);
                    SubMainActivity.start(getContext(), WirelessSwitchSetFragment.class, bundle);
                    break;
                }
                // The row is marked loading and redrawn before the request goes out;
                // onChannelChanged clears the flag later.
                case R.id.item_tagstate_tBtn: { //开关点击
                    ((WirelessSwitchDeviceEntity) adapter.getData().get(position)).setLoading(true); //开启加载进度条
                    ThrowerFragment.this.adapter.notifyItemChanged(position);
                    WirelessSwitchDeviceEntity deviceEntity = (WirelessSwitchDeviceEntity) adapter.getData().get(position);

                    JsonObject jsonObject = new Gson().fromJson(deviceEntity.getDeviceDataState(), JsonObject.class);
                    if (jsonObject.has("3")) {
                        String status = jsonObject.get("3").getAsString();
                        // "00" and "10" lead to the off request, any other value leads to the on
                        // request, and a missing key "3" also leads to on. For example "01" sends
                        // on.
                        if (status.equals("00") || status.equals("10")) { //关闭
                            turnOffDevice(position,deviceEntity.getDeviceInfoId());
                        } else { //开启
                            turnOnDevice(position,deviceEntity.getDeviceInfoId());
                        }
                    } else {
                        turnOnDevice(position,deviceEntity.getDeviceInfoId());
                    }
                    break;
                }
            }
        }
    };
    /*-------------------- 控制子视图的点击事件--------------------->*/



    /**
     * recycleview点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onSettingItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (ThrowerSensorEntity) adapter.getData().get(position));
        SubMainActivity.start(getContext(), ThrowerSettingFragment.class, bundle);
    }

    /**
     * ai标签子项点击事件
     * @param adapter
     * @param view
     * @param position
     */
    private void onAiTagItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ivAITag:
                deviceInfoId = ((ThrowerSensorEntity) adapter.getData().get(position)).getDeviceInfoId();
                startAiTag();
                break;
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog((ThrowerSensorEntity) adapter.getData().get(position));
        // Returning true means the long press is reported as consumed.
        return true;
    }

    /**
     * 开关子项点击事件
     */
    private void onSwitchItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_switch_set: {
                Bundle bundle = new Bundle();
                WirelessSwitchDeviceEntity switchDeviceEntity = (WirelessSwitchDeviceEntity) adapter.getData().get(position);
                bundle.putParcelable("data", switchDeviceEntity);
                SubMainActivity.start(getContext(), WirelessSwitchSetFragment.class, bundle);
                break;
            }
            case R.id.item_tagstate_tBtn: {
                // currentAdapter is stored before the request, so onChannelChanged updates the row
                // in this adapter.
                currentAdapter = adapter;
                ((WirelessSwitchDeviceEntity) adapter.getData().get(position)).setLoading(true);
                adapter.notifyItemChanged(position);
                WirelessSwitchDeviceEntity deviceEntity = (WirelessSwitchDeviceEntity) adapter.getData().get(position);

                JsonObject jsonObject = new Gson().fromJson(deviceEntity.getDeviceDataState(), JsonObject.class);
                if (jsonObject.has("3")) {
                    // A value ending in "1" leads to the off request and any other value to on.
                    // For example "01" sends off and "10" sends on, while a missing key sends on.
                    if (jsonObject.get("3").getAsString().endsWith("1")) {
                        turnOffDevice(position, deviceEntity.getDeviceInfoId());
                    } else {
                        turnOnDevice(position, deviceEntity.getDeviceInfoId());
                    }
                } else {
                    turnOnDevice(position, deviceEntity.getDeviceInfoId());
                }
                break;
            }
            case R.id.tvSet:
                showMessage("预留，待开发...");
                break;
            case R.id.tvTiming: {
                Bundle bundle = new Bundle();
                // The whole WirelessSwitchEntiy is passed, while tvTurn passes only its
                // getDeviceInfo string.
                bundle.putParcelable("data", (WirelessSwitchParentEntity.WirelessSwitchEntiy) adapter.getData().get(position));
                SubMainActivity.start(getContext(), WirelessSwitchTimingFragment.class, bundle);
                break;
            }
            case R.id.tvTurn: {
                Bundle bundle = new Bundle();
                bundle.putString("data", ((WirelessSwitchParentEntity.WirelessSwitchEntiy) adapter.getData().get(position)).getDeviceInfo());
                SubMainActivity.start(getContext(), WirelessSwitchOneKeyFragment.class, bundle);
                break;
            }
        }
    }

    /**
     * 删除设备弹框提示
     */
    private void showDeleteDialog(ThrowerSensorEntity entity) {
        b_2.h_2 builder = new b_2.h_2(getActivity());
        builder.setTitle(getString(R.string.alarm_rule_config_dialog_del))
                .d(getString(R.string.del_sure_hint) + " " + entity.getDeviceInfoName() + " ?")
                .addAction(getString(R.string.common_cancel), (dialog, index) -> dismissDialog(dialog,index))
                .addAction(0, getString(R.string.del_sure_hint), 2, (dialog, index) -> confirmDelete(entity,dialog,index))
                .create().show();
    }

    private static void dismissDialog(b_2 dialog, int index) {
        dialog.dismiss();
    }

    /**
     * The delete request is sent and the dialog closes without waiting for the result.
     */
    private void confirmDelete(ThrowerSensorEntity entity, b_2 dialog, int index) {
        mPresenter.deleteDevice(mContext, entity.getDeviceInfoId());
        dialog.dismiss();
    }

    /**
     * result is dereferenced without a null check; its camera serial is the only input the task
     * needs.
     */
    @Override
    public void getThrowVideoResult(ThrowVideoEntity result) {
        new CameraInfoTask(result.getCameeraSerialNumber()).execute();
    }

    /**
     * A null result ends the AI-tag chain without any message.
     */
    @Override
    public void getVideoTokenNewResult(EZVideoEntity result) {
        if (result != null) {
            applyAccessToken(result.getAccessToken());
        }
    }



    /**
     * 获取设备信息任务
     */
    private class CameraInfoTask extends AsyncTask<Void, Void, EZDeviceInfo> {
        private String deviceSerial;

        /**
         * Stays 0 on success and on the early detached return. It is set in doInBackground and
         * read in onPostExecute, which AsyncTask orders so the value written in the background is
         * visible.
         */
        private int errorCode = 0; //错误码

        public CameraInfoTask(String serial) {
            this.deviceSerial = serial;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Each failure path returns null; onPostExecute tells them apart only through errorCode.
         */
        @Override
        protected EZDeviceInfo doInBackground(Void... voids) {
            // The task stops early if the fragment is being removed or is no longer attached,
            // leaving errorCode at 0.
            if (isRemoving() || !isAdded()){
                return null;
            }
            // The network check happens before the SDK call, so no request is made while offline.
            if (!ConnectionDetector.isNetworkAvailable(requireContext())) {
                errorCode = 120006; //无网络
                return null;
            }

            try {
                return EZOpenSDKManager.getOpenSDK().getDeviceInfo(deviceSerial);
            } catch (BaseException e) {
                // The SDK exception's error code is kept for showErrorTip, and the null result
                // stops openRealPlay.
                errorCode = e.getObject().errorCode;
                return null;
            }
        }

        /**
         * Two codes switch the load layout to ERROR; every other nonzero code shows a long toast
         * instead.
         */
        protected void showErrorTip(int errorCode) {
            switch (errorCode) {
                case 110002:
                case 110003:
                    mLoadView.setStatus(LoadDataLayout.ERROR); //错误
                    break;
                default: {
                    ToastUtil.showLongToast(requireContext(), getString(R.string.get_camera_list_fail));
                }
            }
        }

        /**
         * openRealPlay runs before the error tip and does nothing for a null result, so a failed
         * lookup only shows the tip.
         */
        @Override
        protected void onPostExecute(EZDeviceInfo result) {
            super.onPostExecute(result);
            if (mLoadView != null) {
                // The success status is set even when result is null, and before the removing
                // and attached check.
                mLoadView.setStatus(LoadDataLayout.SUCCESS); //成功
            }

            if (isRemoving() || !isAdded()){
                return ;
            }

            openRealPlay(result);

            if (errorCode != 0) {
                showErrorTip(errorCode);
            }
        }

    }

    /**
     * The activity receives the camera at index 0 of the device, the device itself, a flag marking
     * the thrower page and the stored deviceInfoId.
     */
    private void openRealPlay(EZDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo, 0);
            Intent intent = new Intent(requireContext(), EZRealPlayActivity.class);
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
            intent.putExtra("isFromThrower",true); //标识抛石器页面跳转
            intent.putExtra("deviceInfoId",deviceInfoId); //抛石器设备id
            startActivity(intent);
        }
       
    }
}
