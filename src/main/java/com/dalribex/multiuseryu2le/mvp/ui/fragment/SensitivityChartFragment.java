/*
 * Draws a sensitivity chart for one device over a selectable number of days, with a LoadDataLayout
 * showing loading or error. initData reads the device from the arguments, sets up the load view,
 * then requests 7 days through the presenter, which answers with showChartData. Tapping the date
 * label opens a single list dialog, built once, that maps the chosen label to a day count and
 * reloads. The most recent count is kept in days so that retries reuse it. Destroying the fragment
 * posts a ViewStateEvent on the default EventBus.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ganxin.library.LoadDataLayout;
import com.highsoft.highcharts.core.HIChartView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerSensitivityChartComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.SensitivityChartPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.ChartsManager;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.simple.eventbus.EventBus;

import app.contract.SensitivityChartContract;

/**
 * ================================================
 * 灵敏度 图表
 * <p>
 * ================================================
 */
public class SensitivityChartFragment extends BaseFragment<SensitivityChartPresenter> implements SensitivityChartContract.View2 {

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.tv_sensitivity_filter_date)
    TextView mTvDate;
    @BindView(R.id.chart_view)
    HIChartView mChartView;

    private QMUIDialog dateDialog;
    /**
     * This is the range in days of the most recent request. It starts at 7 and is reused by
     * reload.
     */
    private int days = 7;

    /**
     * This is read from the arguments and must be set before any load, because every request uses
     * its device id.
     */
    private HomeDataEntity homeData;

    private void loadSensitivityData(int days) {
        // The day count is stored before the request, so a later reload retries the same range.
        this.days = days;
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mPresenter.loadSensitivityChart(homeData.getDeviceId(), days + "");
    }

    /**
     * The caller must set a Bundle with a parcelable under "data", because newInstance adds no
     * arguments.
     */
    private void readArguments() {
        Bundle args = getArguments();
        homeData = args.getParcelable("data");
    }

    private void initLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadSensitivityData(days);
            }
        });
    }

    public static SensitivityChartFragment newInstance() {
        SensitivityChartFragment fragment = new SensitivityChartFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sensitivity_chart, container, false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readArguments must come first, since loadSensitivityData reads homeData.
        readArguments();
        initLoadView();
        loadSensitivityData(days);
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
    public void showChartData(ChartDataDtoEntity data) {
        // status: 11 loaded, 13 failed
        if(data == null) {
            mLoadView.setStatus(LoadDataLayout.ERROR);
        } else {
            // The chart is rendered through ChartsManager with the fixed argument 1, and the chart
            // view's K is then called before the state switches to SUCCESS.
            ChartsManager.renderChart(getContext(), mChartView, data, 1);
            mChartView.K();
            mLoadView.setStatus(LoadDataLayout.SUCCESS);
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
    public void onDestroy() {
        // The event is posted before the framework teardown in super.onDestroy.
        EventBus.getDefault().post(new ViewStateEvent(true));
        super.onDestroy();
    }

    @OnClick({R.id.tv_sensitivity_filter_date})
    void selectorDate() {
        // The dialog is built on the first tap and reused afterwards, so the label array it
        // captures is fixed from then on.
        if (dateDialog == null) {
            final String[] item = {
                    getString(R.string.sensitivity_hand_title_3),
                    getString(R.string.sensitivity_hand_title_7),
                    getString(R.string.sensitivity_hand_title_15),
                    getString(R.string.sensitivity_hand_title_30),
                    getString(R.string.sensitivity_hand_title_90),
                    getString(R.string.sensitivity_hand_title_180)};

            dateDialog = new QMUIDialog.c_2(getActivity())
                    .g(1)
                    .e(item, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mTvDate.setText(item[which]);
                            dialog.dismiss();
                            // Labels and day counts share indexes: for example, which 2 shows the
                            // title_15 label and loads 15 days.
                            loadSensitivityData(new int[]{3, 7, 15, 30, 90, 180}[which]);
                        }
                    }).create();
        }
        dateDialog.show();
    }

    @OnClick({R.id.tv_to_maintain})
    void toMaintain() {
        // Opens CommonAgentWebActivity with type_key set to 7.
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 7));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The Dagger component receives this fragment as the view and injects mPresenter before
        // any load runs.
        DaggerSensitivityChartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }
}
