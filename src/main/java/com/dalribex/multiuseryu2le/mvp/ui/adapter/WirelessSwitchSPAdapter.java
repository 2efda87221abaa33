/*
 * Shows one card per pond, each with a nested list of wireless switch devices. The pond entity
 * carries the device list as a JSON string. For each card bind, that string is parsed into a new
 * child adapter, and the card's online/total counter is recomputed from the parsed devices. Child
 * clicks from both the pond card and the nested device rows go to the same listener supplied by
 * the caller. The single Gson instance is shared by the outer and the inner adapter.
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
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LanguageUtils;

import java.util.List;

public class WirelessSwitchSPAdapter extends BaseQuickAdapter<WirelessSwitchPParentEntity.WirelessSwitchPondEntity, BaseViewHolder> {
    private OnItemChildClickListener childClickListener;
    private Gson gson = new Gson();

    public WirelessSwitchSPAdapter(OnItemChildClickListener childClickListener) {
        super(R.layout.adapter_wireless_switch_pond_goup_item);
        this.childClickListener = childClickListener;
        // These ids register as child clicks on the pond card. Only ids that exist in the card
        // layout produce clicks.
        addChildClickViewIds(R.id.item_home_pond_set, R.id.item_tagmodle_tBtn, R.id.item_tagstate_tBtn, R.id.item_switch_set, R.id.item_alarm_switch);
    }

    @Override
    protected void convert(BaseViewHolder helper, WirelessSwitchPParentEntity.WirelessSwitchPondEntity item) {
        CardView cardView = helper.getView(R.id.qmui_view);
        // Every card gets the primary color on each bind, which overrides any background left over
        // from recycling.
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        cardView.setCardBackgroundColor(color);
        helper.setText(R.id.item_home_pond_name, "" + item.getPond_name());
        helper.setText(R.id.item_home_pond_breed, "" + item.getVarieties());
        // This first counter comes from the entity's own totals, and it is always overwritten
        // below by the count from the parsed device list.
        helper.setText(R.id.item_home_pond_online, "" + item.getDevices_online() + "/" + item.getDevices_total());
        // A fresh child adapter is built on every bind, so device rows always reflect the current
        // pond's JSON and the same listener is re-attached each time.
        WirelessSwitchSChildAdapter wirelessSwitchSChildAdapter = new WirelessSwitchSChildAdapter();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setAdapter(wirelessSwitchSChildAdapter);
        wirelessSwitchSChildAdapter.setOnItemChildClickListener(childClickListener);
        //解析子item
        List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity> wirelessSwitchDeviceEntityList = gson.fromJson(item.getDeviceInfo(), new TypeToken<List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity>>() {
        }.getType());
        wirelessSwitchSChildAdapter.setNewInstance(wirelessSwitchDeviceEntityList);
        //设置水塘显示的信息
        if (wirelessSwitchDeviceEntityList != null && wirelessSwitchDeviceEntityList.size() > 0) {
            int online = 0;
            for (int i = 0; i < wirelessSwitchDeviceEntityList.size(); i++) {
                // Only devices whose status is exactly "01" count as online. For example, statuses
                // "01", "00", "01" show 2/3.
                if (wirelessSwitchDeviceEntityList.get(i).getDeviceOline().equals("01")) {
                    online++;
                }
            }
            helper.setText(R.id.item_home_pond_online, "" + online + "/" + wirelessSwitchDeviceEntityList.size());
        } else {
            helper.setText(R.id.item_home_pond_online, "0/0");
        }
    }

    /**
     * Being an inner class, it reuses the outer adapter's Gson instance to parse each device's
     * state JSON.
     */
    public class WirelessSwitchSChildAdapter extends BaseQuickAdapter<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity, BaseViewHolder> {

        public WirelessSwitchSChildAdapter() {
            super(R.layout.adapter_wireless_switch_item);
            // The switch toggle and the settings button are routed as child clicks in device rows.
            addChildClickViewIds(R.id.item_tagstate_tBtn, R.id.item_switch_set);
        }

        @Override
        protected void convert(BaseViewHolder helper, WirelessSwitchParentEntity.WirelessSwitchDeviceEntity item) {
            // The update time is a string of epoch seconds. Null, empty or
            // shorter-than-10-character values show the empty hint; otherwise the value is parsed
            // as a long and multiplied by 1000 for the formatter.
            String update = item.getDeviceDataUpdateTime();
            if (update == null || update.equals("") || update.length() < 10) {
                helper.setText(R.id.item_switch_update_time, getContext().getString(R.string.empty_view_hint));
            } else {
                String rUpdate = DateUtils2.formatDateTime(Long.parseLong(update) * 1000L);
                helper.setText(R.id.item_switch_update_time, rUpdate);
            }

            helper.setText(R.id.item_switch_name, "" + item.getDeviceInfoName());
            ToggleButton btnModle = helper.getView(R.id.item_tagmodle_tBtn);
            ToggleButton btnSwitch = helper.getView(R.id.item_tagstate_tBtn);
            // English locales swap in English toggle artwork. Other locales keep the layout's
            // default drawables, so a recycled row could keep the English ones only if the locale
            // changes.
            if (LanguageUtils.getLocale().getLanguage().equals("en")) {
                btnModle.setButtonDrawable(R.drawable.toggle_btn_modle_en);
                btnSwitch.setButtonDrawable(R.drawable.toggle_btn_switch_en);
            }
            //解析数据
            JsonObject dataObj = gson.fromJson(item.getDeviceDataState(), JsonObject.class);
            // Only a state object containing key "3" counts as having data. Anything else,
            // including a null parse result, falls to the no-data branch.
            if (dataObj != null && dataObj.has("3")) {
                // While the item is loading, a progress bar replaces both toggles. Once loaded,
                // only the switch toggle appears and the mode toggle stays hidden.
                if (item.isLoading()) {//加载中
                    helper.setVisible(R.id.item_switch_probar, true);
                    helper.setVisible(R.id.item_tagmodle_tBtn, false);
                    helper.setVisible(R.id.item_tagstate_tBtn, false);
                } else {//加载完成
                    helper.setVisible(R.id.item_switch_probar, false);
                    helper.setVisible(R.id.item_tagmodle_tBtn, false);
                    helper.setVisible(R.id.item_tagstate_tBtn, true);
                }
                String state = dataObj.get("3").getAsString();
                // The first character of the state sets the mode toggle and the second sets the
                // switch toggle. For example, "01" checks the mode toggle because the first
                // character is "0", and checks the switch because the second character is not "0".
                // Strings shorter than 2 leave both toggles as they were.
                if (state.length() >= 2) {
                    String modle = state.substring(0, 1);
                    String stateBtn = state.substring(1, 2);
                    btnModle.setChecked(modle.equals("0"));
                    btnSwitch.setChecked(!stateBtn.equals("0"));
                }
                // Both branches set the no-data view, the progress bar and both toggles, so a
                // recycled row never keeps a previous device's state.
                helper.setVisible(R.id.item_switch_nodata, false);
            } else {//无数据显示
                helper.setVisible(R.id.item_switch_nodata, true);
                helper.setVisible(R.id.item_switch_probar, false);
                helper.setVisible(R.id.item_tagmodle_tBtn, false);
                helper.setVisible(R.id.item_tagstate_tBtn, false);
            }
        }
    }

}
