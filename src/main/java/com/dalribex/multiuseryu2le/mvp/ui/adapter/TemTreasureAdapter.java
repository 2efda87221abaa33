/*
 * Binds terminal entries of two row types into a list with charts. Each bind first rebuilds the
 * shared sensorNames list from the entry, then draws the entry's chart data through
 * ChartsTemTreasureManager. Type 0 rows also get online state, names, update time, alarm state,
 * readings parsed from the entry's JSON data and accumulated temperature. When a row for a
 * single-series entry appears without chart data, one event is posted so that a subscriber can
 * load the data.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.core.HIChartView;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewHolderPositionEvent;
import com.dalribex.multiuseryu2le.util.ChartsTemTreasureManager;
import com.dalribex.multiuseryu2le.util.DateUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class TemTreasureAdapter extends BaseMultiItemQuickAdapter<TerminalSourceEntity.TerminalEntity, BaseViewHolder> {

    //图表类型，传给图表管理器
    private int chartMode = 0;

    private Gson gson = new Gson();
    private Context context;
    /**
     * Shared by all rows and rebuilt at the start of every convert, so it holds only the names for
     * the entry currently being bound.
     */
    private List<String> sensorNames = new ArrayList<>();
    /**
     * Formats temperatures to one decimal place; for example "25" shows as "25.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public TemTreasureAdapter(Context context, List<TerminalSourceEntity.TerminalEntity> dataList) {
        super(dataList);
        // The layout is chosen by each entry's item type; only type 0 gets its status fields
        // filled in convert.
        addItemType(0, R.layout.adapter_tem_treasure_item);
        addItemType(1, R.layout.adapter_tem_treasure_days_item);
        this.context = context;
        // Taps on the alarm area, the screen icon and the base station name go to the child-click
        // listener.
        addChildClickViewIds(R.id.view_alarm, R.id.img_screen, R.id.tv_base_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, TerminalSourceEntity.TerminalEntity item) {
        //传感器名称，为空时使用默认名称
        sensorNames.clear();
        // Comma-separated names are used in order, e.g. "A,B,C" gives three names. Keys 55, 23 and
        // 24 read indexes 0 to 2; keys 23 and 24 use the default names when fewer names are given.
        if (item.getSensor_names() == null || item.getSensor_names().isEmpty()) {
            sensorNames.clear();
            sensorNames.add(context.getString(R.string.tem_type_water_source));
            sensorNames.add(context.getString(R.string.tem_type_water_under));
            sensorNames.add(context.getString(R.string.tem_type_water_bottom));
        } else {
            sensorNames.clear();
            String[] sensors = item.getSensor_names().split(",");
            sensorNames.addAll(Arrays.asList(sensors));
        }
        HIChartView chartView = (HIChartView) helper.getView(R.id.hi_chart);
        chartView.Q(context.getString(R.string.loading_text));
        // Rows without chart data keep the loading text. When data is present, the chart is built
        // with chartMode as the data type, isManys as the axis mode and the current sensor names
        // as the series names.
        if (item.getcDataList() != null && item.getcDataList().size() > 0) {
            ChartsTemTreasureManager chartsTemTreasureManager = new ChartsTemTreasureManager.ChartsTemTreasureManagerBuilder(context, chartView)
                    .setDataEntities(item.getcDataList())
                    .setDataType(chartMode)
                    .setXyMode(item.isManys())
                    .setTypeNames(sensorNames)
                    .build();
            chartsTemTreasureManager.draw();
            chartView.K();
            chartView.setVisibility(View.VISIBLE);
            chartView.D();
        }

        if (item.getItemType() == 0) {
            String online = item.getOnline();
            // Only the exact code "01" counts as online; offline rows get the selected state on
            // the root and on the label, so the layout can style them differently.
            if (!TextUtils.isEmpty(online) && online.equals("01")) {
                helper.setText(R.id.tv_online, context.getString(R.string.common_online));
                helper.getView(R.id.root_view).setSelected(false);
                helper.getView(R.id.tv_online).setSelected(false);
            } else {
                helper.setText(R.id.tv_online, context.getString(R.string.common_offline));
                helper.getView(R.id.root_view).setSelected(true);
                helper.getView(R.id.tv_online).setSelected(true);
            }
            helper.setText(R.id.tv_trmerail_name, context.getString(R.string.tem_add_name) + (TextUtils.isEmpty(item.getName()) ? "--" : ("" + item.getName())));
            // The update time is in seconds and is converted to milliseconds for formatting; a
            // value of 0 shows "--".
            helper.setText(R.id.tv_update_time, item.getData_update_time() == 0 ? "--" : DateUtils2.formatByPattern((item.getData_update_time()) * 1000L, DateUtils2.TIME_PATTERN));
            // Shows the label, then the station name with its id in brackets, each part replaced
            // by "--" when empty; with both missing the text is the label followed by "--(--)".
            helper.setText(R.id.tv_base_name, context.getString(R.string.tem_base_info) + (TextUtils.isEmpty(item.getBase_station_name()) ? "--" : ("" + item.getBase_station_name())) + "(" + (TextUtils.isEmpty(item.getBase_station_id()) ? "--" : ("" + item.getBase_station_id())) + ")");
            TextView alarmTv = helper.getView(R.id.tv_alarm_state);
            int alarms = 0;
            // Any non-zero alarm code shows the red "have" text, and an empty code is treated like
            // 0; a non-empty code must parse as an integer.
            if (!TextUtils.isEmpty(item.getAlarm_code())) {
                alarms = Integer.valueOf(item.getAlarm_code());
                if (alarms == 0) {
                    alarmTv.setText(context.getString(R.string.switch_no));
                    alarmTv.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark));
                } else {
                    alarmTv.setText(context.getString(R.string.switch_have));
                    alarmTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                }
            } else {
                alarmTv.setText(context.getString(R.string.switch_no));
                alarmTv.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark));
            }
            String data = item.getData();
            //数据
            StringBuffer stringBuffer = new StringBuffer();
            // The data is a JSON object with numeric keys: 28 fills the signal text, 25 the power
            // percentage, and 21, 4, 55, 23 and 24 each add a reading to the summary line.
            if (!TextUtils.isEmpty(data)) {
                JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                if (jsonObject != null) {
                    if (jsonObject.has("28")) {
                        helper.setText(R.id.tv_lora_sigl, jsonObject.get("28").getAsString());
                    } else {
                        helper.setText(R.id.tv_lora_sigl, "--");
                    }
                    if (jsonObject.has("25")) {
                        helper.setText(R.id.tv_power, jsonObject.get("25").getAsString() + "%");
                    } else {
                        helper.setText(R.id.tv_power, "--");
                    }
                    if (jsonObject.has("21")) {
                        // Each reading is appended as name, colon, value and unit, followed by a
                        // full-width comma that is trimmed from the end below.
                        stringBuffer.append(context.getString(R.string.tem_type_light) + ":" + jsonObject.get("21").getAsString() + "Lx，");
                    }
                    if (jsonObject.has("4")) {
                        stringBuffer.append(context.getString(R.string.tem_type_air) + ":" + jsonObject.get("4").getAsString() + "℃，");
                    }
                    //通过sensor_names来判断传感器数据
                    if (jsonObject.has("55")) {
                        String name = jsonObject.get("55").getAsString();
                        if (name != null) {
                            stringBuffer.append(sensorNames.get(0) + ":" + decimalFormat.format(Float.valueOf(name)) + "℃，");
                        }
                    }
                    if (jsonObject.has("23")) {
                        stringBuffer.append((sensorNames.size() > 1 ? sensorNames.get(1) : context.getString(R.string.tem_type_water_under)) + ":" + decimalFormat.format(Float.valueOf(jsonObject.get("23").getAsString())) + "℃，");
                    }
                    if (jsonObject.has("24")) {
                        stringBuffer.append((sensorNames.size() > 2 ? sensorNames.get(2) : context.getString(R.string.tem_type_water_bottom)) + ":" + decimalFormat.format(Float.valueOf(jsonObject.get("24").getAsString())) + "℃，");
                    }
                    // Drops everything from the last separator on, so "A:1℃，B:2℃，" shows as
                    // "A:1℃，B:2℃"; with no readings the line shows "--".
                    if (!stringBuffer.toString().isEmpty() && stringBuffer.toString().contains("，")) {
                        helper.setText(R.id.tv_data1, stringBuffer.toString().substring(0, stringBuffer.lastIndexOf("，")));
                    } else {
                        helper.setText(R.id.tv_data1, "--");
                    }
                } else {
                    // A data string that parses to null resets all three fields to "--".
                    helper.setText(R.id.tv_lora_sigl, "--");
                    helper.setText(R.id.tv_power, "--");
                    helper.setText(R.id.tv_data1, "--");
                }
            } else {
                helper.setText(R.id.tv_lora_sigl, "--");
                helper.setText(R.id.tv_power, "--");
                helper.setText(R.id.tv_data1, "--");
            }
            //积温
            if (!TextUtils.isEmpty(item.getGatherTem()) && !Double.isNaN(Double.valueOf(item.getGatherTem()))) {
                helper.setText(R.id.tv_gather_tem, item.getGatherTem() + "℃·h");
            } else {
                helper.setText(R.id.tv_gather_tem, "--℃·h");
            }
            helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    //图表数据未加载时，通过eventbus通知加载
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only single-series entries (isManys false) with no chart list qualify. The load flag is
        // set before posting, so the event, which carries the holder and its adapter position,
        // goes out once per entry even if the row scrolls away and back before data arrives.
        if (!getData().get(holder.getAdapterPosition()).isManys() && getData().get(holder.getAdapterPosition()).getcDataList() == null) {
            if (!getData().get(holder.getAdapterPosition()).isLoad()) {
                getData().get(holder.getAdapterPosition()).setLoad(true);
                EventBus.getDefault().post(new ViewHolderPositionEvent(holder, holder.getAdapterPosition()));
            }
        }
    }


    /**
     * Same as the first constructor but also sets chartMode, which every chart build passes as its
     * data type; the first constructor leaves it at 0.
     */
    public TemTreasureAdapter(Context context, int chartMode, List<TerminalSourceEntity.TerminalEntity> dataList) {
        super(dataList);
        addItemType(0, R.layout.adapter_tem_treasure_item);
        addItemType(1, R.layout.adapter_tem_treasure_days_item);
        this.context = context;
        this.chartMode = chartMode;
        addChildClickViewIds(R.id.view_alarm, R.id.img_screen, R.id.tv_base_name);
    }


}
