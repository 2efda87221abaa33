/*
 * Turns a ChartDataDtoEntity of timed sensor readings into Highcharts series and options and shows
 * them in an HIChartView. renderChart is the entry point: it builds the series list first, using
 * createLogSeries for type 51, or createSeries plus createStartUpSeries for type 1 when start-up
 * data exists. It then builds options with createLogChartOptions or createDataChartOptions and
 * passes the series into them before setOptions. The option builders scan the same readings again
 * to derive the mean in the title, y-axis limits and, for types 1 and 102, reference bands. Every
 * method is static and no state is shared; most paths treat a reading of -1 as missing, while
 * createSeries relies on isNull() instead.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.util.Log;

import com.highsoft.highcharts.common.HIStop;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotBands;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotLines;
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
import com.highsoft.highcharts.common.hichartsclasses.k2_2;
import com.highsoft.highcharts.common.hichartsclasses.k3_2;
import com.highsoft.highcharts.common.hichartsclasses.n2_2;
import com.highsoft.highcharts.common.hichartsclasses.p1_2;
import com.highsoft.highcharts.common.hichartsclasses.q0_2;
import com.highsoft.highcharts.common.hichartsclasses.q5;
import com.highsoft.highcharts.common.hichartsclasses.s5;
import com.highsoft.highcharts.common.hichartsclasses.u5;
import com.highsoft.highcharts.common.hichartsclasses.z3_2;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.e_2;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import v1.b_2;
import v1.c_2;

/**
 * Stateless helper; every member is static, so callers use it without creating an instance.
 */
public class ChartsManager {
    /**
     * Maps a numeric data-type code to the localized series name that renderChart passes to every
     * series builder. Codes 1 and 101 both use oxy_title, and any code not listed, including a
     * negative one, falls back to chart_type_unknow.
     */
    private static String getChartTitle(Context context, int dataType) {
        String title = "";
        switch (dataType) {
            case 0:
                title = context.getString(R.string.water_title);
                break;
            case 1:
                title = context.getString(R.string.oxy_title);
                break;
            case 7:
                title = context.getString(R.string.chart_type_nh);
                break;
            case 9:
                title = context.getString(R.string.chart_type_nir);
                break;
            case 8:
                title = context.getString(R.string.chart_type_pH);
                break;
            case 15:
                title = context.getString(R.string.chart_type_COD);
                break;
            case 10:
                title = context.getString(R.string.chart_type_algae);
                break;
            case 41:
                title = context.getString(R.string.chart_type_orp);
                break;
            case 42:
                title = context.getString(R.string.chart_type_salt);
                break;
            case 78:
                title = context.getString(R.string.chart_type_water_depth);
                break;
            case 105:
                title = context.getString(R.string.chart_type_thrbidity);
                break;
            case 5:
                title = context.getString(R.string.chart_type_air_press);
                break;
            case 56:
                title = context.getString(R.string.ec_title);
                break;
            case 4:
                title = context.getString(R.string.chart_type_air_tem);
                break;
            case 51:
                title = context.getString(R.string.log_chart_x_hint);
                break;
            case 101:
                title = context.getString(R.string.oxy_title);
                break;
            case 102:
                //传感器灵敏度
                title = context.getString(R.string.sensor_sensivity_text);
                break;
            default:
                title = context.getString(R.string.chart_type_unknow);
                break;
        }

        return title;
    }

