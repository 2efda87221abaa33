package com.dalribex.multiuseryu2le.view;

import com.dalribex.multiuseryu2le.mvp.model.entity.BaseCityInterface;

/**
 * A row of an {@link AddressSelector} was tapped: tabPosition is the level the row belongs to
 * (0 = first tab), position the row in that level's list.
 */
public interface OnItemClickListener {
    /**
     * Called after the selector has moved on, so tab tabPosition + 1 is already current unless
     * tabPosition was the last.
     */
    void onItemClick(AddressSelector selector, BaseCityInterface city, int tabPosition, int position);
}
