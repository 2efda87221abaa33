/*
 * Lists alarm rule time windows. Each row shows a mode (loop or once) with a hint, plus the start
 * and end time strings taken unchanged from the entry.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigEntity;

import java.util.List;

public class AlarmRuleConfigAdapter extends BaseQuickAdapter<AlarmRuleConfigEntity,BaseViewHolder>{
    private Context context;

    public AlarmRuleConfigAdapter(Context context, List<AlarmRuleConfigEntity> list) {
        super(R.layout.adapter_alarm_rule_config_item, list);
        this.context = context;

    }
    @Override
    protected void convert(BaseViewHolder manager, AlarmRuleConfigEntity item) {
            // A key containing "Every" means loop mode. A null key or any other key falls to once
            // mode, and the null check keeps contains from being called on null.
            if (item.getConfigKey()!=null&&item.getConfigKey().contains("Every")){
                manager.setText(R.id.tv_adapter_rule_config_list_item_mode,R.string.alarm_rule_config_mode_loop);
                manager.setText(R.id.tv_adapter_rule_config_list_item_mode_hint,R.string.alarm_rule_config_mode_loop_hint);
            }else {
                manager.setText(R.id.tv_adapter_rule_config_list_item_mode,R.string.alarm_rule_config_mode_onece);
                manager.setText(R.id.tv_adapter_rule_config_list_item_mode_hint,R.string.alarm_rule_config_mode_onece_hint);
            }

        // The time strings are shown exactly as stored, with no parsing or formatting.
        manager.setText(R.id.tv_adapter_rule_config_list_item_start_time, item.getStartTime());
        manager.setText(R.id.tv_adapter_rule_config_list_item_end_time, item.getEndTime());
    }
}
