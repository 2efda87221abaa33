/*
 * Shows alarm settings as rows with a name and either an arrow or a three-state switch. Entries
 * that are not switches get an arrow. For switches, is_open picks between checked, unchecked and a
 * progress spinner. Taps on the switch are sent to the adapter's child-click listener.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.util.LanguageUtils;

import java.util.List;

public class AlarmConfigAdapter extends BaseQuickAdapter<AlarmConfigEntity,BaseViewHolder>{
    private Context context;

    public AlarmConfigAdapter( Context context,List<AlarmConfigEntity> list) {
        super(R.layout.adapter_alarm_config_item, list);
        this.context = context;
        addChildClickViewIds(R.id.tBtn_adapter_alarm_switch_list_tagmodle);
    }
    @Override
    protected void convert(BaseViewHolder manager, AlarmConfigEntity model) {
        manager.setText(R.id.tv_adapter_alarm_switch_list_name, "" + model.getAlarm_type_name());
        ((TextView) manager.getView(R.id.tv_adapter_alarm_switch_list_name)).setSingleLine(true);
        ToggleButton tBtnSwitch = (ToggleButton) manager.getView(R.id.tBtn_adapter_alarm_switch_list_tagmodle);
        ImageView imgArrow = (ImageView) manager.getView(R.id.img_adapter_alarm_switch_list_arrow);
        ProgressBar progressBar = (ProgressBar) manager.getView(R.id.progress_probar);

        if (!model.isSwitch()) {//如果是总开关的话去掉Switch开关，加上箭头
            tBtnSwitch.setVisibility(View.GONE);
            imgArrow.setVisibility(View.VISIBLE);
        } else {
            // Only English swaps in a dedicated switch drawable. Other languages keep the layout's
            // default.
            if (LanguageUtils.getLocale().getLanguage().equals("en")){
                tBtnSwitch.setButtonDrawable(R.drawable.toggle_btn_switch_en);
            }
            imgArrow.setVisibility(View.GONE);
        // Mapping is inverted from the field's name: 0 checks the switch and 1 unchecks it.
        if (model.getIs_open() == 0) {
            tBtnSwitch.setChecked(true);
            progressBar.setVisibility(View.GONE);
            tBtnSwitch.setVisibility(View.VISIBLE);
        } else if (model.getIs_open() == 1) {
            tBtnSwitch.setChecked(false);
            progressBar.setVisibility(View.GONE);
            tBtnSwitch.setVisibility(View.VISIBLE);
        } else if (model.getIs_open() == 2) {
            progressBar.setVisibility(View.VISIBLE);
            tBtnSwitch.setVisibility(View.INVISIBLE);
        }
    }
}

}
