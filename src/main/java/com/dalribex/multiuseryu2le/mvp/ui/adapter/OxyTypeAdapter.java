/*
 * Binds editable rows. Each entry shows its item name, its chosen type value, a delete button that
 * appears only when the entry allows it, and a text field whose edits are written straight back
 * into the entry's oxyKw. Taps on the type text and on the delete button go to the adapter's
 * child-click listener, so the owning screen handles picking a type and removing an entry.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.OxyTypeEntity;

import java.util.List;

public class OxyTypeAdapter extends BaseQuickAdapter<OxyTypeEntity, BaseViewHolder> {

    public OxyTypeAdapter(@Nullable List<OxyTypeEntity> data) {
        super(R.layout.adapter_pond_oxygen_type_item, data);
        addChildClickViewIds(R.id.tv_pond_oxy_type, R.id.tv_pond_oxygen_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, OxyTypeEntity item) {
        helper.setText(R.id.tv_pond_oxy_title, item.getItemName());
        // With no type chosen, the text is cleared, since a recycled row may still show the
        // previous entry's type.
        if (item.getOxyTypeEntity() != null) {
            helper.setText(R.id.tv_pond_oxy_type, item.getOxyTypeEntity().getValue());
        } else {
            helper.setText(R.id.tv_pond_oxy_type, "");
        }
        //显示删除
        if (item.isShowDelete()) {
            helper.setVisible(R.id.tv_pond_oxygen_del, true);
        } else {
            helper.setVisible(R.id.tv_pond_oxygen_del, false);
        }
        // 填写数字
        EditText editText = helper.getView(R.id.edit_pond_oxy_kw);
        // The tag holds the watcher from this view's last binding; removing it first stops the
        // setText below, and any later typing, from writing into the entry the row showed before.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The stored value is loaded before the new watcher is attached, so loading it is not
        // treated as an edit.
        editText.setText(item.getOxyKw());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    item.setOxyKw(s.toString());
                } else {
                    item.setOxyKw("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }
}
