/*
 * Mutable message record with a getter and setter for each field, plus the getItemType override
 * that MultiItemEntity requires. It is built either by the twelve-argument constructor, which
 * takes every field in declared order, or by the empty constructor followed by setters. Nothing
 * here checks or links fields; the read state, collect state and item type are simply stored.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An in-app message, stored in the local greenDAO table (IMessageEntityDao; the column order is
 * the order of the fields and of the full constructor). itemType picks the row layout in the
 * message list. createTime is in epoch milliseconds.
 */
public class IMessageEntity implements MultiItemEntity {

    /**
     * A boxed Long is the only numeric field that can be null; every other number and flag falls
     * back to 0 or false.
     */
    private Long id;
    private boolean isRead;
    private boolean isCollect;
    private int msgType;
    private String msgId;
    private int msgState;
    private String msgTitle;
    private String msgContent;
    private String msgHyperLink;
    private String userLoginId;
    private long createTime;
    private int itemType;

    /**
     * The arguments match the fields one to one. isRead and isCollect are neighbouring booleans,
     * and msgTitle, msgContent, msgHyperLink and userLoginId are four neighbouring strings, so a
     * call that swaps two of them still compiles and stores the values in the wrong fields.
     */
    public IMessageEntity(Long id, boolean isRead, boolean isCollect, int msgType, String msgId,
                          int msgState, String msgTitle, String msgContent, String msgHyperLink,
                          String userLoginId, long createTime, int itemType) {
        this.id = id;
        this.isRead = isRead;
        this.isCollect = isCollect;
        this.msgType = msgType;
        this.msgId = msgId;
        this.msgState = msgState;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.msgHyperLink = msgHyperLink;
        this.userLoginId = userLoginId;
        this.createTime = createTime;
        this.itemType = itemType;
    }

    public IMessageEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Named getIsRead after the field rather than the usual isRead form for a boolean;
     * getIsCollect follows the same pattern.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgHyperLink() {
        return msgHyperLink;
    }

    public void setMsgHyperLink(String msgHyperLink) {
        this.msgHyperLink = msgHyperLink;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns whatever was set or passed to the constructor, which is 0 for an object made with
     * the empty constructor and never set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
