/*
 * Shows a message list where each entity's item type picks one of four row layouts and a matching
 * way to fill it. The constructor pairs each type code with a layout and registers the clickable
 * buttons, so taps on agree, collect and look-all reach the host screen through the base adapter's
 * child-click listener. Binding a plain text message has a side effect: the entity is marked read
 * and written back to the database through the DaoManager session.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.IMessageEntity;
import com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao.IMessageEntityDao;

import db.DaoManager;

import java.util.List;

/**
 * describe：消息
 */

public class IMessageAdapter extends BaseMultiItemQuickAdapter<IMessageEntity, BaseViewHolder> {

    /**
     * Item-type codes read from IMessageEntity.getItemType(); the constructor pairs each one with
     * a layout.
     */
    public static final int TYPE_TEXT = 0;//正常文本消息
    public static final int TYPE_STATE = 1;
    public static final int TYPE_ADD = 2;//添加
    public static final int TYPE_ESSAY = 3;

    private Context context;

    public IMessageAdapter(Context context, List<IMessageEntity> data) {
        super(data);

        this.context = context;

        addItemType(TYPE_TEXT, R.layout.adapter_msg_text_layout);
        // Status rows reuse the text layout; in convert they differ only in their icon and in
        // hiding the read label.
        addItemType(TYPE_STATE, R.layout.adapter_msg_text_layout);
        addItemType(TYPE_ADD, R.layout.adapter_msg_add_layout);
        addItemType(TYPE_ESSAY, R.layout.adapter_msg_essay_layout);
        // Only the views listed here report clicks to the child-click listener; convert sets agree
        // only on add rows and collect only on essay rows.
        addChildClickViewIds(R.id.message_btn_agree, R.id.message_btn_collect, R.id.message_btn_lookall);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMessageEntity item) {
        switch (item.getItemType()) {
            case TYPE_TEXT:
                // A msgType of 4 selects the notice icon; any other value uses the plain text
                // icon.
                boolean showNotice = item.getMsgType() == 4 ? true : false;
                if (showNotice) {
                    helper.setImageResource(R.id.message_item_img, R.mipmap.message_type_notice);
                } else {
                    helper.setImageResource(R.id.message_item_img, R.mipmap.message_type_text);
                }
                // The label uses the read flag as stored before this bind, so a new message shows
                // as unread the first time it is drawn and as read on later redraws.
                helper.setText(R.id.message_item_text, item.getIsRead() ? context.getString(R.string.message_read) : context.getString(R.string.message_unread));
                helper.setText(R.id.message_item_content, item.getMsgContent() + "");
                // Because the flag is set and saved here, just scrolling a text row into view
                // counts as reading it, and each bind of such a row runs a database update.
                item.setIsRead(true);
                updateEntity(item);
                break;
            case TYPE_STATE:
                helper.setImageResource(R.id.message_item_img, R.mipmap.message_type_add);
                // A msgState of -1 hides the read label; any other state shows it and sets its
                // text again, because a recycled row may have had the label hidden.
                if (item.getMsgState() == -1) {
                    helper.setVisible(R.id.message_item_text, false);
                } else {
                    helper.setVisible(R.id.message_item_text, true);
                    helper.setText(R.id.message_item_text, item.getIsRead() ? context.getString(R.string.message_read) : context.getString(R.string.message_unread));
                }
                helper.setText(R.id.message_item_content, item.getMsgContent() + "");
                break;
            case TYPE_ESSAY:
                helper.setImageResource(R.id.message_item_img, R.mipmap.message_type_eassy);
                helper.setText(R.id.message_item_text, item.getIsRead() ? context.getString(R.string.message_read) : context.getString(R.string.message_unread));


                helper.setText(R.id.message_item_content, item.getMsgContent() + "");
                // The collect button's text switches between the collected and collect strings
                // according to the entity's collect flag.
                helper.setText(R.id.message_btn_collect, item.getIsCollect() ? context.getString(R.string.message_collected) : context.getString(R.string.message_collect));
                break;
            case TYPE_ADD:
                helper.setImageResource(R.id.message_item_img, R.mipmap.message_type_add);
                helper.setText(R.id.message_item_text, item.getIsRead() ? context.getString(R.string.message_read) : context.getString(R.string.message_unread));
                helper.setText(R.id.message_item_content, item.getMsgContent() + "");
                // The agree button is shown only while an add request is unread, so it can be
                // tapped only before the request is read.
                if (item.getIsRead()) {
                    helper.setVisible(R.id.message_btn_agree, false);
                } else {
                    helper.setVisible(R.id.message_btn_agree, true);
                }
                break;
        }


    }

    /**
     * Fetches the DAO from the DaoManager singleton on every call instead of keeping it in a
     * field.
     */
    private IMessageEntityDao getIMessageEntityDao() {
        return DaoManager.getInstance(context).getDaoSession().getIMessageEntityDao();
    }

    private void updateEntity(IMessageEntity entity) {
        getIMessageEntityDao().updateInTx(entity);
    }


}
