/*
 * Lists alarm log entries as cards. Each card shows a type, optional content, a formatted time and
 * a solution icon, and the card colour depends on a send count. The solution icon is registered
 * for child clicks.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmLogEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;

import java.util.List;

public class AlarmLogAdapter extends BaseQuickAdapter<AlarmLogEntity.AlarmEntity,BaseViewHolder>{
    private Context context;

    public AlarmLogAdapter(Context context, List<AlarmLogEntity.AlarmEntity> list) {
        super(R.layout.adapter_alarm_log_item, list);
        this.context = context;
        addChildClickViewIds(R.id.img_adapter_alram_log_solution);
    }
    @Override
    protected void convert(BaseViewHolder manager, AlarmLogEntity.AlarmEntity item) {
        manager.setText(R.id.tv_adapter_alram_log_title, item.getAlarmType());
        // Empty or null content hides the content line. Both branches set visibility so recycled
        // rows reset.
        if (TextUtils.isEmpty(item.getAlarmContent()))
            manager.setVisible(R.id.tv_adapter_alram_log_content, false);
        else {
            manager.setText(R.id.tv_adapter_alram_log_content, "" + item.getAlarmContent());
            manager.setVisible(R.id.tv_adapter_alram_log_content, true);
        }

        // The timestamp is in seconds and is scaled to milliseconds in long arithmetic. For
        // example, 1,700,000,000 × 1000 would overflow an int.
        manager.setText(R.id.tv_adapter_alram_log_time, "" + DateUtils2.formatTime(item.getAlarm_time() * 1000L));

        // The solution icon, which is the clickable child, appears only when the entry has a URL.
        if (TextUtils.isEmpty(item.getAlarmUrl()))
            manager.setVisible(R.id.img_adapter_alram_log_solution, false);
        else manager.setVisible(R.id.img_adapter_alram_log_solution, true);

        CardView cardView = (CardView) manager.getView(R.id.log_main_view);

        // A send count of -1 gets the alarm_nosum_bg colour, and any other value gets white. The
        // explicit else resets recycled cards.
        if (item.getIs_send_number() == -1) {
            cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.alarm_nosum_bg));
        }else cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
    }
}
