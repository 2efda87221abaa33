/*
 * Renders one Highcharts chart per row. Each entry is passed to ChartsManager.renderChart along
 * with the stored context and a chart type, which defaults to 0 unless given to the constructor.
 * Rows whose entry or data list is null hide the chart view.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.highsoft.highcharts.core.HIChartView;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.util.ChartsManager;

import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<ChartDataDtoEntity,BaseViewHolder>{
    private Context context;
    /**
     * The same chart type is used for every row of this adapter.
     */
    private int chartType = 0;//图表类型，传给ChartsManager

    public ChartAdapter(Context context) {
        super(R.layout.adapter_chart_test_item);
        this.context = context;
    }

    public ChartAdapter(Context context, int type ) {
        super(R.layout.adapter_chart_test_item);
        this.context = context;
        this.chartType =type;
    }
    public ChartAdapter(@Nullable List<ChartDataDtoEntity> data) {
        super(R.layout.adapter_chart_test_item, data);
    }

    public ChartAdapter(@Nullable List<ChartDataDtoEntity> data, Context context) {
        super(R.layout.adapter_chart_test_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartDataDtoEntity item) {
        HIChartView hiChartView = helper.getView(R.id.hi_chart);
        // Hiding instead of rendering also covers the null entry. The early return skips the
        // render call.
        if(item == null || item.getDataList() == null){
            hiChartView.setVisibility(View.GONE);
            return;
        }
        // Rendering happens before the view is made visible again.
        ChartsManager.renderChart(context,hiChartView, item,chartType);
        hiChartView.K();
        // Visibility is restored because a recycled holder may have been hidden by the null
        // branch.
        hiChartView.setVisibility(View.VISIBLE);
    }

}
