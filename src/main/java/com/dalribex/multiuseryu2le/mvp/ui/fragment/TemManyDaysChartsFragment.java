/*
 * Shows the history chart of one terminal over a chosen span of 3, 5, 7, 30, 60 or 90 days.
 * initData reads the terminal from the "data" argument, builds the top bar, the load view and a
 * one-row adapter holding that terminal, then loads 3 days. loadCharts fires three exportChartCsv
 * requests for three type codes, all aimed at row 0. Each result comes back through showChartFile,
 * which keeps one ChartDataDtoEntity per type on the terminal. Once requiredCount distinct types
 * are present, it marks the load view as successful, clears the row's loading flag, redraws the
 * row and shows the share button. Sharing captures the scroll view into a poster and hands it to
 * SubMainActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.TemManyDaysChartsFragmentComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TemManyDaysChartsPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.TemTreasureAdapter;
import com.dalribex.multiuseryu2le.util.BitmapUtils;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.n_2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.b_2;

import java.util.ArrayList;
import java.util.List;

import app.contract.ChartDataDownloadContract;

public class TemManyDaysChartsFragment extends BaseFragment<TemManyDaysChartsPresenter> implements ChartDataDownloadContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    private Button shareButton;
    private Button daysButton;
    /**
     * This stays null until readArguments runs. initTopBar, initRecyclerView and loadCharts all
     * dereference it, and initData calls readArguments before any of them.
     */
    private TerminalSourceEntity.TerminalEntity terminal = null;
    private TemTreasureAdapter adapter;
    /**
     * startTime and endTime are kept in seconds after each load. The share text multiplies them by
     * 1000 to print the range's dates.
     */
    private long startTime;
    private long endTime;
    private List<ChartDataDtoEntity> chartDataList = new ArrayList<>();//获取到的数据列表

    /**
     * This is fixed when the fragment is created, so every range ends on that day, even if the
     * screen stays open past midnight.
     */
    private long currentTime = System.currentTimeMillis();//当前时间
    /**
     * One day in milliseconds: 86,400,000.
     */
    private long dayMillis = 1000L * 60 * 60 * 24;
    private int days = 3;  //默认查询3天的数据
    /**
     * This must equal the number of exportChartCsv calls in loadCharts, three. With a different
     * value, showChartFile would either never report success or report it before every type
     * arrived.
     */
    private int requiredCount = 3;  //默认需要的数据数为3


    /**
     * Item 0's results are cleared first, and the previous range's requests are cancelled, so
     * stale data from the previous range cannot count toward requiredCount. Times are in seconds.
     * For 3 days, firstDay is two days before currentTime, startTime is 00:00:00 of that day,
     * endTime is 23:59:59 of today, and "30" is passed as days * 10.
     */
    private void loadCharts(int days) {
        // Sharing is hidden while a new range loads, so a half-drawn chart cannot be captured.
        shareButton.setVisibility(View.GONE);
        this.days = days;
        mPresenter.unDispose();
        adapter.getData().get(0).setcDataList(null);
        // days is an int but dayMillis is a long, so the product is computed as a long. For 90
        // days, 89 × 86,400,000 = 7,689,600,000, which would overflow an int.
        long firstDay = currentTime - (days - 1) * dayMillis;
        // Formatting to the date pattern drops the time of day, so appending a time and parsing it
        // back snaps the value to midnight. Dividing by 1000 converts it to seconds.
        startTime = DateUtils2.parseToMillis(DateUtils2.formatMillis(firstDay, DateUtils2.dateFormat) + " 00:00:00") / 1000;
        endTime = DateUtils2.parseToMillis(DateUtils2.formatMillis(currentTime, DateUtils2.dateFormat) + " 23:59:59") / 1000;
        mLoadView.setStatus(LoadDataLayout.LOADING);
        // The trailing 0 is the index of the only adapter row, and showChartFile looks up that row
        // by everyCode.
        mPresenter.exportChartCsv(getContext(), terminal.getId() + "", "55", startTime + "", endTime + "", days * 10 + "", 0);
        mPresenter.exportChartCsv(getContext(), terminal.getId() + "", "23", startTime + "", endTime + "", days * 10 + "", 0);
        mPresenter.exportChartCsv(getContext(), terminal.getId() + "", "24", startTime + "", endTime + "", days * 10 + "", 0);
    }

    private void readArguments() {
        // A TerminalEntity Parcelable is expected under the "data" key.
        terminal = getArguments().getParcelable("data");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TemTreasureAdapter(getContext(), 1, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setAnimationFirstOnly(false);//重复加载动画
        adapter.setAdapterAnimation(new ScaleInAnimation());
        List<TerminalSourceEntity.TerminalEntity> list = new ArrayList<>();
        // The loading flag stays true until showChartFile has every type for this row.
        terminal.setLoad(true);
        terminal.setManys(true);
        list.add(terminal);
        adapter.setNewInstance(list);
    }

    private void initLoadView() {
        mLoadView.setReloadClickArea(21);
        mLoadView.setStatus(LoadDataLayout.LOADING);//加载图表数据中，显示加载动画
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reload repeats the current span, because days holds the last span chosen.
                loadCharts(days);
            }
        });
        mLoadView.setEmptyText(getString(R.string.chart_date_no_date_hint));

    }

    private void initTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mTopBar.C(terminal.getName() + "(" + terminal.getId() + ")--" + getString(R.string.history_chart_days));
        // The share button starts hidden and is made visible only in showChartFile, once the chart
        // is complete.
        shareButton = mTopBar.h(R.string.share_title, n_2.i());
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a 3-day range, the text runs from the date two days before currentTime to
                // the date of currentTime.
                String shareContent = getString(R.string.shared_befrom) + getString(R.string.tem_title)
                        + ":" + terminal.getName() + "(" + DateUtils2.formatMillis((startTime * 1000), DateUtils2.dateFormat)
                        + "至" + DateUtils2.formatMillis((endTime * 1000), DateUtils2.dateFormat) + ")" + getString(R.string.shared_data_hint);
                // The whole NestedScrollView content is captured, so rows beyond the visible area
                // also appear in the poster.
                Bitmap bitmap = BitmapUtils.captureNestedScrollView(mScrollView);
                ((SubMainActivity) getActivity()).shareImage(BitmapUtils.createLogoPoster(getContext(), shareContent, bitmap), false);
            }
        });
        // The label starts at three days, matching the default days and the loadCharts(3) call in
        // initData.
        daysButton = mTopBar.i(getString(R.string.days_three) + "▼", n_2.i());
        daysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDaysDialog();
            }
        });
    }

    public static TemManyDaysChartsFragment newInstance() {
        return new TemManyDaysChartsFragment();
    }

    private void showDaysDialog() {
        String[] items = {getString(R.string.days_three), getString(R.string.days_five), getString(R.string.days_seven)
                , getString(R.string.days_thirty), getString(R.string.days_sixty), getString(R.string.days_ninety)};
        // The index order here must match the items array. Any days value outside the six cases
        // leaves the index at -1.
        int checkedIndex = -1;
        switch (days) {
            case 3:
                checkedIndex = 0;
                break;
            case 5:
                checkedIndex = 1;
                break;
            case 7:
                checkedIndex = 2;
                break;
            case 30:
                checkedIndex = 3;
                break;
            case 60:
                checkedIndex = 4;
                break;
            case 90:
                checkedIndex = 5;
                break;
        }

        new b_2.c_2(getActivity())
                .setTitle(getString(R.string.shared_dialog_title))
                .g(checkedIndex)
                .e(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each position loads its span and then relabels the button. Both follow
                        // the same order as the items array, e.g. which 3 gives 30 days.
                        if (which == 0) {
                            loadCharts(3);
                            daysButton.setText(getString(R.string.days_three) + "▼");
                        } else if (which == 1) {
                            loadCharts(5);
                            daysButton.setText(getString(R.string.days_five) + "▼");
                        } else if (which == 2) {
                            loadCharts(7);
                            daysButton.setText(getString(R.string.days_seven) + "▼");
                        } else if (which == 3) {
                            loadCharts(30);
                            daysButton.setText(getString(R.string.days_thirty) + "▼");
                        } else if (which == 4) {
                            loadCharts(60);
                            daysButton.setText(getString(R.string.days_sixty) + "▼");
                        } else if (which == 5) {
                            loadCharts(90);
                            daysButton.setText(getString(R.string.days_ninety) + "▼");
                        }
                        dialog.dismiss();
                    }
                })
                .create().show();


    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tem_many_days_charts, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showChartFile(List<ChartDataEntity> list, String type, int everyCode) {
        // A result whose row index is beyond the adapter's rows is dropped. With a single row, any
        // everyCode of 1 or more is ignored.
        if (everyCode >= adapter.getData().size()) {//可能出现点击结束
            return;
        }

        // Integer.valueOf throws a NumberFormatException if type is not numeric.
        int dataType = Integer.valueOf(type);
        ChartDataDtoEntity chartData;
        // While the load view shows EMPTY, incoming results are not stored.
        if (mLoadView.getStatus() != LoadDataLayout.EMPTY) {
            chartData = new ChartDataDtoEntity();
            chartData.setDataType(dataType);
            chartData.setDataList(list);

            List<ChartDataDtoEntity> chartDataDtos = adapter.getData().get(everyCode).getcDataList();
            if (chartDataDtos != null) {
                // Only the first result for each type is kept, so a repeated response cannot push
                // the count past requiredCount.
                boolean isContains = false;
                for (int i = 0; i < chartDataDtos.size(); i++) {
                    if (chartDataDtos.get(i).getDataType() == dataType) {//如果原集合里面包含了某数据类型，则不再添加
                        isContains = true;
                        break;
                    }
                }
                if (!isContains) {
                    adapter.getData().get(everyCode).getcDataList().add(chartData);
                }

            } else {
                // The first result of a range creates the list, because loadCharts reset it to
                // null.
                chartDataDtos = new ArrayList<>();
                chartDataDtos.add(chartData);
                adapter.getData().get(everyCode).setcDataList(chartDataDtos);
            }
        }

        // The test is exact equality. After two distinct types the size is 2 and nothing changes;
        // the third distinct type makes it 3 and completes the load. A duplicate type does not
        // grow the list.
        if (adapter.getData().get(everyCode).getcDataList().size() == requiredCount) {
            if (mLoadView != null) {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            if (adapter != null) {
                adapter.getData().get(everyCode).setLoad(false);
                // Only this row is rebound, so it redraws with the loaded data and with its
                // loading flag off.
                adapter.notifyItemChanged(everyCode);
            }
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readArguments();
        initTopBar();
        initLoadView();
        initRecyclerView();
        loadCharts(3);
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
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The fragment itself is handed to the component builder, so the presenter receives it on
        // inject.
        TemManyDaysChartsFragmentComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }
}
