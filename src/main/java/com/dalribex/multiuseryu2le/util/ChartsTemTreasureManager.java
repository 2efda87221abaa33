/*
 * Builds Highcharts options for a chart of readings and sets them on an HIChartView: type codes 4,
 * 55, 23 and 24 are shown in degrees Celsius and code 21 in Lx. A caller fills a
 * ChartsTemTreasureManagerBuilder, calls build and then draw. draw groups the data sets by type
 * code, turns each known code into a series, then builds the shared options and hands both to the
 * view. buildSeries raises the static maxValue, which buildOptions reads for the left Y axis
 * ceiling, so the series are built first. That value is shared by all instances and is never
 * lowered here.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.common.hichartsclasses.b0_2;
import com.highsoft.highcharts.common.hichartsclasses.d0_2;
import com.highsoft.highcharts.common.hichartsclasses.d3_2;
import com.highsoft.highcharts.common.hichartsclasses.f0_2;
import com.highsoft.highcharts.common.hichartsclasses.f5;
import com.highsoft.highcharts.common.hichartsclasses.g2_2;
import com.highsoft.highcharts.common.hichartsclasses.h5;
import com.highsoft.highcharts.common.hichartsclasses.j4;
import com.highsoft.highcharts.common.hichartsclasses.k3_2;
import com.highsoft.highcharts.common.hichartsclasses.n2_2;
import com.highsoft.highcharts.common.hichartsclasses.p1_2;
import com.highsoft.highcharts.common.hichartsclasses.q0_2;
import com.highsoft.highcharts.common.hichartsclasses.q5;
import com.highsoft.highcharts.common.hichartsclasses.s5;
import com.highsoft.highcharts.common.hichartsclasses.t2_2;
import com.highsoft.highcharts.common.hichartsclasses.u5;
import com.highsoft.highcharts.common.hichartsclasses.z2_2;
import com.highsoft.highcharts.common.hichartsclasses.z3_2;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.e_2;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import v1.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartsTemTreasureManager {
    /**
     * Public and static, so every chart shares it. Starting from 0, it holds the largest positive
     * value under 99 seen in any non-light series so far, across all charts drawn in the process.
     */
    public static double maxValue;
    private Context context;
    private HIChartView chartView;
    private boolean xyMode;
    private int dataType;
    private List<ChartDataDtoEntity> dataEntities;
    private String jsonText;
    /**
     * Optional display names by position: index 0 names type 55, index 1 names type 23 and index 2
     * names type 24. A null or short list falls back to string resources.
     */
    private List<String> typeNames;

    public ChartsTemTreasureManager(ChartsTemTreasureManagerBuilder builder) {
        this.context = builder.context;
        this.chartView = builder.chartView;
        this.dataEntities = builder.dataEntities;
        this.dataType = builder.dataType;
        this.xyMode = builder.xyMode;
        this.jsonText = builder.jsonText;
        this.typeNames = builder.typeNames;
    }

    /**
     * Picks the series name for a type code. Example: if typeNames has two entries, type 23 gets
     * the second entry, while type 24 falls back to R.string.tem_type_water_bottom because the
     * size is below 3. Types 4 and 5 share R.string.tem_type_air, and any other code gets
     * R.string.chart_type_unknow.
     */
    private String getTypeName(int dataType) {
        String name;
        switch (dataType) {
            case 55:
                name = (typeNames == null || typeNames.isEmpty()) ? context.getString(R.string.tem_type_water_source) : typeNames.get(0);
                break;
            case 23:
                name = (typeNames == null || typeNames.isEmpty() || typeNames.size() < 2) ? context.getString(R.string.tem_type_water_under) : typeNames.get(1);
                break;
            case 24:
                name = (typeNames == null || typeNames.isEmpty() || typeNames.size() < 3) ? context.getString(R.string.tem_type_water_bottom) : typeNames.get(2);
                break;
            case 4:
                name = context.getString(R.string.tem_type_air);
                break;
            case 5:
                name = context.getString(R.string.tem_type_air);
                break;
            case 21:
                name = context.getString(R.string.tem_type_light);
                break;
            default:
                name = context.getString(R.string.chart_type_unknow);
                break;
        }
        return name;
    }

    /**
     * 图表的设置
     */
    private k3_2 buildOptions() {
        String chart_means_title = context.getString(R.string.chart_mean_type);
        {
            String defaultTooltipSuffix = context.getString(R.string.chart_type_default);
        }
        // Each braced block below configures one part of this options object and attaches it. The
        // blocks are independent, except that the Y axis block reads maxValue, which buildSeries
        // must already have raised for the current data.
        k3_2 options = new k3_2();
        //设置图表洗面框的样式。
        {

            //设置图表整体的样式
            f0_2 chart = new f0_2();
            chart.d0(ColorUtils.f(255, 255, 255, 0.0));
            chart.f0(6);
            chart.U0("0");
            chart.q0(30);
            chart.p0(20);

            // In xyMode the chart part also gets the "xy" string and a j4 object; otherwise both
            // stay at library defaults.
            if (xyMode) {
                chart.Y0("xy");
                chart.I0(new j4());
            }

            options.I(chart);
        }
        {   //设置全局的图表相关的样式
            d3_2 plotOptions = new d3_2();
            b0_2 plotOptionsSeriesEvents = new b0_2();
            plotOptions.z(plotOptionsSeriesEvents);
            plotOptions.i().y(ColorUtils.f(255, 255, 255, 0.4));
            q5 plotOptionsSeriesShadow = new q5();
            plotOptionsSeriesShadow.h(ColorUtils.f(0, 0, 0, 0.0));
            plotOptions.i().D(plotOptionsSeriesShadow);
            options.S(plotOptions);
        }

        {
            z3_2 plotOptionsSeries = new z3_2();
            f5 plotOptionsSeriesStates = new f5();
            plotOptionsSeries.N0(plotOptionsSeriesStates);
            plotOptionsSeries.O().M1(ColorUtils.f(255, 255, 255, 0.6));
            plotOptionsSeries.L0(new HISeries());
            g2_2 marker_in_plotOptionsSeries = new g2_2();
            marker_in_plotOptionsSeries.k(1);
            h5 plotOptionsSeriesStatesHover = new h5();
            plotOptionsSeries.M().X2(plotOptionsSeriesStatesHover);
            plotOptionsSeries.M().b1().i(marker_in_plotOptionsSeries);
            t2_2 plotOptionsSeriesEvents = new t2_2();
            plotOptionsSeries.y0(plotOptionsSeriesEvents);

            options.V(plotOptionsSeries);
        }

        {
            q0_2 credits = new q0_2();
            credits.i(false);
            credits.m("www.chart-credits.example");
            d0_2 style = new d0_2();
            style.E("rgba(100, 100, 100)");
            credits.l(style);
            options.L(credits);

        }
        //设置图表的标题相关的文字显示样式,位置等
        {
            u5 title = new u5();
            title.C("");
            title.t("left");
            d0_2 style = new d0_2();
            style.G("Arial");
            style.H("14px");
            style.E("rgba(100, 100, 100)");
            title.B(style);
            title.I(16);
            options.a0(title);
        }
        //气泡提示框的样式与相关的属性信息的设置
        {
            HITooltip tooltip = new HITooltip();
            tooltip.z0(false);
            tooltip.G0(true);
            tooltip.M0(1);
            // The date format comes from resources. The two template strings below use the
            // Highcharts placeholders {point.key}, {series.name} and {point.y}, which the library
            // fills for the hovered point.
            tooltip.P0(context.getString(R.string.chart_feed_date_format));
            d0_2 style = new d0_2();
            style.H("11px");
            tooltip.s0("<span style=\"font-size: 11px\">{point.key}</span><br/>");
            tooltip.K0(style);
            tooltip.B0("{series.name}:{point.y}<br>");
            options.b0(tooltip);
        }
        // 设置图例的布局和样式属性
        {
            HILegend legend = new HILegend();
            legend.L0("top");
            legend.O0(-5);
            legend.i0(8);
            d0_2 style = new d0_2();
            style.H("11px");
            style.I("400");
            legend.n0(style);
            legend.K0(true);
            options.Q(legend);
        }
        //X轴的样式
        //设置图表X 轴的相关的样式与属性
        {
            final HIXAxis xAxis = new HIXAxis();
            xAxis.N1(new n2_2());
            xAxis.Z().o0(true);
            if (xyMode) {
                xAxis.A2(125);
            }
            xAxis.x2(ColorUtils.f(55, 55, 55, 0.7));//X轴颜色
            xAxis.P1(ColorUtils.f(55, 55, 55, 0.7));
            //X值的类型为datetime
            xAxis.J2("datetime");
            // JavaScript run by the chart for each X label. It builds a Date from the millisecond
            // value in the device's local time, adds 1 to the zero-based month and zero-pads each
            // part. Example: a point at local 5 March 09:07 is labelled 03/05 09:07.
            String xAxisFormatter = "function(){" +
                    "var temp = this.value; " +
                    "temp = new Date(parseInt(temp));" +
                    "var year = temp.getFullYear();" +
                    "var month = parseInt(temp.getMonth())+1;" +
                    "var day = temp.getDate();" +
                    "var hour = temp.getHours();" +
                    "var min = temp.getMinutes();" +
                    "if(month < 10){" +
                    "month = '0' +  month;" +
                    "}" +
                    "if(day < 10){" +
                    "day = '0' + day;" +
                    "}" +
                    "if(hour < 10){" +
                    "hour = '0' +  hour;" +
                    "}" +
                    "if(min < 10){" +
                    "min = '0' + min;" +
                    "}" +
                    "return month + '/' + day + ' '+ hour+':'+min;}";
            xAxis.Z().Z(new e_2(xAxisFormatter));
            d0_2 style = new d0_2();
            style.E("rgba(100, 100, 100)");
            style.G("Arial");
            style.H("10px");
            xAxis.Z().m0(style);
            options.c0(new ArrayList<HIXAxis>() {{
                add(xAxis);
            }});
        }
        {
            s5 scrollbar = new s5();
            scrollbar.o(false);
            options.Z(scrollbar);
        }
        //设置Y轴的样式信息。
        {
            //创建一个左边的Y轴，并设置相关的属性。
            final HIYAxis leftYAxis = new HIYAxis();
            leftYAxis.V1(1);
            leftYAxis.O1(0);
            leftYAxis.U1(ColorUtils.e(100, 100, 100));//Y轴颜色
            leftYAxis.S1(new n2_2());
            // The ceiling is 15% above maxValue, rounded up. Example: a maxValue of 26.3 gives
            // ceil(30.245) = 31. If no positive value has been seen, maxValue is 0 and the ceiling
            // is 0.
            int ymax = (int) Math.ceil(maxValue * 1.15);
            Log.i("左边Y轴最大为：", maxValue + "");
            leftYAxis.z1(ymax);
            leftYAxis.F2(5);
            d0_2 style = new d0_2();
            style.E("rgba(100, 100, 100)");
            style.G("Arial");
            style.H("10px");
            leftYAxis.Z().m0(style);
            leftYAxis.Z().q0(-5);

            // Appends a degree sign to each left-axis label, so 25 becomes 25°.
            String leftYAxisFormatter = "function () { return this.value + '\u00B0'; }";
            leftYAxis.Z().Z(new e_2(leftYAxisFormatter));
            u5 leftYAxisTitle = new u5();
            leftYAxisTitle.t("high");
            leftYAxisTitle.C(context.getString(R.string.tem_y0_title));
            leftYAxisTitle.w(0);
            leftYAxisTitle.z(0);
            leftYAxisTitle.I(-10);
            leftYAxis.Q2(leftYAxisTitle);

            //创建一个右边的Y轴，并设置相关属性。
            HIYAxis rightYAxis = new HIYAxis();
            // The right axis formats labels with an Lx suffix and reuses the left axis style
            // object, so an edit to that style changes both axes.
            rightYAxis.V1(1);
            rightYAxis.M1("LongDash");
            rightYAxis.L1(ColorUtils.f(220, 220, 220, 0.7));
            rightYAxis.O1(1);
            rightYAxis.U1(ColorUtils.e(100, 100, 100));
            rightYAxis.S1(new n2_2());
            rightYAxis.q2(true);
            rightYAxis.F2(5);
            rightYAxis.Z().m0(style);
            rightYAxis.Z().M("left");
            rightYAxis.Z().q0(3);

            String rightYAxisFormatter = "function () { return this.value + 'Lx'; }";
            rightYAxis.Z().Z(new e_2(rightYAxisFormatter));
            u5 rightYAxisTitle = new u5();
            rightYAxisTitle.t("high");
            rightYAxisTitle.C("");
            rightYAxisTitle.w(0);
            rightYAxisTitle.z(0);
            rightYAxisTitle.I(-10);
            rightYAxis.Q2(rightYAxisTitle);
            // List order gives the left axis index 0 and the right axis index 1.
            options.d0(new ArrayList<>(Arrays.asList(leftYAxis, rightYAxis)));
        }
        {
            p1_2 exporting = new p1_2();
            exporting.J(false);
            options.P(exporting);
        }
        return options;
    }

    /**
     * 线条的颜色
     */
    private ColorUtils getLineColor(int dataType) {
        // Picks the line color by type code as a hex string; type 5 and unknown codes share the
        // same blue.
        ColorUtils color;
        switch (dataType) {
            case 4:
                color = ColorUtils.b("FFDC00");
                break;
            case 23:
                color = ColorUtils.b("00B2A1");
                break;
            case 24:
                color = ColorUtils.b("017B98");
                break;
            case 55:
                color = ColorUtils.b("FC9000");
                break;
            case 21:
                color = ColorUtils.b("F492E2");
                break;
            case 5:
                color = ColorUtils.b("00A0E8");
                break;
            default:
                color = ColorUtils.b("00A0E8");
                break;
        }
        return color;
    }

    /**
     * 用于绘制图表的数据线。
     */
    private HISeries buildSeries(List<ChartDataEntity> dataEntities, int dataType) {
        HISeries hiSeries = null;
        // In xyMode a light series (21) uses the i_2 class; every other combination uses t2_2.
        if (xyMode && dataType == 21) {
            hiSeries = new com.highsoft.highcharts.common.hichartsclasses.i_2();
        } else {
            hiSeries = new t2_2();
        }
        if (dataType == 21) {//亮度曲线放第二坐标轴
            hiSeries.i3(1);
        } else {
            hiSeries.i3(0);
        }
        //当前线条的气泡提示信息显示。
        hiSeries.c3(new HITooltip());
        hiSeries.g1().O0(getUnit(dataType));
        hiSeries.Q2(true);
        // Type 4 gets false in both modes; every other type gets true.
        if (dataType == 4) {
            if (xyMode) {
                hiSeries.f3(false);
            } else {
                hiSeries.f3(false);
            }
        } else {
            hiSeries.f3(true);
        }
        // Raw list of point maps with keys x and y, handed to the series unchanged.
        ArrayList listData = new ArrayList<>();
        if (dataEntities != null) {
            for (int i = 0; i < dataEntities.size(); i++) {
                double val = dataEntities.get(i).getValue();
                boolean isNull = dataEntities.get(i).isNull();
                //设置图表的数据
                Map<String, Object> temp = new HashMap<>();
                // An entry whose createTime fails to parse as a long is skipped by the catch, so
                // the series can hold fewer points than there are entries.
                try {
                    // createTime holds seconds as a decimal string; multiplying by 1000 gives the
                    // millisecond values the datetime axis expects. Example: "1500" becomes
                    // 1500000.
                    temp.put("x", Long.parseLong(dataEntities.get(i).getCreateTime()) * 1000);
                    // A flagged entry keeps its x value but gets a null y, so the line shows a gap
                    // instead of losing the point.
                    if (isNull) {
                        temp.put("y", null);
                    } else if (dataType == 21 || !(val >= 99d)) {
                        // Only positive, non-light values below 99 reach this update, so light
                        // readings never raise the left axis ceiling.
                        if (val > 0 && val > maxValue && dataType != 21) {
                            maxValue = val;
                        } else if (val < 0 && val > maxValue && dataType != 21) {
                            maxValue = 0;
                        }

                        if (dataType == 0) {
                            if (!(val < -20) && !(val > 50)) {
                                temp.put("y", (float) val);
                            } else {
                                temp.put("y", null);
                            }
                        } else if (dataType == 1) {
                            if (!(val < 0) && !(val > 50)) {
                                temp.put("y", (float) val);
                            } else {
                                temp.put("y", null);
                            }
                        } else {
                            temp.put("y", val);
                        }
                    } else {
                        temp.put("y", null);
                    }
                    listData.add(temp);
                } catch (Exception ex) {
                    continue;
                }
            }
        }
        // Every series gets the same circle marker settings.
        z2_2 marker = new z2_2();
        marker.s(true);
        marker.z(1);
        marker.B("circle");
        hiSeries.r2(marker);
        hiSeries.X1(listData);
        // Name, color and unit all come from the same type code, so adding a type needs matching
        // cases in getTypeName, getLineColor and getUnit.
        hiSeries.s2(getTypeName(dataType));
        hiSeries.M1(getLineColor(dataType));
        return hiSeries;
    }

    /**
     * 根据当前的类型，获取图表的单位信息。
     */
    private String getUnit(int dataType) {
        // Unit text handed to the series tooltip setup in buildSeries. Codes 55, 23, 24 and 4 get
        // ℃ and 21 gets Lx. Type 5 returns the R.string.tem_type_air text, the same resource
        // getTypeName uses as a name.
        String unit;
        switch (dataType) {
            case 5:
                unit = context.getString(R.string.tem_type_air);
                break;
            case 21:
                unit = "Lx";
                break;
            case 55:
            case 23:
            case 24:
            case 4:
                unit = "\u2103";
                break;
            default:
                unit = context.getString(R.string.chart_type_unknow);
                break;
        }
        return unit;
    }

    /**
     * 获取图表气泡提示信息的后缀。
     */
    private String getTooltipSuffix(int dataType) {
        String suffix = "--";
        if (!TextUtils.isEmpty(jsonText)) {
            JsonObject object = new Gson().fromJson(jsonText, JsonObject.class);
            switch (dataType) {
                case 5:
                    suffix = "<br>(" + object.get("5") + ")";
                    break;
                case 21:
                    suffix = "<br>(" + object.get("21") + ")";
                    break;
                case 55:
                    suffix = "<br>(" + object.get("55") + ")";
                    break;
                case 23:
                    suffix = "<br>(" + object.get("23") + ")";
                    break;
                case 24:
                    suffix = "<br>(" + object.get("24") + ")";
                    break;
                case 4:
                    suffix = "<br>(" + object.get("4") + ")";
                    break;
            }
        }
        return suffix;
    }

    /**
     * 创建构造器
     */
    public ChartsTemTreasureManagerBuilder newBuilder(Context context, HIChartView chartView) {
        // Ignores this instance's state and returns a new builder for the given context and view.
        return new ChartsTemTreasureManagerBuilder(context, chartView);
    }

    /**
     * 绘制图表
     */
    public void draw() {
        ArrayList<HISeries> listHiSeries = new ArrayList<>();
        // dataEntities must be set on the builder; a null list throws here because size() is
        // called directly.
        int dataSize = dataEntities.size();
        Map<Integer, ChartDataDtoEntity> dataEntityMap = new HashMap<>();
        for (int i = 0; i < dataSize; i++) {
            ChartDataDtoEntity dataEntity = dataEntities.get(i);
            int type = dataEntity.getDataType();
            // A later data set with the same type code replaces an earlier one, so only the last
            // one per type is drawn. Codes other than 21, 4, 55, 23 and 24 are collected but never
            // drawn.
            dataEntityMap.put(type, dataEntity);
        }
        // The order of these checks sets the series order passed to the chart: 21, 4, 55, 23, then
        // 24.
        if (dataEntityMap.containsKey(21)) {
            ChartDataDtoEntity dataEntity = dataEntityMap.get(21);
            listHiSeries.add(buildSeries(dataEntity.getDataList(), dataEntity.getDataType()));
        }
        if (dataEntityMap.containsKey(4)) {
            ChartDataDtoEntity dataEntity = dataEntityMap.get(4);
            listHiSeries.add(buildSeries(dataEntity.getDataList(), dataEntity.getDataType()));
        }
        if (dataEntityMap.containsKey(55)) {
            ChartDataDtoEntity dataEntity = dataEntityMap.get(55);
            listHiSeries.add(buildSeries(dataEntity.getDataList(), dataEntity.getDataType()));
        }
        if (dataEntityMap.containsKey(23)) {
            ChartDataDtoEntity dataEntity = dataEntityMap.get(23);
            listHiSeries.add(buildSeries(dataEntity.getDataList(), dataEntity.getDataType()));
        }
        if (dataEntityMap.containsKey(24)) {
            ChartDataDtoEntity dataEntity = dataEntityMap.get(24);
            listHiSeries.add(buildSeries(dataEntity.getDataList(), dataEntity.getDataType()));
        }
        //创建图表的样式
        k3_2 options = buildOptions();
        Log.e("总的线的个数为：", "" + listHiSeries.size());
        options.X(listHiSeries);

        //设置图表的样式
        chartView.setOptions(options);
    }

    /**
     * Collects the manager's inputs. Fields left unset stay null, false or 0, and draw needs
     * dataEntities to be set.
     */
    public static class ChartsTemTreasureManagerBuilder {
        private Context context;
        private HIChartView chartView;
        private List<ChartDataDtoEntity> dataEntities;
        private int dataType;
        private boolean xyMode;
        private String jsonText;
        private List<String> typeNames;

        public ChartsTemTreasureManagerBuilder(Context context, HIChartView chartView) {
            this.context = context;
            this.chartView = chartView;
        }

        /**
         * The new manager holds the same list references as this builder; the lists are not
         * copied.
         */
        public ChartsTemTreasureManager build() {
            return new ChartsTemTreasureManager(this);
        }

        public ChartsTemTreasureManagerBuilder setXyMode(boolean xyMode) {
            this.xyMode = xyMode;
            return this;
        }

        public ChartsTemTreasureManagerBuilder setTypeNames(List<String> typeNames) {
            this.typeNames = typeNames;
            return this;
        }

        public ChartsTemTreasureManagerBuilder setDataEntities(List<ChartDataDtoEntity> dataEntities) {
            this.dataEntities = dataEntities;
            return this;
        }

        public ChartsTemTreasureManagerBuilder setDataType(int dataType) {
            this.dataType = dataType;
            return this;
        }

        public ChartsTemTreasureManagerBuilder setJsonText(String jsonText) {
            this.jsonText = jsonText;
            return this;
        }

    }
}
