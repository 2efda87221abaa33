/*
 * Lists timing slots, each held as a JSON array of integers. Elements 0 to 3 are joined as two
 * zero-padded pairs, and element 4 sets the row's toggle. For example, [8,5,17,30,1] shows
 * "08:05~17:30" with the toggle on. Turning the toggle writes 0 or 1 back into element 4 of the
 * same array object, so the caller sees the edit in the adapter's data. Taps on the edit icon are
 * reported as child clicks.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.dalribex.multiuseryu2le.R;

public class ThrowerTimingAdapter extends BaseQuickAdapter<JsonArray, BaseViewHolder> {

    public ThrowerTimingAdapter() {
        super(R.layout.adapter_thrower_timing_item);
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JsonArray jsonElements) {
        StringBuffer sb = new StringBuffer();
        // Starts true, so an array with fewer than five elements shows the toggle on.
        boolean state = true;
        for (int i = 0; i < jsonElements.size(); i++) {
            JsonElement jsonElement = jsonElements.get(i);
            int timer = jsonElement.getAsInt();

            if (i == 0) {
                // Each value below 10 gets a leading zero, so 7 becomes "07" while 12 stays "12".
                if (timer < 10)
                    sb.append("0" + timer + ":");
                else
                    sb.append(timer + ":");
            } else if (i == 1) {
                if (timer < 10)
                    sb.append("0" + timer + "~");
                else
                    sb.append(timer + "~");
            } else if (i == 2) {
                if (timer < 10)
                    sb.append("0" + timer + ":");
                else
                    sb.append(timer + ":");
            } else if (i == 3) {
                if (timer < 10)
                    sb.append("0" + timer);
                else
                    sb.append("" + timer);
            } else if (i == 4) {
                // Only the value 1 means on; 0 or any other number leaves the toggle off.
                if (timer == 1)
                    state = true;
                else
                    state = false;
            }
        }
        holder.setText(R.id.tv_time, sb.toString());

        ToggleButton tb = holder.getView(R.id.toggle_switch_state);
        tb.setChecked(state);
        // The listener is replaced on every bind. The setChecked call above still runs with
        // whatever listener the recycled view kept from its previous item.
        tb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSwitchState(jsonElements, buttonView, isChecked);
        });
    }

    private static void updateSwitchState(JsonArray jsonElements, CompoundButton buttonView, boolean isChecked) {
        // The isPressed guard limits writes to the user's own touch. Without it, the programmatic
        // setChecked during binding would overwrite element 4 of the previously bound array.
        if (buttonView.isPressed()) {
            if (isChecked)//打开
            {
                jsonElements.set(4, new JsonPrimitive(1));
            } else//关闭
            {
                jsonElements.set(4, new JsonPrimitive(0));
            }
        }
    }
}
