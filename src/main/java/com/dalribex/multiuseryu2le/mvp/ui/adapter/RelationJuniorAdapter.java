/*
 * Binds relation entries to list rows and puts an alphabetical header above the first row of each
 * letter group. Section lookups compare the first character of each entry's sort letters. They
 * assume the list is already ordered by those letters, so entries with the same letter sit
 * together. Taps on a row's phone field carry the row position as the view tag and are passed on
 * to the supplied ClickListener.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;

import app.constants.ClickListener;

import java.util.List;

public class RelationJuniorAdapter extends BaseAdapter implements View.OnClickListener, SectionIndexer {
    private List<RelationJuniorEntity> data;
    private LayoutInflater inflater;
    private ClickListener callback;
    private Context context;

    /**
     * The inflater is created once here and reused for every row that getView inflates.
     */
    public RelationJuniorAdapter(Context context, List<RelationJuniorEntity> data, ClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and triggers a redraw, so the adapter then reads the caller's
     * new list directly.
     */
    public void setData(List<RelationJuniorEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entity. Callers should read the entity from
        // their own list by this index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        // No section labels are provided, so only the position-to-section lookups below are
        // meaningful.
        return null;
    }

    /**
     * Scans from the top and returns the first row whose uppercased sort letter equals the
     * section's character code, or -1 if none matches. The cost is linear in the list size on
     * every call.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = data.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the numeric char code of the first sort letter, so "B" gives 66.
        return data.get(position).getSortLetters().charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled. A new view is inflated only when none is offered, and its child views
        // are cached in a ViewHolder stored as the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_relation_junior_list_item, null);
            viewHolder.sortView = convertView.findViewById(R.id.adapter_relation_junior_list_item_sort);
            viewHolder.nameView = convertView.findViewById(R.id.adapter_relation_list_item_name);
            viewHolder.addressView = convertView.findViewById(R.id.adapter_relation_list_item_adress);
            viewHolder.phoneView = convertView.findViewById(R.id.adapter_relation_list_item_phone);
            viewHolder.alarmView = convertView.findViewById(R.id.adapter_relation_list_item_img_alarm);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RelationJuniorEntity relationEntity = data.get(position);
        int section = getSectionForPosition(position);
        // The header shows only on the first row of a letter group. With sort letters A, A, B,
        // rows 0 and 2 show headers and row 1 hides its header. Every branch sets the visibility,
        // so recycled rows do not keep stale headers.
        if (position == getPositionForSection(section)) {
            viewHolder.sortView.setVisibility(View.VISIBLE);
            viewHolder.sortView.setText(relationEntity.getSortLetters());
        } else {
            viewHolder.sortView.setVisibility(View.GONE);
        }

        // Any positive alarm count shows the alarm icon. Zero or negative hides it.
        if (relationEntity.getAlarmNumber() > 0) {
            viewHolder.alarmView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.alarmView.setVisibility(View.GONE);
        }

        viewHolder.nameView.setText(relationEntity.getChild_user_nickname());
        viewHolder.phoneView.setText(relationEntity.getChild_user_name());
        viewHolder.addressView.setText(relationEntity.getChild_user_address());
        // The tag holds the current position, so the shared click handler can tell which row was
        // tapped even after the view is recycled.
        viewHolder.phoneView.setTag(position);
        viewHolder.phoneView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // All phone clicks go to one callback, which reads the row index from the view's tag.
        callback.onClick(v);
    }

    /**
     * Caches child views per row so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        private TextView sortView;
        private TextView nameView;
        private TextView addressView;
        private TextView phoneView;
        private ImageView alarmView;
    }
}
