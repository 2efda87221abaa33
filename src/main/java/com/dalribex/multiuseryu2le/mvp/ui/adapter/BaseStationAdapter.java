/*
 * Binds base station rows: online state, name, id, alarm state, update time, and three values read
 * from a JSON string in the entry. The online flag sets the text and the selected state of four
 * views. The alarm code picks a label and a colour. The data string is parsed with one Gson
 * instance held by the adapter, and keys 27, 14 and 49 fill the power, signal and version fields.
 * The alarm view is registered for child clicks.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;

import java.util.List;

public class BaseStationAdapter extends BaseQuickAdapter<BaseStationSourceEntity.BaseStationEntity,BaseViewHolder>{
    private Context context;
    /**
     * One Gson instance is reused for every bind rather than created per row.
     */
    private Gson gson = new Gson();

    public BaseStationAdapter(Context context) {
        super(R.layout.adapter_base_station_item);
        this.context = context;
        addChildClickViewIds(R.id.view_alarm);
    }

    public BaseStationAdapter(@Nullable List<BaseStationSourceEntity.BaseStationEntity> data) {
        super(R.layout.adapter_base_station_item, data);
        addChildClickViewIds(R.id.view_alarm);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseStationSourceEntity.BaseStationEntity item) {
        String onoffline = item.getOnline();
        // Only the exact string "01" counts as online. Null, empty or any other value shows
        // offline.
        if(!TextUtils.isEmpty(onoffline) && onoffline.equals("01")){
            helper.setText(R.id.tv_online, context.getString(R.string.common_online));
            // All four views get selected=false here and true in the offline branch, so a recycled
            // row never mixes states.
            helper.getView(R.id.root_view).setSelected(false);
            helper.getView(R.id.tv_online).setSelected(false);
            helper.getView(R.id.tv_online_signal).setSelected(false);
            helper.getView(R.id.tv_online_signal_hint).setSelected(false);
        }else{
            helper.setText(R.id.tv_online,context.getString(R.string.common_offline));
            helper.getView(R.id.root_view).setSelected(true);
            helper.getView(R.id.tv_online).setSelected(true);
            helper.getView(R.id.tv_online_signal).setSelected(true);
            helper.getView(R.id.tv_online_signal_hint).setSelected(true);
        }
        // Concatenation turns a null name or id into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_base_name,""+item.getDevice_name());
        helper.setText(R.id.tv_base_imei,""+item.getId());
        TextView tvAlarmState = helper.getView(R.id.tv_alarm_state);
        // An empty code shows "no". A code parsing to 0 also shows "no", in dark text. Any other
        // number shows "have" in red.
        if(!TextUtils.isEmpty(item.getAlarm_code())){
            if( Integer.valueOf(item.getAlarm_code()) ==0){
                tvAlarmState.setText(context.getString(R.string.switch_no));
                tvAlarmState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorTextDark));
            }else{
                tvAlarmState.setText(context.getString(R.string.switch_have));
                tvAlarmState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
            }
        }else{
            tvAlarmState.setText(context.getString(R.string.switch_no));
            tvAlarmState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorTextDark));
        }
        // Seconds are scaled to milliseconds in long arithmetic before formatting.
        helper.setText(R.id.tv_update_time,DateUtils2.formatTime(item.getData_update_time() * 1000L));


        String data =  item.getData();
        if(!TextUtils.isEmpty(data)){
            // The string is parsed as a generic JsonObject, and each field is looked up by its
            // string key.
            JsonObject dataObj = gson.fromJson(data,JsonObject.class);
            if(dataObj != null){
                if(dataObj.has("27")){
                    // Key 27 equal to 1 shows the power_ex text in the power colour. Any other
                    // integer value shows power_dc in red.
                    if(dataObj.get("27").getAsInt() == 1){
                        helper.setText(R.id.tv_base_power_state,context.getString(R.string.tem_base_power_ex));
                        helper.setTextColor(R.id.tv_base_power_state,androidx.core.content.ContextCompat.getColor(context,R.color.color_tem_power));
                    }else{
                        helper.setText(R.id.tv_base_power_state,context.getString(R.string.tem_base_power_dc));
                        helper.setTextColor(R.id.tv_base_power_state,androidx.core.content.ContextCompat.getColor(context,R.color.red));
                    }
                }else{
                    helper.setText(R.id.tv_base_power_state,"--");
                }
                if(dataObj.has("14")){
                    // Keys 14 and 49 are shown as their string form, and a missing key shows "--".
                    helper.setText(R.id.tv_online_signal,dataObj.get("14").getAsString());
                }else{
                    helper.setText(R.id.tv_online_signal,"--");
                }
                if(dataObj.has("49")){
                    helper.setText(R.id.tv_version,dataObj.get("49").getAsString());
                }else{
                    helper.setText(R.id.tv_version,"--");
                }
            }else{
                // Placeholders are written when the data is empty, parses to null or lacks a key.
                helper.setText(R.id.tv_base_power_state,"--");
                helper.setText(R.id.tv_online_signal,"--");
                helper.setText(R.id.tv_version,"--");
            }
        }else{
            // An empty or null data string writes the same placeholders as a null parse.
            helper.setText(R.id.tv_base_power_state,"--");
            helper.setText(R.id.tv_online_signal,"--");
            helper.setText(R.id.tv_version,"--");
        }
    }
}
