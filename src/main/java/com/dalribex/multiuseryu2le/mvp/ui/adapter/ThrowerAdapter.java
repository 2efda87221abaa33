/*
 * Renders pond groups of thrower sensors, each group row holding its own nested list of sensor
 * rows. For every bound group, the group's deviceInfo JSON string is parsed into
 * ThrowerSensorEntity objects and handed to a freshly built ThowerSensorAdapter. The three
 * listeners given to the constructor are attached to that nested adapter, so taps on sensor rows
 * reach the caller. The group header also shows the sensor count and how many of those sensors are
 * online. Each sensor row shows its name, an AI tag, bait text read from its state JSON, and mode
 * and run-state text read from its config JSON.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;

import java.util.List;

public class ThrowerAdapter extends BaseQuickAdapter<WirelessSwitchPParentEntity.WirelessSwitchPondEntity, BaseViewHolder> {
    /**
     * Shared by the group binding and by the inner sensor adapter, which reads this outer field.
     */
    private Gson gson = new Gson();
    /**
     * This listener and the two below are never set on the group adapter itself; they are only
     * passed on to each nested sensor adapter.
     */
    private OnItemClickListener clickListener;
    private OnItemChildClickListener childClickListener;
    private OnItemLongClickListener longClickListener;

    public ThrowerAdapter(OnItemClickListener clickListener, OnItemChildClickListener childClickListener, OnItemLongClickListener longClickListener) {
        super(R.layout.adapter_thorwer_goup_item);
        this.clickListener = clickListener;
        this.childClickListener = childClickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WirelessSwitchPParentEntity.WirelessSwitchPondEntity item) {
        CardView qmuiView = holder.getView(R.id.qmui_view);
        qmuiView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        holder.setText(R.id.item_home_pond_name, "" + item.getPond_name());
        holder.setText(R.id.item_home_pond_breed, "" + item.getVarieties());

        // A new nested adapter is built on every bind, so a recycled group row never keeps the
        // previous pond's sensors or listeners.
        BaseQuickAdapter mAdapter = new ThowerSensorAdapter();
        RecyclerView recycler = holder.getView(R.id.recyclerView);
        recycler.setAdapter(mAdapter);
        // The adapter passed to these callbacks is the nested one, and the position is the
        // sensor's index within this pond's list, not the group position.
        mAdapter.setOnItemClickListener(clickListener);
        mAdapter.setOnItemChildClickListener(childClickListener);
        mAdapter.setOnItemLongClickListener(longClickListener);

        // Gson returns null for a null JSON string; the else branch below then shows zero for both
        // counts.
        List<ThrowerSensorEntity> deviceInfos = gson.fromJson(item.getDeviceInfo(), new TypeToken<List<ThrowerSensorEntity>>() {
        }.getType());
        mAdapter.setNewInstance(deviceInfos);
        if (deviceInfos != null && deviceInfos.size() > 0) {
            int size = deviceInfos.size();

            int onLineSize = 0;
            for (int i = 0; i < size; i++) {
                ThrowerSensorEntity sensorEntity = deviceInfos.get(i);
                // Only the exact value "01" counts as online. For example, statuses "01", "00",
                // "01" give a total of 3 and an online count of 2.
                if (sensorEntity.getDeviceOline().equals("01")) {
                    onLineSize++;
                }
            }
            holder.setText(R.id.item_total, getContext().getString(R.string.throewr_home_title) + " " + size);
            holder.setText(R.id.item_online, getContext().getString(R.string.common_online) + " " + onLineSize);
        } else {
            holder.setText(R.id.item_total, getContext().getString(R.string.throewr_home_title) + " " + 0);
            holder.setText(R.id.item_online, getContext().getString(R.string.common_online) + " " + 0);
        }
    }

    /**
     * Inner sensor-row adapter; taps on the AI tag image are registered as child clicks and so go
     * to the forwarded child-click listener.
     */
    public class ThowerSensorAdapter extends BaseQuickAdapter<ThrowerSensorEntity, BaseViewHolder> {
        public ThowerSensorAdapter() {
            super(R.layout.adapter_thrower_sensor_item);
            addChildClickViewIds(R.id.ivAITag);
        }

        @Override
        protected void convert(BaseViewHolder holder, ThrowerSensorEntity item) {
            holder.setText(R.id.item_switch_name, "" + item.getDeviceInfoName());

            ImageView ivAITag = holder.getView(R.id.ivAITag);
            // Only the model string "12_ZY_AI" shows the tag; GONE removes the tag from the layout
            // for every other model.
            if (item.getDeviceModel().equals("12_ZY_AI")) {
                ivAITag.setVisibility(View.VISIBLE);
            } else {
                ivAITag.setVisibility(View.GONE);
            }

            //触发状态
            holder.setText(R.id.item_switch_bait, "");
            // The text is cleared just above, so a recycled row does not keep the previous
            // sensor's bait text when this JSON is missing, empty or lacks the key.
            if (item.getDeviceDataState() != null && !item.getDeviceDataState().isEmpty()) {
                JsonObject jsonObject = gson.fromJson(item.getDeviceDataState(), JsonObject.class);
                // fodderstate 1 shows bait state 1 and any other number shows state 0. Without the
                // key the bait text stays empty.
                if (jsonObject.has("fodderstate")) {
                    int fodderstate = jsonObject.get("fodderstate").getAsInt();
                    if (fodderstate == 1)
                        holder.setText(R.id.item_switch_bait, getContext().getString(R.string.thrower_bait_state_1));
                    else
                        holder.setText(R.id.item_switch_bait, getContext().getString(R.string.thrower_bait_state_0));
                }
            }

            //配置状态
            holder.setText(R.id.item_switch_state, "");
            // As with the bait text, the state text was cleared first, so it stays empty unless
            // config JSON is present.
            if (item.getDeviceConfig() != null && !item.getDeviceConfig().isEmpty()) {
                JsonObject jsonObject = gson.fromJson(item.getDeviceConfig(), JsonObject.class);
                // Both keys must be present; with only one of them, no state text is shown.
                if (jsonObject.has("runmode") && jsonObject.has("runstate")) {
                    int runmode = jsonObject.get("runmode").getAsInt();
                    int runstate = jsonObject.get("runstate").getAsInt();

                    // The mode text comes first and the state text is appended to it. For example,
                    // runmode 0 with runstate 2 gives hand-mode text followed by state_2 text. Any
                    // nonzero runmode counts as auto, and a runstate outside 0 to 4 leaves only
                    // the mode text.
                    StringBuffer sb = new StringBuffer();
                    if (runmode == 0)
                        sb.append(getContext().getString(R.string.thrower_mode_hand));
                    else
                        sb.append(getContext().getString(R.string.thrower_mode_auto));

                    if (runstate == 0)
                        sb.append(getContext().getString(R.string.thrower_state_0));
                    else if (runstate == 1)
                        sb.append(getContext().getString(R.string.thrower_state_1));
                    else if (runstate == 2)
                        sb.append(getContext().getString(R.string.thrower_state_2));
                    else if (runstate == 3)
                        sb.append(getContext().getString(R.string.thrower_state_3));
                    else if (runstate == 4)
                        sb.append(getContext().getString(R.string.thrower_state_4));

                    holder.setText(R.id.item_switch_state, sb.toString());
                }
            }
        }
    }
}
