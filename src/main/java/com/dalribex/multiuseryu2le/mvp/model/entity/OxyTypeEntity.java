/*
 * Holds one item made of a name, a chosen ItemSelectorEntity, an oxyKw text value and a
 * show-delete flag. It can be built empty and filled by setters, or built with all four values at
 * once.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class OxyTypeEntity {

    /**
     * Leaves the three object fields null and the flag false until the setters run.
     */
    public OxyTypeEntity() {
    }

    private String itemName;
    private ItemSelectorEntity oxyTypeEntity;
    private String oxyKw;
    //是否展示删除文本框
    private boolean isShowDelete;



    public String getItemName() {
        return itemName;
    }

    public ItemSelectorEntity getOxyTypeEntity() {
        return oxyTypeEntity;
    }

    public String getOxyKw() {
        return oxyKw;
    }

    /**
     * The boolean follows the is/set convention: isShowDelete reads the field and setShowDelete
     * writes the same field.
     */
    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOxyTypeEntity(ItemSelectorEntity oxyTypeEntity) {
        this.oxyTypeEntity = oxyTypeEntity;
    }

    public void setOxyKw(String oxyKw) {
        this.oxyKw = oxyKw;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    /**
     * Assigns all four fields in one call. No argument is checked, so nulls are stored as given.
     */
    public OxyTypeEntity(String itemName, ItemSelectorEntity oxyTypeEntity, String oxyKw, boolean isShowDelete) {
        this.itemName = itemName;
        this.oxyTypeEntity = oxyTypeEntity;
        this.oxyKw = oxyKw;
        this.isShowDelete = isShowDelete;
    }
}
