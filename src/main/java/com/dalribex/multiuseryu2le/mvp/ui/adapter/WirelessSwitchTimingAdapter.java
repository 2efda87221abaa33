/*
 * Shows one row per timed switch schedule. Each row lists the switch lines it drives, marks the
 * schedule as repeating or one-shot, and shows the target on/off state. For repeating schedules,
 * the row also lists the days chosen by bits of the repeat mask. The enable toggle reports only
 * user-pressed changes, and these go to a listener set through setListener.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchTimingEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;

/**
 * 定时列表适配器
 */
public class WirelessSwitchTimingAdapter extends BaseQuickAdapter<WirelessSwitchTimingEntity, BaseViewHolder> {
    /**
     * Null until setListener is called, so toggle presses before that are ignored.
     */
    private TimingChildClickListener listener;

    public WirelessSwitchTimingAdapter() {
        super(R.layout.adapter_wireless_switch_timing_item);
        // These ids are routed through the base adapter's child-click mechanism. The enable toggle
        // is handled separately through dispatchCheckChanged.
        addChildClickViewIds(R.id.tvSet, R.id.tvTiming, R.id.tvTurn);
    }

    /**
     * Index 0 is Sunday through 6 for Saturday, matching the bit order of the repeat mask. Any
     * other index yields an empty string.
     */
    private String weekName(int index) {
        String weekStr = "";
        switch (index) {
            case 0:
                weekStr = getContext().getString(R.string.week_sun);
                break;
            case 1:
                weekStr = getContext().getString(R.string.week_mon);
                break;
            case 2:
                weekStr = getContext().getString(R.string.week_tue);
                break;
            case 3:
                weekStr = getContext().getString(R.string.week_wed);
                break;
            case 4:
                weekStr = getContext().getString(R.string.week_thurs);
                break;
            case 5:
                weekStr = getContext().getString(R.string.week_fri);
                break;
            case 6:
                weekStr = getContext().getString(R.string.week_sat);
                break;
        }
        return weekStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, WirelessSwitchTimingEntity item) {
        // Builds one label per switch line, separated by two spaces. For example, numbers [1, 3]
        // give "<line>1  <line>3". An empty list gives an empty label.
        StringBuffer tuchName = new StringBuffer();
        for (int i = 0; i < item.getNumbers().size(); i++) {
            tuchName.append(getContext().getString(R.string.wireless_switch_timing_line));
            tuchName.append(item.getNumbers().get(i));
            if (i < item.getNumbers().size() - 1) {
                tuchName.append("  ");
            }
        }
        helper.setText(R.id.tvLine, tuchName.toString());
        // A non-zero repeat mask means a recurring schedule, which shows only the time of day.
        // Zero means one-shot, which shows the full date and time. In both cases the stored time
        // is seconds, multiplied by 1000.
        if (item.getRept() != 0) {
            helper.setText(R.id.tvType, getContext().getString(R.string.wireless_switch_timing_type_loop));
            helper.setText(R.id.tvTime, DateUtils2.formatTime(item.getTime() * 1000L, DateUtils2.TIME_PATTERN));
        } else {
            helper.setText(R.id.tvType, getContext().getString(R.string.wireless_switch_timing_type_once));
            helper.setText(R.id.tvTime, DateUtils2.formatDateTime(item.getTime() * 1000L));
        }

        // Only a command value of 161 shows the "on" text. Every other value shows "off".
        if (item.getCmd() == 161) {
            helper.setText(R.id.tvStatus, getContext().getString(R.string.wireless_switch_status_on));
        } else {
            helper.setText(R.id.tvStatus, getContext().getString(R.string.wireless_switch_status_off));
        }

        // The repeat-days row is hidden for one-shot schedules. Its text is set only in the
        // recurring branch below.
        helper.setGone(R.id.viewRepeat, item.getRept() == 0 ? true : false);

        ToggleButton tbState = helper.getView(R.id.item_tagstate_tBtn);
        // The checked state is set from val before the new listener is attached. A listener left
        // on a recycled view may still fire, but dispatchCheckChanged drops that change because
        // the view is not pressed.
        tbState.setChecked(item.getVal() == 1);
        tbState.setOnCheckedChangeListener((compoundButton, b) -> dispatchCheckChanged(helper, compoundButton, b));

        if (item.getRept() != 0) {//循环时显示重复的星期
            String repString = "";
            // Each set bit i from 0 to 7 appends weekName(i) plus a space, except after bit 7,
            // whose name is empty. For example, mask 3 sets bits 0 and 1, giving the Sunday and
            // Monday names, each followed by a space.
            for (int i = 0; i < 8; i++) {
                if (((item.getRept() >> i) & 1) == 1) {
                    repString = repString + weekName(i);
                    if (i < 7) {
                        repString = repString + " ";
                    }
                }
            }
            helper.setText(R.id.tvRepeat, repString);
        }

    }

    /**
     * Replaces any earlier listener. Pass null to stop toggle callbacks.
     */
    public void setListener(TimingChildClickListener listener) {
        this.listener = listener;
    }

    private void dispatchCheckChanged(BaseViewHolder helper, CompoundButton view, boolean checked) {
        // isPressed filters out programmatic changes such as setChecked during binding, so only
        // real user taps reach the listener.
        if (!view.isPressed()) {
            return;
        }
        if (listener != null) {
            // The position is read when the change happens, so it reflects where the row sits at
            // that moment rather than at bind time.
            listener.onChildClick(this, view, helper.getAdapterPosition());
        }
    }

    /**
     * Receives this adapter, the toggled view and the row's adapter position, in the same shape as
     * the base adapter's child-click callback.
     */
    public interface TimingChildClickListener {
        void onChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
