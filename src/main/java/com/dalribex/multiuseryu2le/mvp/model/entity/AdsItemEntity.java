package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One item of an ad template, parsed from the template's data text ("[{type:\"1\"}, ...]") and
 * sent back, with its uploaded content addresses, as part of the import request. type is text:
 * "1" picture, "2" web page, "3" video.
 */
public class AdsItemEntity {

    /**
     * Kept as text: compare it with "1", "2" and "3", not with numbers.
     */
    private String type;
    /**
     * The content addresses, comma-joined.
     */
    private String contenturls;
    /**
     * Whether the item is the selected one on screen. Transient: it is screen state, not part of
     * the template sent to the server.
     */
    private transient boolean selector;

    public String getType() {
        return type;
    }

    /**
     * contenturls is filled in before the item is sent back with the import request.
     */
    public void setContenturls(String contenturls) {
        this.contenturls = contenturls;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