    /**
     * Builds the series for type 51. Unlike createSeries, each point map carries only a y value
     * and no x. One map is added for every entry, in list order, which matches the order and count
     * of the date label list that createLogChartOptions builds from the same data. A null list
     * yields an empty series instead of an error.
     */
    private static f5 createLogSeries(String title, String color, List<ChartDataEntity> dataList) {
        f5 series = new f5();
        series.Q2(false);
        //添加实测值数据
        ArrayList<HashMap> seriesData = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                double realVal = dataList.get(i).getValue();

                HashMap<String, Float> dataMap = new HashMap<>();
                try {
                    // The ternary has type Float, so a reading of exactly -1 stores null without
                    // unboxing; readings 3.2, -1 and 4.0 give y values 3.2, null and 4.0.
                    dataMap.put("y", (realVal == -1) ? null : (float) realVal);
                    seriesData.add(dataMap);
                } catch (Exception e) {
                }
            }
        }

        series.X1(seriesData);
        series.s2(title);
        series.M1(b_2.b(color));
        return series;
    }

    /**
     * Builds the measured-value series with explicit timestamps. Each entry becomes a map with x
     * and y, where y is null when the entity reports isNull(). For types 0 and 1, y is also null
     * when the value is outside the kept range, so the line shows a gap there instead of a spike.
     * An entry whose createTime does not parse throws inside the try and is dropped entirely, so
     * the series can be shorter than the input list.
     */
    private static f5 createSeries(String title, String color, List<ChartDataEntity> dataList, int chartType) {
        f5 series = new f5();
        series.Q2(false);
        //添加实测值数据
        ArrayList<HashMap> seriesData = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                double realVal = dataList.get(i).getValue();
                boolean isNullData = dataList.get(i).isNull();

                HashMap<String, Object> dataMap = new HashMap<>();
                try {
                    // Type 101 timestamps are used as parsed, while every other type multiplies
                    // createTime by 1000, so 1700000000 becomes 1700000000000. The 4-hour tick
                    // spacing in createDataChartOptions is written in milliseconds, so changing
                    // this scaling shifts points against the axis.
                    if (chartType == 101) {
                        dataMap.put("x", Long.parseLong(dataList.get(i).getCreateTime()));
                    } else {
                        dataMap.put("x", (long) (Long.parseLong(dataList.get(i).getCreateTime()) * 1000));
                    }
                    // isNull() takes precedence over the value, so a flagged entry stays empty
                    // even when its value looks valid. A value of -1 is not special in this
                    // method.
                    if (isNullData) {
                        dataMap.put("y", null);
                    } else {
                        Log.e("ChartsManager>>Data》》","数据类型："+chartType+"Val："+realVal);
                        //【温度】处理【-20℃~50℃】以外的异常数据，实现断点显示
                        if (chartType == 0) {
                            // The bounds are inclusive: -20 and 50 are drawn, while -20.1 and 50.1
                            // become null. createDataChartOptions uses strict bounds for its mean,
                            // so a reading of exactly 50 is plotted but not averaged.
                            if (realVal < -20 || realVal > 50) {
                                dataMap.put("y", null);
                            } else {
                                dataMap.put("y", (float) realVal);
                            }
                          //【溶解氧】处理【0~50】以外的不可用数据
                        } else if (chartType == 1) {
                            // Type 1 follows the same inclusive rule with bounds 0 and 50. A
                            // reading of -1 falls below 0 and so also becomes null here.
                            if (realVal < 0 || realVal > 50) {
                                dataMap.put("y", null);
                            } else {
                                dataMap.put("y", (float) realVal);
                            }
                        } else {
                            // Every other type keeps the raw double with no range check, so only
                            // isNull() can hide one of its points.
                            dataMap.put("y", realVal);
                        }
                    }
                    seriesData.add(dataMap);
                } catch (Exception e) {
                }
            }
        }

        series.X1(seriesData);
        series.s2(title);
        series.M1(b_2.b(color));
        return series;
    }

    /**
     * Builds the type 1 overlay that follows the start-up states. It walks the start-up list and
     * pairs each entry with the data entry at the same index. Only start-up values 1 or 11 get a y
     * value, which is the reading filtered as in createSeries, with -1 also treated as missing.
     * For example, start-up 11 with reading 6.3 yields 6.3, while start-up 0 yields null whatever
     * the reading is.
     */
    private static f5 createStartUpSeries(String title, ChartDataDtoEntity data, b_2 color) {
        f5 series = new f5();
        series.Q2(false);
        ArrayList<HashMap> seriesData = new ArrayList<>();
        // The loop length comes from the start-up list, so getStartUpList() must not be null.
        // renderChart checks this before calling.
        int maxCount=data.getStartUpList().size();
        for (int i = 0; i < maxCount; i++) {
            double startUpVal = data.getStartUpList().get(i).getValue();
            try {
                // When the data list is shorter than the start-up list, this get runs past its
                // end. The exception is caught below, and that index then produces no point at
                // all.
                double realVal = data.getDataList().get(i).getValue();
                HashMap<String, Object> dataMap = new HashMap<>();
                if (startUpVal != -1 && (startUpVal == 1 || startUpVal == 11)) {
                    dataMap.put("x", (long) (Long.parseLong(data.getDataList().get(i).getCreateTime()) * 1000));
                    if (realVal == -1) {
                        dataMap.put("y", null);
                    } else if (data.getDataType() == 0) {
                        if (realVal < -20 || realVal > 50) {
                            dataMap.put("y", null);
                        } else {
                            dataMap.put("y", (float) realVal);
                        }
                    } else if(data.getDataType() == 1) {
                        if (realVal < 0 || realVal > 50) {
                            dataMap.put("y", null);
                        } else {
                            dataMap.put("y", (float) realVal);
                        }
                    } else {
                        dataMap.put("y", (realVal == -1) ? null : (float) realVal);
                    }

                } else {
                    // States other than 1 and 11 keep their timestamp with a null y. The overlay
                    // therefore breaks at those times instead of joining separate on-periods into
                    // one line.
                    dataMap.put("x", (long) (Long.parseLong(data.getDataList().get(i).getCreateTime()) * 1000));
                    dataMap.put("y", null);
                }
                seriesData.add(dataMap);
            } catch (Exception e) {
            }
        }

        series.X1(seriesData);
        series.s2(title);
        series.M1(color);
        return series;
    }

    /**
     * Builds the options for every type except 51. It first scans the readings for the count, sum,
     * maximum and minimum of usable values and, for type 1, an accumulated running time. It then
     * builds the title from the rounded mean and a per-type unit, and configures the chart,
     * tooltip, axes, bands and limits. getDataList() is used without a null check, so it must be
     * non-null. dateType changes only the tooltip date format and the x-axis label pattern.
     */
    public static k3_2 createDataChartOptions(Context context, ChartDataDtoEntity data, int dateType) {
        final k3_2 options = new k3_2();

        //计算均值
        int dataSize = data.getDataList().size();
        double sumVal = 0;
        // maxVal and minVal start at 0 rather than at the first reading. minVal can therefore only
        // move below zero and maxVal only above it. With all-positive readings minVal stays 0,
        // which later leaves the lower y-axis limit unset.
        double maxVal = 0;
        double minVal = 0;
        double realVal = 0;   //实测值
        // Only type 1 accumulates offTime. Each sample whose start-up value is 1 or 11 adds one
        // sixth, so 12 such samples total 2.0.
        double offTime=0;//开机总时长
        int avergNum = 0;
        for (int i = 0; i < dataSize; i++) {
            realVal = data.getDataList().get(i).getValue();

            if(data.getDataType() == 1) {
                // The check i < size-1 leaves out the last start-up entry. Start-up entries beyond
                // dataSize are never read, because the loop follows the data list.
                if((data.getStartUpList()!=null)&&(i<data.getStartUpList().size()-1)){
                    double lightVal=data.getStartUpList().get(i).getValue();
                    if(lightVal==1||lightVal==11){
                        offTime=offTime+1/6d;
                    }
                }
            }
            // Readings of -1 are skipped. For type 0, only values strictly between -20 and 50
            // enter the statistics, and for type 1 only values strictly between 0 and 50. Every
            // other type takes any value. A type 1 reading of exactly 0 is therefore plotted by
            // createSeries but not counted here.
            if (realVal != -1) {
                //进行异常值判断
                if ((data.getDataType() == 0 && realVal > -20 && realVal < 50) ||
                        (data.getDataType() == 1 && realVal > 0 && realVal < 50) ||
                    (data.getDataType() != 0&&data.getDataType() != 1)) {

                    sumVal += realVal;
                    avergNum++;

                    if (realVal > maxVal) {
                        maxVal = realVal;
                    }

                    if (realVal < minVal) {
                        minVal = realVal;
                    }
                }
            }
        }

        double avergVal = 0;
        // The mean is computed only when at least one value counted and the sum is positive.
        // Readings that are all negative or all zero therefore show a mean of 0.
        if (avergNum > 0 && sumVal > 0) {
            // Rounds to one decimal through a string built with US symbols, so the decimal
            // separator is a dot before Double.valueOf parses it back. For example, a sum of 71.3
            // over 3 values gives 23.7666…, and the title shows 23.8.
            avergVal = Double.valueOf(new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US)).format(sumVal / avergNum));
        }

        // These are starting values only; every branch of the switch below overwrites both the
        // title and the unit, including the default branch.
        String chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_default) + "：" + avergVal;
        String chartUnit = "℃";
        LinkedList<HIStop> stops = new LinkedList<HIStop>();

        // Most cases build the title from the mean label, the type name, the rounded mean and a
        // unit, and set the same unit for the tooltip. Types 51 and 102 leave out the mean and use
        // white stops. Type 101 adds only one stop.
        switch (data.getDataType()) {
            case 0:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.water_title) + ":" + avergVal + "℃";
                chartUnit = "℃";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 4:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_air_tem) + ":" + avergVal + "℃";
                chartUnit = "℃";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 5:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_air_press) + ":" + avergVal +"℃";
                chartUnit = "℃";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 15:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_COD) + ":" + avergVal;
                chartUnit = "";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 9:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_nir) + ":" + avergVal;
                chartUnit = "";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 41:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_orp) + ":" + avergVal + "mV";
                chartUnit = "mV";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 42:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_salt) + ":" + avergVal + "‰";
                chartUnit = "‰";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 51:
                chartUnit = context.getString(R.string.log_chart_unit);
                chartTitle = context.getString(R.string.log_chart_title) + "(" + chartUnit + ")";
                stops.add(new HIStop(0f, b_2.e(255, 255, 255)));
                stops.add(new HIStop(1f, b_2.e(255, 255, 255)));
                break;
            case 1:
                // Type 1 also appends the running time, rounded to one decimal the same way as the
                // mean and inserted into chart_boottime through String.format. For example, an
                // offTime of 2.0 is passed as the string "2.0".
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.oxy_title) + ":" + avergVal + "mg/L"
                        + String.format(context.getString(R.string.chart_boottime),
                        Double.valueOf(new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US)).format(offTime)) + "");
                chartUnit = "mg/L";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 101:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.oxy_title) + ":" + avergVal + "mg/L";
                chartUnit = "mg/L";
                stops.add(new HIStop(0f, b_2.e(0, 160, 232)));
                break;
            case 102:
                chartTitle = context.getString(R.string.sensor_sensivity_title);
                chartUnit = "";
                stops.add(new HIStop(0f, b_2.e(255, 255, 255)));
                stops.add(new HIStop(1f, b_2.e(255, 255, 255)));
                break;
            case 105:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_thrbidity) + ":" + avergVal + "NTU";
                chartUnit = "NTU";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 56:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.ec_title) + ":" + avergVal + "μS/cm";
                chartUnit = "μS/cm";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 7:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_nh) + ":" + avergVal + "mg/L";
                chartUnit = "mg/L";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 8:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_pH) + ":" + avergVal;
                chartUnit = "";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            case 10:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_algae) + ":" + avergVal + "Kcells/ml";
                chartUnit = "Kcells/ml";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
            default:
                chartTitle = context.getString(R.string.chart_mean_type) + context.getString(R.string.chart_type_default) + "：" + avergVal;
                chartUnit = "";
                stops.add(new HIStop(0f, b_2.e(0, 78, 114)));
                stops.add(new HIStop(1f, b_2.e(0, 78, 114)));
                break;
        }

        //图表
        f0_2 chart1 = new f0_2();
        b_2 charColor = b_2.c(new c_2(0f, 0f, 0f, 1f), stops);
        chart1.d0(charColor);
        chart1.f0(6);
        chart1.U0("0");
        options.I(chart1);

        //曲线设置
        d3_2 plotOptions = new d3_2();
        plotOptions.z(new b0_2());
        b_2 gridLineColor = b_2.f(255, 255, 255, 0.4);
        plotOptions.i().y(gridLineColor);
        //点样式
        q5 splineMark = new q5();
        b_2 markColor = b_2.f(0, 0, 0, 0.0);
        splineMark.h(markColor);
        plotOptions.i().D(splineMark);
        options.S(plotOptions);

        //数据对象
        z3_2 dataChart = new z3_2();
        dataChart.N0(new f5());
        b_2 barColor = b_2.f(255, 255, 255, 0.6);
        dataChart.O().M1(barColor);
        options.V(dataChart);

        //悬停状态
        dataChart.L0(new HISeries());
        g2_2 hover = new g2_2();
        hover.k(1);
        dataChart.M().X2(new h5());
        dataChart.M().b1().i(hover);

        //去除版权信息
        q0_2 credits = new q0_2();
        // This single false value is reused below for the credits, legend and exporting objects,
        // so changing it affects all three.
        Boolean creditsEnabled = false;
        credits.i(creditsEnabled);
        credits.m("www.vendor.example");

        d0_2 creditStyle = new d0_2();
        creditStyle.E("rgba(255, 255, 255, 0.6)");
        credits.l(creditStyle);
        options.L(credits);

        //标题
        u5 title = new u5();
        title.C(chartTitle);
        title.t("left");

        //标题样式
        d0_2 style = new d0_2();
        style.G("Arial");
        style.H("14px");
        // Types 51 and 102 get a dark title colour; every other type gets a translucent white one.
        if (data.getDataType()==51) {
            style.E("rgba(55, 55, 55, 1)");
        } else if (data.getDataType()==102){
            style.E("rgba(55, 55, 55, 1)");
        } else {
            style.E("rgba(255, 255, 255, 0.6)");
        }
        title.B(style);
        title.I(16);
        options.a0(title);

        HITooltip tooltip = new HITooltip();
        tooltip.M0(1);
        // Type 101, type 102 or dateType 1 selects chart_feed_date_format, and everything else
        // uses chart_date_format. The same set of cases picks the longer x-axis label pattern
        // below.
        if(data.getDataType()==101
                ||data.getDataType()==102
                ||dateType==1){
            tooltip.P0(context.getString(R.string.chart_feed_date_format));
        }else {
            tooltip.P0(context.getString(R.string.chart_date_format));
        }
        d0_2 textStyle = new d0_2();
        textStyle.H("16px");
        tooltip.s0("<span style=\"font-size: 16px\">{point.key}</span><br/>");
        tooltip.K0(textStyle);
        tooltip.B0("{series.name}:{point.y}");
        tooltip.O0(chartUnit);
        options.b0(tooltip);

        //x轴
        final HIXAxis xAxis = new HIXAxis();
        n2_2 xAxisLabel = new n2_2();
        xAxis.N1(xAxisLabel);

        xAxis.Z().o0(true);

        // Types 51 and 102 get dark axis colours. Only the other types get a fixed tick spacing,
        // so type 102 has none set here.
        if (data.getDataType()==51
                ||data.getDataType()==102){
            xAxis.x2(b_2.f(55, 55, 55, 0.7));
            xAxis.P1(b_2.f(55, 55, 55, 0.7));

            if(data.getDataType()==102){
                xAxis.Z().g0(-45);
            }
        } else {
            xAxis.x2(b_2.f(255, 255, 255, 0.3));
            xAxis.P1(b_2.f(255, 255, 255, 0.3));
            // 4 × 60 × 60 × 1000 = 14,400,000, in the same milliseconds that createSeries produces
            // for scaled timestamps.
            xAxis.y2(4 * 60 * 60 * 1000);  //4小时间隔
        }

        xAxis.J2("datetime");
        // The label formatter is JavaScript run by the chart. It builds a Date from the
        // millisecond value and zero-pads each part. Type 102, type 101 and dateType 1 show
        // month/day followed by hour:minute, and the first two branches have identical bodies. All
        // other cases show only hour:minute, so hour 9 and minute 5 become 09:05.
        if(data.getDataType()==102){
            xAxis.Z().Z(new e_2("function(){var temp = this.value; temp = new Date(parseInt(temp));" +
                    "var year = temp.getFullYear();" +
                    "var month = parseInt(temp.getMonth())+1;" +
                    "var day = temp.getDate();" +
                    "var hour = temp.getHours();" +
                    "var min = temp.getMinutes();" +
                    "if(month < 10){month = '0' +  month;}" +
                    "if(day < 10){day = '0' + day;}" +
                    "if(hour < 10){hour = '0' +  hour;}" +
                    "if(min < 10){min = '0' + min;}" +
                    "return month + '/' + day + ' '+ hour+':'+min;}"));
        } else if(data.getDataType()==101||dateType==1){
            xAxis.Z().Z(new e_2("function(){var temp = this.value; temp = new Date(parseInt(temp));" +
                    "var year = temp.getFullYear();" +
                    "var month = parseInt(temp.getMonth())+1;" +
                    "var day = temp.getDate();" +
                    "var hour = temp.getHours();" +
                    "var min = temp.getMinutes();" +
                    "if(month < 10){month = '0' +  month;}" +
                    "if(day < 10){day = '0' + day;}" +
                    "if(hour < 10){hour = '0' +  hour;}" +
                    "if(min < 10){min = '0' + min;}" +
                    "return month + '/' + day + ' '+ hour+':'+min;}"));

        } else {
            xAxis.Z().Z(new e_2("function(){var temp = this.value; temp = new Date(parseInt(temp)); " +
                    "var hour = temp.getHours();" +
                    "var min = temp.getMinutes();" +
                    "if(hour < 10){hour = '0' +  hour;}" +
                    "if(min < 10){min = '0' + min;}" +
                    "return hour+':'+min;}"));
        }
        d0_2 xaxisStyle = new d0_2();
        // Only type 102 gets dark label text here. Type 51 never reaches this method from
        // renderChart, which sends it to createLogChartOptions instead.
        if(data.getDataType()==102){
            xaxisStyle.E("rgb(55, 55, 55)");
        }   else{
            xaxisStyle.E("rgb(255, 255, 255)");
        }

        xaxisStyle.G("Arial");
        xaxisStyle.H("10px");
        xAxis.Z().m0(xaxisStyle);
        options.c0(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        //图例
        s5 legend = new s5();
        legend.o(creditsEnabled);
        options.Z(legend);

        final HIYAxis yAxis = new HIYAxis();
        yAxis.V1(1);
        yAxis.O1(0);

        // As with the axis labels, only type 102 gets a dark colour on the y-axis.
        if(data.getDataType()==102){
                yAxis.U1(b_2.f(55, 55, 55, 0.7));
        } else {
            yAxis.U1(b_2.f(255, 255, 255, 0.3));
        }

        n2_2 yAxisLabel = new n2_2();
        yAxis.S1(yAxisLabel);

        d0_2 yAxisStyle = new d0_2();
        if(data.getDataType()==102){
            yAxisStyle.E("rgb(55, 55, 55)");
        } else{
            yAxisStyle.E("rgb(255, 255, 255)");
        }
        yAxisStyle.G("Arial");
        yAxisStyle.H("10px");

        yAxis.Z().m0(yAxisStyle); //设置坐标字体样式
        yAxis.Z().q0(-5);  //y轴标签距离轴远近

        u5 yAxisTitle = new u5();
        yAxis.Q2(yAxisTitle);
        yAxis.X0().C("");

        // Type 1 gets reference lines and coloured bands: one fixed band with the values 12 and
        // 14, plus a line, and in two cases a band, for each threshold from the entity. A
        // threshold is used only when it is a number above 0, so NaN, zero or a negative value
        // adds nothing. When no threshold is valid, only the fixed band remains and the line list
        // is empty.
        if (data.getDataType() == 1) {

            ArrayList<HIPlotLines> list = new ArrayList<>();//提示线
            ArrayList<HIPlotBands> plotBands = new ArrayList<>();  //提示区域

            //区域文案样式
            d0_2 haloLineStyle = new d0_2();
            haloLineStyle.E("#FFFFFF");

            //设置健康区域的文案
            HIPlotBands healthPlotBands = new HIPlotBands();
            healthPlotBands.v(b_2.f(30, 230, 20, 0.6));
            healthPlotBands.x(12);
            healthPlotBands.D(14);  //设置健康区域数据起始点
            k2_2 healthLabel = new k2_2();
            healthLabel.H(context.getString(R.string.chart_health_area));
            healthLabel.v("right");
            healthLabel.L(-10);
            healthLabel.G(haloLineStyle);
            healthPlotBands.A(healthLabel);
            plotBands.add(healthPlotBands);

            double theMinOxygen = data.getOxyLow();
            double heightVal = data.getOxyCeiling();
            double fullVal = data.getOxyHigh();

            // A valid low threshold adds a red dashed line labelled with its own value and a
            // danger band with the values 0 and the threshold.
            if (!Double.isNaN(theMinOxygen)&&theMinOxygen>0) {

                HIPlotLines plotLine1 = new HIPlotLines();
                plotLine1.q("ShortDash");
                plotLine1.v(2);
                plotLine1.u(theMinOxygen);//设置最小氧量提示线
                plotLine1.p(b_2.f(239, 64, 35, 1));//颜色

                //参考线文案
                k2_2 labelStyle1 = new k2_2();
                // The label text is the double concatenated as a string, so a threshold of 3 shows
                // as 3.0.
                labelStyle1.H(theMinOxygen + "");
                labelStyle1.v("right");
                labelStyle1.L(-2);
                d0_2 labelColor1 = new d0_2();
                labelColor1.E("#FF0000");
                labelStyle1.G(labelColor1);
                plotLine1.t(labelStyle1);
                list.add(plotLine1);

                //危险区域
                HIPlotBands plotBands1 = new HIPlotBands();
                plotBands1.v(b_2.f(239, 64, 35, 0.65));
                plotBands1.x(0);
                plotBands1.D(theMinOxygen);
                k2_2 label3 = new k2_2();
                label3.H(context.getString(R.string.chart_danger_area));
                label3.v("right");
                label3.L(-10);
                d0_2 labelColor3 = new d0_2();
                labelColor3.E("#FFFFFF");
                label3.G(labelColor3);
                plotBands1.A(label3);
                plotBands.add(plotBands1);
            }

            // A valid ceiling threshold adds a green dashed line with its value as label, and a
            // band that ends at the ceiling.
            if (!Double.isNaN(heightVal) && heightVal>0) {

                //高氧量提示线
                HIPlotLines plotLine2 = new HIPlotLines();
                plotLine2.q("ShortDash");
                plotLine2.v(2);
                plotLine2.u(heightVal);
                plotLine2.p(b_2.f(143, 195, 31, 1));

                //文案
                k2_2 labelStyle2 = new k2_2();
                labelStyle2.H(heightVal + "");
                labelStyle2.v("right");
                labelStyle2.L(-2);
                d0_2 labelColor2 = new d0_2();
                labelColor2.E("#8FC31F");
                labelStyle2.G(labelColor2);
                plotLine2.t(labelStyle2);
                list.add(plotLine2);

                //健康偏高区域
                HIPlotBands plotBands2 = new HIPlotBands();
                plotBands2.v(b_2.f(255, 203, 4, 0.65));

                // The band starts from theMinOxygen when that threshold is valid, otherwise from
                // 0. With low 3 and ceiling 5, this band gets 3 and 5 while the danger band gets 0
                // and 3, so the two follow each other.
                if (!Double.isNaN(theMinOxygen)&&theMinOxygen>0) {
                    plotBands2.x(theMinOxygen);
                } else {
                    plotBands2.x(0);
                }
                plotBands2.D(heightVal);
                k2_2 label2 = new k2_2();
                label2.H(context.getString(R.string.chart_health_step_area));
                label2.v("right");
                label2.L(-10);
                d0_2 bandLabelColor2 = new d0_2();
                bandLabelColor2.E("#FFFFFF");
                label2.G(bandLabelColor2);
                plotBands2.A(label2);
                plotBands.add(plotBands2);
            }
            // A valid high threshold adds only a yellow dashed line; it has no band of its own.
            if (!Double.isNaN(fullVal)&&fullVal>0) {
                //健康偏高提示线
                HIPlotLines plotLine3 = new HIPlotLines();
                plotLine3.q("ShortDash");
                plotLine3.v(2);
                plotLine3.u(fullVal);
                plotLine3.p(b_2.f(255, 203, 1, 1));
                //文案
                k2_2 labelStyle3 = new k2_2();
                labelStyle3.H(fullVal + "");
                labelStyle3.v("right");
                labelStyle3.L(-2);
                d0_2 labelColor3 = new d0_2();
                labelColor3.E("#FFCB01");
                labelStyle3.G(labelColor3);
                plotLine3.t(labelStyle3);
                list.add(plotLine3);
            }
            // Both lists are set on the axis even when they hold only the fixed band, or no lines
            // at all.
            yAxis.t2(list);
            yAxis.s2(plotBands);
        } else if (data.getDataType()==102){
            ArrayList<HIPlotBands> plotBands = new ArrayList<>();  //提示区域

            // Type 102 uses fixed bands that do not depend on any threshold in the entity: 2.5 to
            // 8.5 is normal, 2 to 2.5 and 8.5 to 10 are abnormal, and 0 to 2 is severe.
            HIPlotBands healthBand = new HIPlotBands();
            healthBand.v(b_2.f(0, 200, 0, 0.5));
            healthBand.x(2.5);
            healthBand.D(8.5);
            k2_2 normalLabel = new k2_2();
            normalLabel.H(context.getString(R.string.chart_piece_normal));
            normalLabel.v("right");
            normalLabel.L(-10);
            healthBand.A(normalLabel);
            plotBands.add(healthBand);

            // goodLabel and dangrLabel are each attached to two band objects, so changing one
            // label object changes the label of both bands.
            k2_2 goodLabel = new k2_2();
            goodLabel.H(context.getString(R.string.chart_piece_abnormal));
            goodLabel.v("right");
            goodLabel.L(-10);

            HIPlotBands goodBand1 = new HIPlotBands();
            goodBand1.v(b_2.f(255, 100, 0, 0.5));
            goodBand1.x(2);
            goodBand1.D(2.5);
            goodBand1.A(goodLabel);
            plotBands.add(goodBand1);

            HIPlotBands goodBand2 = new HIPlotBands();
            goodBand2.v(b_2.f(255, 100, 0, 0.5));
            goodBand2.x(8.5);
            goodBand2.D(10);
            goodBand2.A(goodLabel);
            plotBands.add(goodBand2);

            k2_2 dangrLabel = new k2_2();
            dangrLabel.H(context.getString(R.string.chart_piece_severity_abnormal));
            dangrLabel.v("right");
            dangrLabel.L(-10);

            HIPlotBands dangerBand = new HIPlotBands();
            dangerBand.v(b_2.f(255, 10, 0, 0.5));
            dangerBand.x(0);
            dangerBand.D(2);
            dangerBand.A(dangrLabel);
            plotBands.add(dangerBand);

            // A fifth, severe band with the values 10 and maxVal is added only when some reading
            // exceeded 10. For example, a maxVal of 12.4 adds a band with 10 and 12.4.
            if(maxVal>10){
                HIPlotBands dangerBand1 = new HIPlotBands();
                dangerBand1.v(b_2.f(255, 10, 0, 0.5));
                dangerBand1.x(10);
                dangerBand1.D(maxVal);
                dangerBand1.A(dangrLabel);
                plotBands.add(dangerBand1);
            }
            yAxis.s2(plotBands);
        }

        // For type 1, only the lower limit is fixed, at 0. For type 102 the lower limit is 0 and
        // the upper is the larger of maxVal and 10, which keeps the extra severe band above inside
        // the axis.
        if(data.getDataType() == 1) {
            yAxis.b2(0);    //y轴最小值
        } else if(data.getDataType() == 102) {
            yAxis.b2(0);    //y轴最小值
            if(maxVal>10){
                yAxis.Y1(maxVal);//y轴最大值
            }else{
                yAxis.Y1(10);
            }
        } else {
            // Other types derive their limits from the extremes found in the scan, and an extreme
            // equal to 0 sets no limit. For example, a minVal of -5 gives -5 − 5 × 0.2 = -6.
            if (minVal != 0) {
                if (minVal < 20) {
                    yAxis.b2(minVal - Math.abs(minVal) * 0.2);    //y轴最小值
                } else {
                    yAxis.b2(minVal * 0.9);    //y轴最小值
                }
            }
            // A maxVal of 30 gives 31.5 and a maxVal of 10 gives 11, which leaves room above the
            // highest point.
            if (maxVal != 0) {
                if (maxVal > 20) {
                    yAxis.Y1(maxVal * 1.05);  //20以上y轴范围进行5%的浮动
                } else {
                    yAxis.Y1(maxVal * 1.1);  //20以下y轴范围进行10%的浮动
                }
            }
        }

        final HIYAxis yAxisCopy=yAxis;
        options.d0(new ArrayList<HIYAxis>() {{
            add(yAxisCopy);
        }});

        p1_2 exporting = new p1_2();
        exporting.J(creditsEnabled);
        options.P(exporting);

        return options;
    }

    /**
     * Builds the options for log data (type 51) with a fixed dark-on-white style. The x-axis is
     * given a list of formatted date strings and is not set to "datetime", and this method sets no
     * y-axis limits and no bands. createTime must parse as a number for every entry, because a
     * parse failure here is not caught and escapes to the caller.
     */
    public static k3_2 createLogChartOptions(Context context, ChartDataDtoEntity data) {
        final k3_2 options = new k3_2();

        //计算均值
        int dataSize = data.getDataList().size();
        ArrayList<String> xaxisData = new ArrayList<>();
        double sumVal = 0;
        double maxVal = 0;
        double minVal = 0;
        double realVal = 0;   //实测值
        int avergNum = 0;
        for (int i = 0; i < dataSize; i++) {
            realVal = data.getDataList().get(i).getValue();
            // createTime is read as seconds and multiplied by 1000 before DateUtils2 formats it
            // with DATE_PATTERN. This gives one label per entry in list order. Entries with a -1
            // reading still get a label, just as createLogSeries still adds a null point for them,
            // so both lists have the same length.
            String xAxisTemp = DateUtils2.formatDate(
                    Long.parseLong(data.getDataList().get(i).getCreateTime()) * 1000,
                    DateUtils2.DATE_PATTERN);
            xaxisData.add(xAxisTemp);
            if (realVal != -1) {
                sumVal += realVal;
                avergNum++;

                if (realVal > maxVal) {
                    maxVal = realVal;
                }

                if (realVal < minVal) {
                    minVal = realVal;
                }
            }
        }

        double avergVal = 0;
        if (avergNum > 0 && sumVal > 0) {
            avergVal = Double.valueOf(new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US)).format(sumVal / avergNum));
        }

        String chartTitle;
        String chartUnit;
        // The title uses only the log resources; no mean appears for this type.
        chartUnit = context.getString(R.string.log_chart_unit);
        chartTitle = context.getString(R.string.log_chart_title) + "(" + chartUnit + ")";

        LinkedList<HIStop> stops = new LinkedList<HIStop>();

        stops.add(new HIStop(0f, b_2.e(255, 255, 255)));
        stops.add(new HIStop(1f, b_2.e(255, 255, 255)));

        //图表
        f0_2 chart1 = new f0_2();
        b_2 charColor = b_2.c(new c_2(0f, 0f, 0f, 1f), stops);
        chart1.d0(charColor);
        chart1.f0(6);
        chart1.U0("0");
        options.I(chart1);

        //曲线设置
        d3_2 plotOptions = new d3_2();
        plotOptions.z(new b0_2());
        b_2 gridLineColor = b_2.f(255, 255, 255, 0.4);
        plotOptions.i().y(gridLineColor);
        //点样式
        q5 splineMark = new q5();
        b_2 markColor = b_2.f(0, 0, 0, 0.0);
        splineMark.h(markColor);
        plotOptions.i().D(splineMark);
        options.S(plotOptions);

        //数据对象
        z3_2 dataChart = new z3_2();
        dataChart.N0(new f5());
        b_2 barColor = b_2.f(255, 255, 255, 0.6);
        dataChart.O().M1(barColor);
        options.V(dataChart);

        //去除版权信息
        q0_2 credits = new q0_2();
        Boolean creditsEnabled = false;
        credits.i(creditsEnabled);
        credits.m("www.vendor.example");

        d0_2 creditStyle = new d0_2();
        creditStyle.E("rgba(255, 255, 255, 0.6)");
        credits.l(creditStyle);
        options.L(credits);

        //标题
        u5 title = new u5();
        title.C(chartTitle);
        title.t("left");

        //标题样式
        d0_2 style = new d0_2();
        style.G("Arial");
        style.H("14px");
        style.E("rgba(55, 55, 55, 1)");
        title.B(style);
        title.I(16);
        options.a0(title);

        //数据点提示框
        HITooltip tooltip = new HITooltip();
        tooltip.M0(3);
        tooltip.P0(context.getString(R.string.chart_feed_date_format));
        tooltip.B0("{series.name}:{point.y}");
        tooltip.O0(chartUnit);
        tooltip.G0(true);
        options.b0(tooltip);

        //x轴
        final HIXAxis xaxis = new HIXAxis();
        xaxis.x2(b_2.f(55, 55, 55, 0.7));
        xaxis.P1(b_2.f(55, 55, 55, 0.7));
        xaxis.r1(xaxisData);

        n2_2 xAxisLabel = new n2_2();
        xaxis.N1(xAxisLabel);

        xaxis.Z().o0(true);
        // The labels are rotated by -45, the same rotation that createDataChartOptions uses for
        // type 102.
        xaxis.Z().g0(-45);

        d0_2 xaxisStyle = new d0_2();
        xaxisStyle.E("rgb(55, 55, 55)");
        xaxisStyle.G("Arial");
        xaxisStyle.H("10px");
        xaxis.Z().m0(xaxisStyle);
        options.c0(new ArrayList<HIXAxis>() {{
            add(xaxis);
        }});

        //图例
        s5 legend = new s5();
        legend.o(creditsEnabled);
        options.Z(legend);

        final HIYAxis yAxis = new HIYAxis();
        yAxis.V1(1);
        yAxis.O1(0);
        yAxis.U1(b_2.f(55, 55, 55, 0.7));

        n2_2 yAxisLabel = new n2_2();
        yAxis.S1(yAxisLabel);

        d0_2 yAxisStyle = new d0_2();
        yAxisStyle.E("rgb(55, 55, 55)");
        yAxisStyle.G("Arial");
        yAxisStyle.H("10px");

        yAxis.Z().m0(yAxisStyle); //设置坐标字体样式
        yAxis.Z().q0(-5);  //y轴标签距离轴远近

        u5 yAxisTitle = new u5();
        yAxis.Q2(yAxisTitle);
        yAxis.X0().C("");

        final HIYAxis yAxisCopy=yAxis;
        options.d0(new ArrayList<HIYAxis>() {{
            add(yAxisCopy);
        }});

        p1_2 exporting = new p1_2();
        exporting.J(creditsEnabled);
        options.P(exporting);

        return options;
    }

    /**
     * Entry point. It builds the series first and then the matching options, and passes the series
     * into them before handing everything to the view through setOptions. dateType is forwarded
     * only to createDataChartOptions, so type 51 ignores it.
     */
    public static void renderChart(Context context, HIChartView mHichartView, ChartDataDtoEntity data, int dateType) {
        ArrayList<HISeries> seriesArray = new  ArrayList<HISeries>();
        //实测值
        if (data.getDataType() == 51) {
            //曲线
            f5 scatterData2 = createLogSeries(getChartTitle(context, data.getDataType()), "00A0E8", data.getDataList());
            // Type 51 gets a single log series in colour 00A0E8 and no start-up overlay.
            seriesArray.add(scatterData2);
        } else {
            //曲线
            f5 scatterData2 = createSeries(getChartTitle(context, data.getDataType()),
                    "EEEEEE", data.getDataList(), data.getDataType());
            // Every other type starts with the measured series. For type 1 with a non-null
            // start-up list, the overlay is added after it under the same name.
            seriesArray.add(scatterData2);

            //启停状态位置色块
            if ((data.getDataType() == 1) && (data.getStartUpList() != null)) {
                f5 scatterData3 = createStartUpSeries(getChartTitle(context, data.getDataType()), data, b_2.f(30, 230, 20, 0.5));
                seriesArray.add(scatterData3);
            }
        }

        //设置配置项
        k3_2 options;
        // The options builder must match the series builder. Type 51 pairs the x-less points from
        // createLogSeries with the date labels of createLogChartOptions. Every other type pairs
        // the millisecond x values of createSeries with the "datetime" axis settings of
        // createDataChartOptions.
        if (data.getDataType() == 51) {
            options = createLogChartOptions(context, data);
        } else {
            options = createDataChartOptions(context, data, dateType);
        }
        // seriesArray is passed to the finished options only after they are fully built, just
        // before setOptions.
        options.X(seriesArray);
        mHichartView.setOptions(options);//设置图表配置项
    }


}
