/*
 * Shows and edits a list of timed entries for a device passed in the arguments under "data"; each
 * entry holds a four-digit start time and a work value. fetchConfig reads the device's JSON config
 * under key "25", pads the start times with zeros, fills the list to at least eight rows and
 * refreshes the adapter, which shares the pollutions list. Tapping a row's time cell opens a time
 * picker, and the chosen time is written back into that row. The submit button sends the whole
 * list to the presenter with key "25" and the device id, and setUploadEnabled(true) shows a
 * confirmation dialog. initData must create the adapter before fetchConfig runs, because
 * fetchConfig notifies it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.UploadContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.PollutionTimedTurnComponentImpl;
import com.dalribex.multiuseryu2le.di.module.TimedTurnModule2;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PlcConfigEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.PollutionTimedTurnAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cn.qqtheme.framework.picker.TimePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollutionTimedTurnFragment extends BaseFragment<TimedTurnPresenter> implements UploadContract.View2 {

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;


    private PollutionTimedTurnAdapter adapter;
    /**
     * Set only by loadArguments; while it is null, fetchConfig does nothing.
     */
    private HomeDataEntity.PLCDeviceEntity device = null;
    /**
     * This same instance is handed to the adapter, so fetchConfig refills it in place with clear
     * and addAll instead of assigning a new list, and the picker edits its entries directly.
     */
    private List<PlcConfigEntity.PollutionEntity> pollutions = new ArrayList<>();

    private void loadArguments() {

        device = getArguments().getParcelable("data");

    }


    /**
     *
     * 解析设备配置中的定时数据，不足8条时补齐默认值
     *
     */

    private void fetchConfig(){
        // With no device or no device id, the method returns before touching the list or the load
        // view, so the load view keeps its loading status.
        if(device == null) return;
        if(TextUtils.isEmpty(device.getDeviceId())) return;

        List<PlcConfigEntity.PollutionEntity> temp = new ArrayList<>();
        String configJson = device.getDeviceConfig();
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            // Each value under key "25" is an object keyed by name, and entries are built in the
            // order names() returns; start and work are read with optInt, so missing fields become
            // 0.
            JSONObject obj = jsonObject.optJSONObject("25");
            JSONArray arr = obj.names();
            for (int i = 0; i < arr.length(); i ++){
                JSONObject o = obj.optJSONObject(arr.get(i)+"");
                PlcConfigEntity.PollutionEntity entity = new PlcConfigEntity.PollutionEntity();
                // optInt returns an int, so its string has no leading zeros, and the branch below
                // adds them back: 930 becomes "0930" and 5 becomes "0005", while four or more
                // digits pass through unchanged.
                String start = o.optInt("start")+"";
                String work = o.optInt("work")+"";
                int slen = 0;
                if(!TextUtils.isEmpty(start)) slen = start.length();
                //不足四位时前补0
                if(slen<=3){
                    if(slen==3){
                        start = "0"+start;
                    }else if(slen== 2) {
                        start = "00"+start;
                    }else if(slen == 1){
                        start = "000"+start;
                    }else {
                        start = "0000";
                    }
                }
                entity.setStart(start);
                entity.setWork(work);
                temp.add(entity);
            }
        } catch (Exception e) {}


        // Padding brings the list up to eight rows; for example, three parsed entries get five
        // defaults with start "0000" and work "0", and a list of eight or more is left as it is.
        int len = temp.size();
        if(len < 8){
            int add = 8 - len;
            for (int i = 0; i < add; i ++){
                PlcConfigEntity.PollutionEntity entity = new PlcConfigEntity.PollutionEntity();
                entity.setStart("0000");
                entity.setWork("0");
                temp.add(entity);
            }
        }
        pollutions.clear();
        pollutions.addAll(temp);
        // The whole list is redrawn before the load view switches to success, and this is the only
        // place that status is set.
        adapter.notifyDataSetChanged();

        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }


    private void initRecycler(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PollutionTimedTurnAdapter(getContext(),pollutions);
        mRecyclerView.setAdapter(adapter);
        // The scale-in animation plays only the first time each item appears, not when it is
        // scrolled back into view.
        adapter.setAnimationFirstOnly(true);
        adapter.setAdapterAnimation(new ScaleInAnimation());
    }

    private void initLoadView(){
        // Starts in loading status until fetchConfig succeeds; a reload sets it back to loading
        // and parses the config again.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                fetchConfig();
            }
        });
    }

    private void initRefresh(){
        mSwipeRefresh.setEnableAutoLoadMore(false);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        mSwipeRefresh.setRefreshHeader(classicsHeader);

        // fetchConfig only re-parses the stored device config and makes no new request, so the
        // refresh header is closed as soon as it returns.
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchConfig();
                mSwipeRefresh.finishRefresh();
            }
        });
    }

    private void setItemListener(){

        // The lambda forwards to onItemChildClick; inside it, the parameter named adapter shadows
        // the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter,view,position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the time cell of a row reacts, and that row's current start string seeds the
        // picker.
        if(view.getId() == R.id.item_tv_timed_buk){

            String time = pollutions.get(position).getStart();
            showTimePicker(position ,time);
        }
    }




    public static PollutionTimedTurnFragment newInstance() {
        PollutionTimedTurnFragment fragment = new PollutionTimedTurnFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pollution_timed_turn, container, false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void setUploadEnabled(boolean isEnabled) {
        // Only true does anything: it shows a dialog whose single acknowledge action just
        // dismisses it.
        if(isEnabled){

            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
            builder.setTitle(getString(R.string.common_title_hint));
            builder.d(getString(R.string.plc_time_set_success_hint));
            builder.addAction(getString(R.string.common_know), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadArguments();
        initLoadView();
        initRefresh();
        initRecycler();
        setItemListener();
        fetchConfig();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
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

    }


    @OnClick(R.id.btn_device_add_sumit)
    void sumit(){
        submitConfig();

    }



    /**
     *
     * 提交定时配置
     *
     */

    private void submitConfig(){

        // Once fetchConfig has run, the list holds at least eight rows, so it is empty only when
        // fetchConfig returned early for a missing device or id.
        if(pollutions.size()<=0){
            showMessage(getString(R.string.common_error_msg));
            return;
        }
        // Sends config key "25", the device id and the live list, including any times changed in
        // the picker.
        mPresenter.submitTurnConfig(getContext(),"25",device.getDeviceId(),pollutions);

    }



    private void showTimePicker(int position ,String timeString){
        TimePicker picker = new TimePicker(getActivity());
        picker.b0(getString(R.string.plc_time_selector_start_time_hint));
        picker.B1(getString(R.string.time_hour),getString(R.string.time_minute));
        picker.F1(0,0);
        picker.E1(23,59);
        //默认零时0分
        if(!TextUtils.isEmpty(timeString) && !timeString.equals("0000")){

            if(timeString.length()>=4){
                int h = Integer.valueOf(timeString.substring(0,2));
                int m= Integer.valueOf(timeString.substring(2,4));
                picker.G1(h,m);
            }

        }else {
            picker.G1(0,0);
        }

        picker.C1(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Joins the picked hour and minute strings in that order, the same layout that
                // substring(0,2) and substring(2,4) read back on the next opening; only this row
                // is redrawn.
                pollutions.get(position).setStart(hour+minute);
                adapter.notifyItemChanged(position);
            }
        });
        picker.C();
        
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a TimedTurnModule2 that holds this fragment as the view, then
        // injects into this fragment, supplying the presenter used in submitConfig.
        PollutionTimedTurnComponentImpl
                .builder()
                .initialize(appComponent)
                .timedTurnModule(new TimedTurnModule2(this))
                .build()
                .inject(this);
    }
}
