/*
 * Shows a multi-day history chart for one sensor, with one chart entry per data type. The sensor
 * arrives as the "data" parcelable argument, and its comma-separated type list becomes
 * deviceTypeIds. For a chosen span of 3, 5 or 7 days, loadChartData sends one presenter request
 * per type, plus an extra type-3 request for each type 1. Every reply comes back through
 * showChartExport, which counts it, merges its list into chartDataList and renders the list once
 * the count reaches the expected number. initData must set up the sensor, top bar, load view and
 * adapter before the first load, because loadChartData uses all of them.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.ChartExportContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerManyDaysChartComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ManyDaysChartPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ChartAdapter;
import com.dalribex.multiuseryu2le.util.BitmapUtils;
import com.dalribex.multiuseryu2le.util.ChartDataTypeComparator;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManyDaysChartFragment extends BaseFragment<ManyDaysChartPresenter> implements ChartExportContract.View2 {

    /**
     * The four views are assigned by ManyDaysChartFragment_ViewBinding from the inflated layout
     * and are null again after unbind.
     */
    @BindView(R.id.topbar) QMUITopBar mTopBar;

    @BindView(R.id.load_view) LoadDataLayout mLoadView;

    @BindView(R.id.scrollview) NestedScrollView mScrollView;

    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;

    private ChartAdapter chartAdapter;

    private Button shareButton;
    private Button daysButton; //多日选择
    private HomeDataEntity.SensorDataEntity sensorData = null;

    /**
     * Holds one entry per data type, except that type 3 replies are folded into the type 1 entry
     * as its startup list.
     */
    private List<ChartDataDtoEntity> chartDataList = new ArrayList<>();
    /**
     * Kept as strings from the argument and parsed with Integer.valueOf on each load, so a
     * non-numeric token throws NumberFormatException there.
     */
    private List<String> deviceTypeIds = new ArrayList<>();
    /**
     * Set once when the fragment is created and never updated, so every reload and span change
     * measures back from this same moment.
     */
    private long currentTime = System.currentTimeMillis();
    //一天 毫秒值
    private long oneDayMillis = 24 * 60 * 60 * 1000L;

    /**
     * Only ever 3, 5 or 7, since it is set solely by loadChartData from initData and the dialog;
     * the reload listener reuses it.
     */
    private int days = 3;// 查看多少天,默认3天

    /**
     * Compared with receivedResponses in showChartExport to tell when the last reply of a load has
     * arrived.
     */
    private int expectedResponses = 0; // 预期接口回调数量
    private int receivedResponses = 0; // 实际接口回调响应数量

    public static ManyDaysChartFragment newInstance() {
        ManyDaysChartFragment fragment = new ManyDaysChartFragment();
        return fragment;
    }

    /**
     * Worked example for selDays 3 with currentTime on day D: stTime is D minus 2 days, startTime
     * is that date at 00:00:00 and endTime is D at 23:59:59, both converted to seconds, and
     * days*10 is passed as the last argument ("30").
     */
    private void loadChartData(int selDays) {
        shareButton.setVisibility(View.GONE);
        days = selDays;
        // selDays is an int, but multiplying by the long oneDayMillis makes the product a long, so
        // 7 days cannot overflow.
        long stTime = currentTime - (selDays - 1) * oneDayMillis;
        // Formatting to a date string and parsing it back with a midnight time snaps the start to
        // the beginning of that day.
        long startTime = DateUtils2.dateTimeToMillis(DateUtils2.millisToString(stTime,DateUtils2.DATE_FORMAT) + " 00:00:00") / 1000;
        long endTime = DateUtils2.dateTimeToMillis(DateUtils2.millisToString(currentTime,DateUtils2.DATE_FORMAT) + " 23:59:59") / 1000;
        mLoadView.setStatus(LoadDataLayout.LOADING);
        // Both counters are reset before any request goes out, and the previous load's requests
        // are cancelled, so no late reply of theirs is counted.
        mPresenter.unDispose();
        receivedResponses = 0;
        expectedResponses = 0;
        chartDataList.clear();
        chartAdapter.setNewInstance(null);
        // With no device types, no request is sent and showChartExport is never called, so the
        // load view is set to the empty status here.
        int size = deviceTypeIds.size();
        // Set before the loop and raised once per type 1, so types "1,2" give 3 expected replies.
        expectedResponses = size;
        if (size == 0){
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }
        for (int i = 0;i<size;i++){
            int type =  Integer.valueOf(deviceTypeIds.get(i));
            mPresenter.loadManyDaysChart(getContext(),sensorData.getDeviceId(),type+"",startTime+"",endTime+"",days*10+"");
            if (type == 1){ //类型1需要额外请求类型3的数据
                expectedResponses++;
                mPresenter.loadManyDaysChart(getContext(),sensorData.getDeviceId(),3+"",startTime+"",endTime+"",days*10+"");
            }
        }
    }

    /**
     * Called once from initData; it appends to deviceTypeIds without clearing it, and sensorData
     * is dereferenced right away, so the "data" argument must be present.
     */
    private void parseDeviceTypes() {
        sensorData = getArguments().getParcelable("data");
        if (sensorData.getDeviceDataTypeList() != null && !"".equals(sensorData.getDeviceDataTypeList())){
            String[] split = sensorData.getDeviceDataTypeList().split(",");
            for (int i = 0;i<split.length;i++){
                deviceTypeIds.add(split[i]);
            }
        }

    }

    /**
     * The chart adapter must exist before loadChartData, which clears it on every load.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        chartAdapter = new ChartAdapter(getContext(),1);
        mRecyclerView.setAdapter(chartAdapter);
        // With first-only turned off, the scale-in animation replays every time an item is bound,
        // not just on first display.
        chartAdapter.setAnimationFirstOnly(false);
        chartAdapter.setAdapterAnimation(new ScaleInAnimation());
    }

    private void initLoadView() {
        mLoadView.setReloadClickArea(0x15);
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v,int loadStatus) {
                // Retries with the span last chosen rather than resetting to the default.
                loadChartData(days);
            }
        });
        mLoadView.setEmptyText(getString(R.string.chart_date_no_date_hint));
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        mTopBar.setTitle(R.string.history_chart_days);
        shareButton = mTopBar.addRightTextButton(R.string.share_title, QMUIViewHelper.generateViewId());
        // Stays hidden until a load completes with at least one chart, and loadChartData hides it
        // again at the start of each load.
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the whole scroll view content, not only the visible part, and hands it
                // to the host; the cast requires the fragment to be hosted by SubMainActivity.
                Bitmap image = BitmapUtils.captureNestedScrollView(mScrollView);
                SubMainActivity subMainActivity = (SubMainActivity) getActivity();
                subMainActivity.shareImage(image,false);
            }
        });

        // The initial label matches the default three-day span that initData loads.
        daysButton = mTopBar.addRightTextButton(getString(R.string.days_three)+"▼", QMUIViewHelper.generateViewId());

        daysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDaysDialog();
            }
        });
    }

    private void showDaysDialog(){
        String[] items = new String[] { getString(R.string.days_three),getString(R.string.days_five),getString(R.string.days_seven) };
        // Maps the current span to its dialog row so the active choice shows checked; since days
        // is always 3, 5 or 7, the index ends up 0, 1 or 2.
        int daysType = -1;
        if (days == 3){
            daysType = 0;
        }else if(days == 5){
            daysType = 1;
        }else if (days == 7){
            daysType = 2;
        }
        new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setTitle(getString(R.string.shared_dialog_title))
                .setCheckedIndex(daysType)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each row starts the load first and then relabels the button, so the
                        // label always names the span being fetched.
                        if (which == 0){
                            loadChartData(3);
                            daysButton.setText(getString(R.string.days_three)+"▼");
                        }else if (which == 1){
                            loadChartData(5);
                            daysButton.setText(getString(R.string.days_five)+"▼");
                        }else if (which == 2){
                            loadChartData(7);
                            daysButton.setText(getString(R.string.days_seven)+"▼");
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_many_days_chart, container, false);
    }

    /**
     * Runs once per request reply, in whatever order replies arrive. The counter rises even for
     * null or empty lists, so a load still finishes when some types return nothing.
     */
    @Override
    public void showChartExport(List<ChartDataEntity> list,String deviceType) {
        receivedResponses++;
        int chartType = Integer.valueOf(deviceType);
        if (list!= null && list.size() > 0 && mLoadView.getStatus() != LoadDataLayout.EMPTY) {
            // A type 3 reply may arrive before or after its type 1, so whichever comes first
            // creates the type 1 entry and the other fills in its own list.
            if (chartType == 3){ //类型3的数据并入类型1的条目
                boolean flag = false;
                for (int i = 0;i<chartDataList.size();i++){ //处理返回过来的数据
                    if (chartDataList.get(i).getDataType() == 1){
                        chartDataList.get(i).setStartUpList(list);
                        flag = true;
                        break;
                    }
                }
                if (!flag){//集合里没有，就添加一个
                    ChartDataDtoEntity chartDataDtoEntity = new ChartDataDtoEntity();
                    if (sensorData.getWorkBoundEntity() != null){
                        chartDataDtoEntity.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                        chartDataDtoEntity.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                        chartDataDtoEntity.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                    }
                    chartDataDtoEntity.setStartUpList(list);
                    chartDataDtoEntity.setDataType(1);
                    chartDataList.add(chartDataDtoEntity);
                }
            }else if (chartType == 1){
                boolean flag = false;
                for (int i = 0;i<chartDataList.size();i++){ //处理返回过来的数据
                    if (chartDataList.get(i).getDataType() == 1){
                        chartDataList.get(i).setDataList(list);
                        flag = true;
                        break;
                    }
                }
                if (!flag){//集合里没有，就添加一个
                    ChartDataDtoEntity chartDataDtoEntity = new ChartDataDtoEntity();
                    if (sensorData.getWorkBoundEntity() != null){
                        chartDataDtoEntity.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                        chartDataDtoEntity.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                        chartDataDtoEntity.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                    }
                    chartDataDtoEntity.setDataType(chartType);
                    chartDataDtoEntity.setDataList(list);
                    chartDataList.add(chartDataDtoEntity);
                }
            } else {
                // Other types never share an entry, so each reply adds a new one, carrying the
                // work bounds when the sensor has them.
                ChartDataDtoEntity chartDataDtoEntity = new ChartDataDtoEntity();
                if (sensorData.getWorkBoundEntity() != null){
                    chartDataDtoEntity.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                    chartDataDtoEntity.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                    chartDataDtoEntity.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                }
                chartDataDtoEntity.setDataType(chartType);
                chartDataDtoEntity.setDataList(list);
                chartDataList.add(chartDataDtoEntity);
            }

        }
        // Only the last expected reply renders. Example: for types 1 and 2, replies arriving as 3,
        // 2, 1 create the type 1 entry, add type 2, then fill type 1's data list, and the third
        // reply triggers the render.
        if (receivedResponses == expectedResponses){
            if (chartDataList.size() > 0) {

                // Walks backwards so removals do not shift indices still to be visited; an entry
                // holding only type 3 startup data is dropped here because its data list is empty.
                for (int i=chartDataList.size()-1;i>=0;i--){
                    if (chartDataList.get(i).getDataList() == null || chartDataList.get(i).getDataList().size() <= 0){
                        chartDataList.remove(i);
                    }
                }

                if (chartDataList.size() > 0) {
                    // Sorted with ChartDataTypeComparator, so the display order does not depend on
                    // the order the replies arrived in.
                    Collections.sort(chartDataList, new ChartDataTypeComparator());
                    chartAdapter.setNewData(chartDataList);
                    if (mLoadView != null) {
                        mLoadView.setStatus(LoadDataLayout.SUCCESS);
                    }
                    shareButton.setVisibility(View.VISIBLE);
                }else {
                    if (mLoadView != null) {
                        mLoadView.setStatus(LoadDataLayout.EMPTY);
                    }
                }
            } else {
                if (mLoadView != null) {
                    mLoadView.setStatus(LoadDataLayout.EMPTY);
                }
            }

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the sensor and types come first, then the views that loadChartData
        // touches, and the default three-day load runs last.
        parseDeviceTypes();
        initTopBar();
        initLoadView();
        initRecyclerView();
        loadChartData(3);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows presenter messages as a short toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerManyDaysChartComponent.builder()
                .appComponent(appComponent)
                .view(this)//此方法是将ManyDaysChartFragment自身注册到Dagger2内部
                .build()
                .inject(this);//此方法是完成依赖
    }
}
