/*
 * Lists shipping addresses with the receiver's name, phone and full address. A state of 0 marks
 * the default address: its button shows the default icon and text and is disabled. Every other
 * address shows an enabled "set default" button. Taps on the default, edit and delete views are
 * reported as child clicks.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;

import java.util.List;

public class UserAddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private Context context;

    public UserAddressAdapter(Context context, List<AddressEntity> addressEntities) {
        super(R.layout.adapter_user_address_item, addressEntities);
        this.context = context;

        addChildClickViewIds(R.id.tv_address_default, R.id.tv_address_edit, R.id.tv_address_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressEntity entity) {
        holder.setText(R.id.tv_receiving_name, "" + entity.getName());
        holder.setText(R.id.tv_receiving_phone, "" + entity.getPhone());
        // The two address parts are joined with no separator; a null part appears as the text
        // "null".
        holder.setText(R.id.tv_receiving_address, entity.getAddress_one() + entity.getAddress_second());

        TextView tvAddressDefault = holder.getView(R.id.tv_address_default);
        // State 0 marks the current default; any other value shows the option to make this address
        // the default.
        if (entity.getState() == 0) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.address_default);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size here; without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddressDefault.setCompoundDrawables(drawable, null, null, null);
            tvAddressDefault.setText(R.string.integral_address_default);
            // Disabled, so the button for the address that is already the default does not respond
            // to taps.
            tvAddressDefault.setEnabled(false);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.address_set_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddressDefault.setCompoundDrawables(drawable, null, null, null);
            tvAddressDefault.setText(R.string.integral_address_set_default);
            tvAddressDefault.setEnabled(true);
        }
    }
}
