/*
 * Binds a mixed home-screen list of HomeDataEntity rows of six kinds: pond summary cards, sensor
 * titles, sensor readings, switch devices, PLC titles and PLC devices. The constructor maps each
 * kind to its layout and registers the child views whose taps the host receives. On each bind,
 * convert casts the item to that kind's entity and turns its string fields into text, icons,
 * colours and visibility, treating a code of "00" the same way as an empty code for alarms and
 * online state. Sensor readings are scaled onto a WaveLoadingView according to their data type.
 * PLC cards take their colour and icon from the private lookup methods near the end, and two
 * helpers resize views on every bind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.CircleTextView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.WaveLoadingView;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LanguageUtils;
import com.qmuiteam.qmui.util.e_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 首页多类型列表适配器
 */

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeDataEntity, BaseViewHolder> {
    /**
     * Holds the context passed to the constructor. It is used for string and colour lookups and
     * for the screen-based sizing helpers, so it must outlive the adapter's use.
     */
    private Context context;
    ////塘口列表
    public static final int ITEM_TYPE_POND = 0;
    ////传感器/blank列表标题
    public static final int ITEM_TYPE_SENSOR_TITLE = 1;
    ///传感器/blank列表数据
    public static final int ITEM_TYPE_SENSOR_DATA = 2;
    ////开关列表
    public static final int ITEM_TYPE_SWITCH = 3;
    ////PLC列表标题
    public static final int ITEM_TYPE_PLC_TITLE = 4;
    ////PLC开关列表
    public static final int ITEM_TYPE_PLC_DATA = 5;

    /**
     * The list must contain HomeDataEntity items whose getItemType returns one of the six
     * constants above. The base multi-item adapter picks the layout registered here by that type,
     * and convert casts each item to the entity class that matches its type.
     */
    public HomeAdapter(Context context, List data) {
        super(data);
        this.context = context;
        addItemType(ITEM_TYPE_POND, R.layout.adapter_home_pond_data_item);
        addItemType(ITEM_TYPE_SENSOR_TITLE, R.layout.adapter_home_sensor_title_item);
        addItemType(ITEM_TYPE_SENSOR_DATA, R.layout.adapter_home_sensor_data_item);
        addItemType(ITEM_TYPE_SWITCH, R.layout.adapter_home_switch_item);
        addItemType(ITEM_TYPE_PLC_TITLE, R.layout.adapter_home_plc_title_item);
        addItemType(ITEM_TYPE_PLC_DATA, R.layout.adapter_home_plc_data_item);
        // Registering these ids makes the base adapter forward taps on these child views to its
        // child-click listener, so the host can tell a tap on a button from a tap on the row. An
        // id that does not exist in a row's layout only matters for rows that contain it.
        addChildClickViewIds(
                R.id.item_home_pond_set,//设置
                R.id.item_home_pond_camera,//摄像头
                R.id.item_home_set,//设置
                R.id.item_home_alarm,//警报
                R.id.item_home_wave,//波浪图
                R.id.item_tagmodle_tBtn,//工作模式
                R.id.item_tagstate_tBtn,//开关状态
                R.id.item_switch_set,//设置按钮
                R.id.item_alarm_switch,//警报按钮
                R.id.item_tagstate_plc_tBtn,//PLC开关状态
                R.id.item_plc_set//设置按钮
        );
    }

    /**
     * PLC设备类型名称
     */
    private String getPlcTypeName(int type) {
        String name;
        // Codes 1 to 6 map to their own strings. Any other code, including 0, negatives and
        // empty-derived values, falls to the plc_unknow string.
        switch (type) {
            case 1:
                name = context.getString(R.string.plc_drive);
                break;
            case 2:
                name = context.getString(R.string.plc_pollution);
                break;
            case 3:
                name = context.getString(R.string.plc_aeration);
                break;
            case 4:
                name = context.getString(R.string.plc_feeding);
                break;
            case 5:
                name = context.getString(R.string.plc_reserve);
                break;
            case 6:
                name = context.getString(R.string.plc_radiotube);
                break;
            default:
                name = context.getString(R.string.plc_unknow);
                break;
        }
        return name;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataEntity item) {
        // Each case casts item to its own entity subclass, so an item reporting a type that does
        // not match its class would throw ClassCastException here.
        switch (item.getItemType()) {
            case ITEM_TYPE_POND://塘口列表
                ///////////卡片背景/////////////
                CardView card = helper.getView(R.id.qmui_view);
                // The pond card colour is set again on every bind, so any colour set in the layout
                // XML is always replaced by colorPrimary.
                card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
                ///////////塘口名称//////////////
                HomeDataEntity.PondDataEntity pondData = (HomeDataEntity.PondDataEntity) item;
                // Appending "" turns a null pond name into the text "null" instead of failing.
                helper.setText(R.id.item_home_pond_name, pondData.getPond_name() + "");
                ///////////塘口日投喂量//////////////
                //保留两位小数，向上取整
                BigDecimal   b = new BigDecimal(pondData.getToday_feeding());
                // RoundingMode.UP rounds away from zero at two decimals, so 3.141 becomes 3.15.
                // Concatenating the double drops trailing zeros, so 1.5 shows as "1.5kg", not
                // "1.50kg".
                double   f1  = b.setScale(2, RoundingMode.UP).doubleValue();
                helper.setText(R.id.item_home_pond_feed, f1 + "kg");
                /////////塘口设备在线显示///////////
                helper.setText(R.id.item_home_pond_online, pondData.getDevices_online() + "/" + pondData.getDevices_total());
                ////////塘口品种显示/////
                helper.setText(R.id.item_home_pond_breed, pondData.getVarieties() + "");
                /////////摄像头显示///////////
                helper.setGone(R.id.item_home_pond_camera, !pondData.isUseCamera());
                break;
            case ITEM_TYPE_SENSOR_TITLE://传感器设备或者Blank标题
                HomeDataEntity.SensorTitleEntity title = (HomeDataEntity.SensorTitleEntity) item;
                ////////// 传感器设备或者Blank 名称显示/////
                helper.setText(R.id.item_home_sensor_name, title.getDeviceName());
                ///////////传感器最后更新时间//////////////
                String updateTime = title.getUpdateTime();
                // The length check accepts only strings of at least ten characters, which is the
                // length of a seconds-based epoch value. Shorter or empty times show the empty
                // hint instead.
                if (updateTime != null &&
                        !updateTime.equals("") &&
                        updateTime.length() >= 10) {
                    // The time is parsed as seconds and multiplied by 1000 to get milliseconds. A
                    // string that passes the length check but is not all digits makes
                    // Long.parseLong throw NumberFormatException, which is not caught here.
                    String s = DateUtils2.formatDateTime(Long.parseLong(title.getUpdateTime()) * 1000L);
                    helper.setText(R.id.item_home_update_time, s);
                } else {
                    helper.setText(R.id.item_home_update_time, context.getString(R.string.empty_view_hint));
                }

////////传感器数据警报显示/////////////////
                ImageView alarm = helper.getView(R.id.item_home_alarm);
                // Null, empty and "00" alarm codes all mean no alarm. Any other code switches the
                // icon to the animated alarm drawable.
                if (title.getAlarmCode() != null && !title.getAlarmCode().equals("") &&
                        !title.getAlarmCode().equals("00")) {
                    alarm.setImageResource(R.drawable.alarm_bg);
                    // The cast needs the alarm_bg drawable to implement Animatable. The animation
                    // is started after the image is set because setImageResource creates a new
                    // drawable.
                    Animatable animata = (Animatable) alarm.getDrawable();
                    animata.start();
                } else {
                    alarm.setImageResource(R.mipmap.alarm_bg_no);
                }

                break;
            case ITEM_TYPE_SENSOR_DATA://传感器数据
                HomeDataEntity.SensorDataEntity data = (HomeDataEntity.SensorDataEntity) item;
                // A missing reading ("", null or "null") is drawn at 0; the centre text below shows "0.0".
                String reading = TextUtils.isEmpty(data.getValue()) || "null".equals(data.getValue()) ? "0" : data.getValue();
                WaveLoadingView wave = helper.getView(R.id.item_home_wave);
                ///修改控件大小
                setSquareCenteredLayout(wave);

                ///////////数据显示/////////////
                int i = -1;
                if (data.getDataType() != null && !data.getDataType().equals("")){
                    i = Integer.parseInt(data.getDataType());
                }
                TextView kturn = helper.getView(R.id.item_home_kturn);
                String unit = "";
                //数值精度显示
                switch (i) {
                    case 0://水温
                        wave.setTopTitle(context.getString(R.string.water_title));
                        //最大刻度
                        wave.setTotalLineValue(50);
                        //工作上限
                        DeviceWorkParamsEntity.WaterTemBoundEntity waterbound = data.getWaterTemBoundEntity();
                        // The high and low limits become the top and bottom lines. A missing bound
                        // entity puts both at 0.
                        wave.setTopLineValue((float) (waterbound == null ? 0 : waterbound.getHighLimit()));
                        wave.setCenterLineValue(0);
                        wave.setBottomLineValue((float) (waterbound == null ? 0 : waterbound.getLowLimit()));
                        //数值
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 50.00 * 100));
                        //波浪颜色
                        wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_normal));
                        kturn.setVisibility(View.GONE);
                        unit = "℃";
                        break;
                    case 1://溶解氧
                        wave.setTopTitle(context.getString(R.string.oxy_title));
                        //最大刻度
                        wave.setTotalLineValue(30);
                        //工作上限
                        DeviceWorkParamsEntity.WorkBoundEntity workBound = data.getWorkBoundEntity();
                        // For dissolved oxygen, high, ceiling and low fill the top, centre and
                        // bottom lines, and each falls back to 0 when there is no bound entity.
                        wave.setTopLineValue((float) (workBound == null ? 0 : workBound.getHigh()));
                        wave.setCenterLineValue((float) (workBound == null ? 0 : workBound.getCeiling()));
                        wave.setBottomLineValue((float) (workBound == null ? 0 : workBound.getLow()));
                        //数值
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 30.00 * 100));

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }
                        unit = "mg/L";
                        break;
                    case 4://空气温度
                        wave.setTopTitle(context.getString(R.string.chart_type_air_tem));
                        wave.setTotalLineValue(50);
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 50.00 * 100));
                        kturn.setVisibility(View.GONE);
                        break;
                    case 5://大气压
                        wave.setTopTitle(context.getString(R.string.chart_type_air_press));
                        wave.setTotalLineValue(1024);
                        // A 1013 reading gives 1013 / 1024 × 100 ≈ 98.9, which becomes 98 as an
                        // int.
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 1024.0 * 100.0));
                        kturn.setVisibility(View.GONE);
                        break;
                    case 7:// 氨氮
                        wave.setTopTitle(context.getString(R.string.chart_type_nh));
                        wave.setTotalLineValue(1000);
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 1000.0 * 100.0));
                        kturn.setVisibility(View.GONE);
                        break;
                    case 8:// PH
                        wave.setTotalLineValue(14);
                        wave.setTopTitle(context.getString(R.string.ph_title));
                        // The bounds store their limits as strings: end becomes the top line and
                        // start becomes the bottom line. A non-numeric or null string makes
                        // Float.parseFloat throw here. Cases 10, 56 and 105 read their bounds
                        // through the same getPhBoundEntity accessor.
                        DeviceWorkParamsEntity.OxygenTimeEntity phBound = data.getPhBoundEntity();

                        wave.setTopLineValue((float) (phBound == null ? 0 : Float.parseFloat(phBound.getEnd())));
                        wave.setCenterLineValue(0f);
                        wave.setBottomLineValue((float) (phBound == null ? 0 : Float.parseFloat(phBound.getStart())));

                        wave.setProgressValue((int) (Double.parseDouble(reading) / 14.00 * 100));

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }

                        break;
                    case 9://亚硝酸盐
                        wave.setTopTitle(context.getString(R.string.chart_type_nir));
                        wave.setTotalLineValue(100);
                        // With a scale of 100, the progress equals the reading itself, so 12.7
                        // becomes 12.
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 100 * 100));
                        kturn.setVisibility(View.GONE);
                        break;
                    case 10://叶绿素
                        wave.setTotalLineValue(300);
                        wave.setTopTitle(context.getString(R.string.chart_type_algae));
                        DeviceWorkParamsEntity.OxygenTimeEntity algaeBound = data.getPhBoundEntity();

                        wave.setTopLineValue((float) (algaeBound == null ? 0 : Float.parseFloat(algaeBound.getEnd())));
                        // For this type the centre line is fixed at 200, not taken from the
                        // bounds.
                        wave.setCenterLineValue(200);
                        wave.setBottomLineValue((float) (algaeBound == null ? 0 :Float.parseFloat(algaeBound.getStart())));

                        wave.setProgressValue((int) (Double.parseDouble(reading) / 300 * 100));

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }

                        break;
                    case 15://COD
                        wave.setTopTitle(context.getString(R.string.chart_type_COD));
                        wave.setTotalLineValue(100);
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 100 * 100));
                        kturn.setVisibility(View.GONE);
                        break;
                    case 41://ORP
                        wave.setTopTitle(context.getString(R.string.chart_type_orp));
                        wave.setTotalLineValue(3000);
                        // Progress is measured from 1500 plus the absolute reading on a 3000
                        // scale. Both -200 and 200 give (1500 + 200) / 3000 × 100 ≈ 56.7, which
                        // becomes 56.
                        double orpValue = Math.abs(Double.parseDouble(reading));
                        wave.setBottomLineValue(-1000f);
                        wave.setProgressValue((int) ((1500.00 + orpValue) / 3000 * 100));
                        // An absolute ORP above 1000 picks the warning colour here. The
                        // online-state block below sets the colour again.
                        if (orpValue > 1000) {
                            wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_warn));
                        } else {
                            wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_normal));
                        }

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }
                        unit = "mV";
                        break;
                    case 42://盐度
                        wave.setTopTitle(context.getString(R.string.chart_type_salt));
                        wave.setTotalLineValue(100);
                        wave.setProgressValue((int) (Double.parseDouble(reading) / 100 * 100));
                        kturn.setVisibility(View.GONE);
                        unit = "‰";
                        break;
                    case 56:// 电导率
                        wave.setTotalLineValue(5000);
                        wave.setTopTitle(context.getString(R.string.ec_title));
                        DeviceWorkParamsEntity.OxygenTimeEntity ecBound = data.getPhBoundEntity();

                        wave.setTopLineValue((float) (ecBound == null ? 0 : Float.parseFloat(ecBound.getEnd())));
                        wave.setCenterLineValue(0f);
                        wave.setBottomLineValue((float) (ecBound == null ? 0 : Float.parseFloat(ecBound.getStart())));

                        wave.setProgressValue((int) (Double.parseDouble(reading) / 5000 * 100));

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }
                        unit = "μS/cm";
                        break;

                    case 78:// 水深
                        Log.d("333", "进入水深");
                        wave.setTopTitle(context.getString(R.string.chart_type_water_depth));
                        wave.setTotalLineValue(500);
                        // Depth uses the absolute reading, so -250 and 250 both give 250 / 500 ×
                        // 100 = 50 percent.
                        double depth = Math.abs(Double.parseDouble(reading));
                        wave.setBottomLineValue(-1000f);
                        wave.setProgressValue((int) (depth / 500 * 100));
                        if (depth > 500) {
                            wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_warn));
                        } else {
                            wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_normal));
                        }

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }
                        unit = "cm";
                        break;
                    case 105: // 水浊度
                        wave.setTotalLineValue(1000);
                        wave.setTopTitle(context.getString(R.string.chart_type_thrbidity));
                        DeviceWorkParamsEntity.OxygenTimeEntity thrBidityBound = data.getPhBoundEntity();

                        wave.setTopLineValue((float) (thrBidityBound == null ? 0 : Float.parseFloat(thrBidityBound.getEnd())));
                        // For turbidity the centre line is fixed at 300, and the top and bottom
                        // lines come from the end and start bounds.
                        wave.setCenterLineValue(300);
                        wave.setBottomLineValue((float) (thrBidityBound == null ? 0 :Float.parseFloat(thrBidityBound.getStart())));

                        wave.setProgressValue((int) (Double.parseDouble(reading) / 1000 * 100));

                        //关联控制器
                        if (data.getDeviceControllers() != null && !data.getDeviceControllers().equals("")) {
                            kturn.setText(data.getDeviceControllers());
                            kturn.setVisibility(View.VISIBLE);
                        }else {
                            kturn.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        // An unknown or empty data type gets a zero scale and a hidden controller
                        // label. It sets no title or progress here.
                        wave.setTotalLineValue(0);
                        kturn.setVisibility(View.GONE);
                        break;
                }
                // This runs for every data type after the switch. A missing value starts at 0,
                // and any other raw value must parse as a float.
                wave.setInitialValue(Float.parseFloat(reading));
                ////////////中间数值文字显示/////////////
                String value = data.getValue();
                // The centre text uses the raw value, not reading, and also treats "NaN" as
                // missing, which shows "0.0" plus the unit.
                if (value != null && !"".equals(value) && !"null".equals(value) && !"NaN".equals(value)) {
                    try {
                        // Formatting with "#.0" keeps one decimal and parsing turns the result
                        // back into a number, so "23.456" becomes 23.5 and "5" becomes 5.0. When
                        // the formatted text does not parse back, for example under a locale with
                        // a comma separator, the catch shows the raw value with the unit.
                        Double aDouble = (Double.valueOf(new DecimalFormat("#.0").format(Double.valueOf(value)))).doubleValue();
                        wave.setCenterTitle(aDouble + unit);
                    } catch (Exception e) {
                        wave.setCenterTitle(value + unit);
                    }
                } else {
                    wave.setCenterTitle("0.0" + unit);
                }

                ////////////////在线状态///////////////////
                String onlineState = data.getOnlineState();
                // Any non-empty state other than "00" counts as online. Both branches set the wave
                // colour, so the colour chosen here replaces any colour picked in the type switch
                // above.
                if (onlineState != null && !"".equals(onlineState) &&
                        !onlineState.equals("00")) {
                    wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_normal));
                    wave.startAnimation();

                    // Only the bottom line is checked: a value below it turns the wave to the
                    // warning colour. If the value does not parse, the exception is swallowed and
                    // the normal colour set just above stays.
                    try {
                        double bottomLineValue = wave.getBottomLineValue();
                        double topLineValue = wave.getTopLineValue();
                        double totalLineValue = wave.getTotalLineValue();
                        if (Double.parseDouble(data.getValue()) < bottomLineValue) {
                            wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_warn));
                        } else {
                            wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_wave_normal));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // An offline sensor gets a grey wave with its animation stopped.
                    wave.setWaveColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_d3));
                    wave.cancelAnimation();
                }
                break;
            case ITEM_TYPE_SWITCH://开关设备
                HomeDataEntity.SwitchEntity sData = (HomeDataEntity.SwitchEntity) item;
                String alarmCode = sData.getAlarmCode();
                ///////设备类型///////
                ImageView type = helper.getView(R.id.item_switch_type);
                String switchType = sData.getSwitchType();
                if (!TextUtils.isEmpty(switchType)){
                    // A non-numeric switch type makes Integer.valueOf throw. Unknown numbers and
                    // an empty type both show the oxygen icon.
                    int kt = Integer.valueOf(switchType);
                    switch (kt) {
                        case 0://自定义
                            type.setImageResource(R.mipmap.icon_switch_custom);
                            break;
                        case 1://溶氧
                            type.setImageResource(R.mipmap.icon_switch_oxy);
                            break;
                        case 2://溶胀稳氧
                            type.setImageResource(R.mipmap.icon_switch_swell);
                            break;
                        case 3://定时
                            type.setImageResource(R.mipmap.icon_switch_timing);
                            break;
                        default://其它
                            type.setImageResource(R.mipmap.icon_switch_oxy);
                            break;
                    }
                }else {
                    type.setImageResource(R.mipmap.icon_switch_oxy);
                }
                ///////////数据报警/////////////
                CircleTextView alarm_switch = helper.getView(R.id.item_alarm_switch);
                // As with sensors, null, empty and "00" alarm codes show the switch_no text in
                // grey. Any other code shows the alarm text in red.
                if (!TextUtils.isEmpty(alarmCode) &&
                        !alarmCode.equals("00")) {
                    alarm_switch.setCircle_text(context.getString(R.string.switch_alarm));
                    alarm_switch.setCircleColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_red));
                } else {
                    alarm_switch.setCircle_text(context.getString(R.string.switch_no));
                    alarm_switch.setCircleColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_A5));
                }
                ////////////开关名称////////////
                helper.setText(R.id.item_switch_name, (sData.getDeviceName() + ""));
                //////////开关上次更新时间///////////
                String sUpdateTime = sData.getUpdateTime();
                if (sUpdateTime != null &&
                        !sUpdateTime.equals("") &&
                        sUpdateTime.length() >= 10) {
                    String s = DateUtils2.formatDateTime(Long.parseLong(sData.getUpdateTime()) * 1000L);
                    helper.setText(R.id.item_switch_update_time, s);
                } else {
                    helper.setText(R.id.item_switch_update_time, context.getString(R.string.empty_view_hint));
                }
                //更改控制模式、控制按钮状态
                ToggleButton tBtn_modle = helper.getView(R.id.item_tagmodle_tBtn);
                ToggleButton tBtn_state = helper.getView(R.id.item_tagstate_tBtn);
                //如果语言是英文，按钮换 英文按钮
                if(LanguageUtils.getLocale().getLanguage().equals("en")){
                    tBtn_modle.setButtonDrawable(R.drawable.toggle_btn_modle_en);
                    tBtn_state.setButtonDrawable(R.drawable.toggle_btn_switch_en);
                }
                //判断是否相应接口数据错误
                if (!TextUtils.isEmpty(sData.getValue())) {
                    ////////进度条、、、、、、
                    if (sData.isLoading()) {
                        helper.setVisible(R.id.item_switch_probar, true);
                        helper.setVisible(R.id.item_tagmodle_tBtn, false);
                        helper.setVisible(R.id.item_tagstate_tBtn, false);
                    } else {
                        helper.setVisible(R.id.item_switch_probar, false);
                        helper.setVisible(R.id.item_tagmodle_tBtn, true);
                        helper.setVisible(R.id.item_tagstate_tBtn, true);
                    }
                    /////////工作模式///////////
                    tBtn_modle.setChecked(sData.isWorkModle());
                    /////////开关状态/////////
                    tBtn_state.setChecked(sData.isSwitchState());

                    helper.setVisible(R.id.item_switch_nodata, false);
                } else {
                    //错误
                    helper.setVisible(R.id.item_switch_nodata, true);
                    helper.setVisible(R.id.item_switch_probar, false);
                    helper.setVisible(R.id.item_tagmodle_tBtn, false);
                    helper.setVisible(R.id.item_tagstate_tBtn, false);
                }
                break;
            case ITEM_TYPE_PLC_TITLE://PLC设备标题
                HomeDataEntity.PLCTitleEntity p = (HomeDataEntity.PLCTitleEntity) item;
                break;
            case ITEM_TYPE_PLC_DATA://PLC设备数据
                HomeDataEntity.PLCDeviceEntity plcData = (HomeDataEntity.PLCDeviceEntity) item;
                CardView plc_card = helper.getView(R.id.card_view);///卡片
                ImageView plc_icon = helper.getView(R.id.item_home_plc_icon);///
                // The PLC card height is recalculated on every bind from the screen value, and the
                // card keeps its current width.
                setGoldenRatioHeight(plc_card);
                ///设备类型///
                int childType;
                String deviceChild = plcData.getChildType();

                if (deviceChild != null && !"".equals(deviceChild)) {
                    // A non-numeric child type makes Integer.valueOf throw. The parsed code
                    // selects the colour and icon through the lookup methods below.
                    childType = Integer.valueOf(deviceChild);

                    // An online state of exactly "00" gives a grey card and the offline icon, and
                    // the switch value is not checked. A null state counts as online.
                    if (plcData.getOnlineState() != null && plcData.getOnlineState().equals("00")) {
                        plc_card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_gray));
                        plc_icon.setImageResource(getGrooveOfflineBackground(childType));
                    } else {
                        plc_card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, getDeviceTypeColor(childType)));
                        //////plc开关状态///////

                        value = plcData.getValue();
                        if (value != null && !"".equals(value)) {
                            // Values "01" and "11" show the active icon, and any other non-empty
                            // value shows the default icon. An empty value leaves the icon as it
                            // was.
                            if (value.equals("01") || value.equals("11")) {
                                plc_icon.setImageResource(getGrooveBackground(childType));
                            } else {
                                plc_icon.setImageResource(getGrooveDefaultBackground(childType));
                            }
                        }
                    }

                    helper.setText(R.id.item_home_plc_type, plcData.getDeviceName());
                } else {
                    plc_card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_gray));
                    helper.setText(R.id.item_home_plc_type, context.getString(R.string.plc_unknow));
                    plc_icon.setImageResource(getGrooveOfflineBackground(-1));
                }


                ///PLC报警///
                ImageView plc_alarm = helper.getView(R.id.item_home_plc_alarm);
                // This uses the same alarm rule as the sensor title, with the PLC drawable, which
                // must also be Animatable for the cast to work.
                if (plcData.getAlarmCode() != null && !plcData.getAlarmCode().equals("") &&
                        !plcData.getAlarmCode().equals("00")) {
                    plc_alarm.setImageResource(R.drawable.plc_alarm_bg);
                    Animatable animata = (Animatable) plc_alarm.getDrawable();
                    animata.start();
                } else {
                    plc_alarm.setImageResource(R.mipmap.plc_alarm_no_bg);
                }
                ////************************///////////
                if (plcData.isLoading()) {
                    helper.setVisible(R.id.item_switch_plc_probar, true);
                    helper.setVisible(R.id.item_tagstate_plc_tBtn, false);
                } else {
                    helper.setVisible(R.id.item_switch_plc_probar, false);
                    helper.setVisible(R.id.item_tagstate_plc_tBtn, true);
                }
                //////PLC开关状态//////
                TextView state = helper.getView(R.id.item_home_plc_switch_state);
                value = plcData.getValue();
                ToggleButton tBtn = helper.getView(R.id.item_tagstate_plc_tBtn);
                // Values "01" and "11" turn the toggle on, and "00" and "10" turn it off, each
                // with its own state text. Any other non-empty value leaves the toggle and the
                // text unchanged.
                if (value != null && !"".equals(value)) {
                    if (value.equals("00")) {
                        tBtn.setChecked(false);
                        state.setText(context.getString(R.string.switch_state_00));
                    } else if (value.equals("01")) {
                        tBtn.setChecked(true);
                        state.setText(context.getString(R.string.switch_state_01));
                    } else if (value.equals("10")) {
                        tBtn.setChecked(false);
                        state.setText(context.getString(R.string.switch_state_10));
                    } else if (value.equals("11")) {
                        tBtn.setChecked(true);
                        state.setText(context.getString(R.string.switch_state_11));
                    }
                } else {
                    //错误
                    helper.setVisible(R.id.item_tagstate_plc_tBtn, false);
                    state.setText(context.getString(R.string.pond_set_look_null));
                }

                break;
        }
    }

    /**
     * Codes 1, 2, 3, 4 and 6 each get a card colour. Code 5 and any unlisted code keep white.
     */
    private int getDeviceTypeColor(int type) {
        int bg = R.color.white;
        switch (type) {
            case 2:
                bg = R.color.color_device_type3;
                break;
            case 3:
                bg = R.color.color_device_type2;
                break;
            case 1:
                bg = R.color.color_device_type7;
                //推水机
                break;
            case 6:
                //放射管
                bg = R.color.color_device_type5;
                break;
            case 4:
                bg = R.color.color_device_type1;
                break;
        }
        return bg;
    }


    /**
     * This returns the image for an online PLC whose value is not "01" or "11". Code 5 and
     * unlisted codes get the backup default image.
     */
    private int getGrooveDefaultBackground(int type) {
        int bg = R.mipmap.groove_grid_backup_default;
        switch (type) {
            case 2:
                bg = R.mipmap.groove_grid_sewage_bg_default;
                break;
            case 3:
                bg = R.mipmap.groove_grid_oxy_bg_default;
                break;
            case 1:
                bg = R.mipmap.groove_grid_push_water_default;
                //推水机
                break;
            case 6:
                //沟槽上对放射管的背景
                bg = R.mipmap.groove_grid_radiotube_default;
                break;
            case 4:
                bg = R.mipmap.groove_grid_feeding_bg_default;
                break;
        }
        return bg;
    }

    /**
     * This returns the image for an online PLC whose value is "01" or "11". Code 5 and unlisted
     * codes get the backup image.
     */
    private int getGrooveBackground(int type) {
        int bg = R.mipmap.groove_grid_backup;
        switch (type) {
            case 2:
                bg = R.mipmap.groove_grid_sewage_bg;
                break;
            case 3:
                bg = R.mipmap.groove_grid_oxy_bg;
                break;
            case 1:
                bg = R.mipmap.groove_grid_push_water;
                //推水机
                break;
            case 6:
                //沟槽上对放射管的背景
                bg = R.mipmap.groove_grid_radiotube_default;
                break;
            case 4:
                bg = R.mipmap.groove_grid_feeding_bg;
                break;

        }
        return bg;
    }

    /**
     * This returns the image used when the PLC is offline or its child type is missing. Code 5, -1
     * and unlisted codes get the backup offline image.
     */
    private int getGrooveOfflineBackground(int type) {
        int bg = R.mipmap.groove_grid_backup_offline;
        switch (type) {
            case 2:
                bg = R.mipmap.groove_grid_sewage_bg_offline;
                break;
            case 3:
                bg = R.mipmap.groove_grid_oxy_bg_offline;
                break;
            case 1:
                bg = R.mipmap.groove_grid_push_water_offline;
                //推水机
                break;
            case 6:
                //沟槽上对放射管的背景
                bg = R.mipmap.groove_grid_radiotube_offline;
                break;
            case 4:
                bg = R.mipmap.groove_grid_feeding_bg_offline;
                break;
        }
        return bg;
    }

    /**
     * 修改waveview大小
     *
     * @param view
     */
    private void setSquareCenteredLayout(View view) {
        // The width is half of what e_2.o returns for the context, minus 90, used for both sides:
        // a result of 1080 gives 540 - 90 = 450 pixels square. Replacing the params drops any
        // margins set in the XML.
        int width = e_2.o(context) / 2 - 90;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        view.setLayoutParams(layoutParams);
        // The rule is added to the params object already given to the view, so the view still
        // picks it up on its next layout pass.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    private void setGoldenRatioHeight(View view) {
        //按半个屏幕宽度的黄金比例设置卡片高度
        float ratio = (float) 0.618;
        // The height is 0.618 times half of e_2.o's result minus 20, cut to an int: 1080 gives
        // (540 - 20) × 0.618 = 321.36, so 321.
        float w = (float) (e_2.o(context) / 2 - 20);
        // The current width is kept as it is, including MATCH_PARENT or WRAP_CONTENT. The new
        // LinearLayout params replace any margins or weight set earlier.
        int width = view.getLayoutParams().width;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) (w * ratio));
        view.setLayoutParams(lp);
    }


}
