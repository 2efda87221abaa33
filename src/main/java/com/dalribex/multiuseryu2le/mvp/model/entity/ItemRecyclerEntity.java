package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One row of a popup menu: an icon resource id (0 or less: no icon) and its text.
 */
public class ItemRecyclerEntity {

    /**
     * Both values are fixed at construction; there are no setters.
     */
    private int imgId;
    private String text;

    public ItemRecyclerEntity(int imgId, String text) {
        this.imgId = imgId;
        this.text = text;
    }

    public int getImgId() {
        return imgId;
    }

    public String getText() {
        return text;
    }
}
