package com.dalribex.multiuseryu2le.mvp.model.entity;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * One piece of content of an ad item, kept on the device only: a picked picture or video (local
 * path, media type, duration) or a web address. itemType is the item's type (1 picture, 2 web,
 * 3 video).
 */
public class AdsContentEntity {

    /**
     * localPath is used for picture and video items; webUrl is used for web items (itemType 2).
     */
    private String localPath;
    /**
     * The media kind as PictureMimeType.ofImage() / ofVideo() / ofAudio().
     */
    private int mediclType;
    private long duration;
    private int itemType;
    private String webUrl;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns the int kind, not the text given to setMediclType, so the original MIME text is not
     * kept.
     */
    public int getMediclType() {
        return mediclType;
    }

    /**
     * Takes the picker's MIME type text ("image/png", "video/mp4", ...) and keeps it as the
     * matching PictureMimeType kind, which is what getMediclType() is compared with.
     */
    public void setMediclType(String mimeType) {
        this.mediclType = PictureMimeType.getMimeType(mimeType);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
