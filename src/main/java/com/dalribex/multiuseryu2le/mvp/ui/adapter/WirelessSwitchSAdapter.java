/*
 * Renders groups of wireless switches, each group row holding a nested list of device rows. The
 * group name comes from the "名称" key of the group's data JSON. Each group's deviceInfo JSON is
 * parsed into device entities and handed to a freshly built WirelessSwitchSChildAdapter. Only the
 * child-click listener given to the constructor is forwarded to that nested adapter. Each device
 * row shows its last update time and, from key "3" of its state JSON, two toggle states, a loading
 * spinner or a no-data hint.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LanguageUtils;

import java.util.List;

public class WirelessSwitchSAdapter extends BaseQuickAdapter<WirelessSwitchParentEntity.WirelessSwitchEntiy, BaseViewHolder> {
    private Gson gson = new Gson();
    private OnItemChildClickListener childClickListener;

    public WirelessSwitchSAdapter(OnItemChildClickListener childClickListener) {
        super(R.layout.adapter_wireless_switch_goup_item);
        this.childClickListener = childClickListener;

        // Clicks on these group-row views go to whatever child-click listener the caller sets on
        // this adapter; the constructor's listener is given only to the nested adapters.
        addChildClickViewIds(R.id.item_tagmodle_tBtn, R.id.item_tagstate_tBtn, R.id.item_switch_set, R.id.item_alarm_switch,
                R.id.tvSet, R.id.tvTiming, R.id.tvTurn);
    }

    @Override
    protected void convert(BaseViewHolder holder, WirelessSwitchParentEntity.WirelessSwitchEntiy item) {
        CardView qmuiView = holder.getView(R.id.qmui_view);
        qmuiView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // Without the name key, the name view keeps whatever text it already had.
        JsonObject dataJson = gson.fromJson(item.getData(), JsonObject.class);
        if (dataJson.has("名称"))
            holder.setText(R.id.item_home_pond_name, dataJson.get("名称").getAsString());

        // A new nested adapter is built on every bind, so a recycled group row never shows the
        // previous group's devices.
        BaseQuickAdapter mAdapter = new WirelessSwitchSChildAdapter();
        RecyclerView recycler = holder.getView(R.id.recyclerView);
        recycler.setAdapter(mAdapter);
        // Only child clicks are forwarded; plain taps on a device row are not handled by this
        // adapter.
        mAdapter.setOnItemChildClickListener(childClickListener);

        List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity> deviceInfos = gson.fromJson(item.getDeviceInfo(), new TypeToken<List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity>>() {
        }.getType());
        mAdapter.setNewInstance(deviceInfos);
    }

    /**
     * Device rows inside a group. The state toggle and the settings button are registered for child clicks.
     */
    public class WirelessSwitchSChildAdapter extends BaseQuickAdapter<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity, BaseViewHolder> {
        public WirelessSwitchSChildAdapter() {
            super(R.layout.adapter_wireless_switch_item);
            addChildClickViewIds(R.id.item_tagstate_tBtn, R.id.item_switch_set);
        }

        @Override
        protected void convert(BaseViewHolder holder, WirelessSwitchParentEntity.WirelessSwitchDeviceEntity item) {
            String deviceDataUpdateTime = item.getDeviceDataUpdateTime();
            // The value is taken as a count of seconds in decimal digits and multiplied by 1000
            // for milliseconds; for example, "1600000000" becomes 1600000000000. Null, empty or
            // values shorter than ten characters show the empty hint instead.
            if (deviceDataUpdateTime != null && !deviceDataUpdateTime.equals("") && deviceDataUpdateTime.length() >= 10) {
                holder.setText(R.id.item_switch_update_time, DateUtils2.formatDateTime(Long.parseLong(deviceDataUpdateTime) * 1000L));
            } else {
                holder.setText(R.id.item_switch_update_time, getContext().getString(R.string.empty_view_hint));
            }
            holder.setText(R.id.item_switch_name, "" + item.getDeviceInfoName());
            ToggleButton toggleBtn = holder.getView(R.id.item_tagmodle_tBtn);
            ToggleButton holderBtn = holder.getView(R.id.item_tagstate_tBtn);
            // Only the English locale swaps both toggles to the English drawables; other languages
            // keep the drawables from the layout.
            if (LanguageUtils.getCurrentLocale().getLanguage().equals("en")) {
                toggleBtn.setButtonDrawable(R.drawable.toggle_btn_modle_en);
                holderBtn.setButtonDrawable(R.drawable.toggle_btn_switch_en);
            }

            // Gson returns null for a null or empty state string, which the null check turns into
            // the no-data branch below.
            JsonObject dataJson = gson.fromJson(item.getDeviceDataState(), JsonObject.class);
            if (dataJson != null && dataJson.has("3")) {
                // While a command is pending, the spinner takes the place of the toggles. In both
                // branches only the state toggle can be visible, and the mode toggle stays hidden.
                if (item.isLoading()) {
                    holder.setVisible(R.id.item_switch_probar, true);
                    holder.setVisible(R.id.item_tagmodle_tBtn, false);
                    holder.setVisible(R.id.item_tagstate_tBtn, false);
                } else {
                    holder.setVisible(R.id.item_switch_probar, false);
                    holder.setVisible(R.id.item_tagmodle_tBtn, false);
                    holder.setVisible(R.id.item_tagstate_tBtn, true);
                }
                // The first character is the mode and the second is the state. For example, "01"
                // checks the mode toggle and checks the state toggle, and "10" leaves both
                // unchecked. With fewer than two characters, both toggles keep the checked state
                // left from their last bind.
                String addr3InfoStr = dataJson.get("3").getAsString();
                if (addr3InfoStr.length() >= 2) {
                    if (addr3InfoStr.substring(0, 1).equals("0"))
                        toggleBtn.setChecked(true);
                    else
                        toggleBtn.setChecked(false);
                    if (addr3InfoStr.substring(1, 2).equals("0"))
                        holderBtn.setChecked(false);
                    else
                        holderBtn.setChecked(true);
                }
                // Once key "3" exists, the no-data hint is hidden.
                holder.setVisible(R.id.item_switch_nodata, false);
            } else {
                // Without key "3", the row shows only the no-data hint, with the spinner and both
                // toggles hidden.
                holder.setVisible(R.id.item_switch_nodata, true);
                holder.setVisible(R.id.item_switch_probar, false);
                holder.setVisible(R.id.item_tagmodle_tBtn, false);
                holder.setVisible(R.id.item_tagstate_tBtn, false);
            }
        }
    }
}
