/*
 * Shows timing slots as read-only text, formatting the first four integers of each JSON array as
 * two zero-padded pairs. For example, [9,0,12,15] becomes "09:00~12:15". Elements after index 3
 * are ignored, and no toggle or child clicks are set up.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalribex.multiuseryu2le.R;

public class ThrowerTimingSettingAdapter extends BaseQuickAdapter<JsonArray, BaseViewHolder> {

    public ThrowerTimingSettingAdapter() {
        super(R.layout.adapter_thrower_set_timing_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JsonArray jsonElements) {
        StringBuffer sb = new StringBuffer();
        // An array shorter than four elements gives a partial string, such as "09:00~" for [9,0].
        for (int i = 0; i < jsonElements.size(); i++) {
            JsonElement jsonElement = jsonElements.get(i);
            int timer = jsonElement.getAsInt();

            if (i == 0) {
                // Each value below 10 gets a leading zero; index 1 ends with "~" and index 0 and
                // index 2 end with ":".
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
            }
        }
        holder.setText(R.id.tvTime, sb.toString());
    }
}
