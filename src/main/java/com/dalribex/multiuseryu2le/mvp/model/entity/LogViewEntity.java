package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One tile of a function grid (log types, more functions): an id the click handler switches on,
 * an icon resource, a title and subtitle, and whether the function costs points (integral).
 */
public class LogViewEntity {

    /**
     * Two tiles with the same id reach the same branch of the click handler, so ids must differ
     * within one grid.
     */
    private int id;
    private int imgId;
    /**
     * False, the default, for a tile whose function costs no points.
     */
    private boolean integral;
    private String title;
    private String subHeadTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public boolean isIntegral() {
        return integral;
    }

    public void setIntegral(boolean integral) {
        this.integral = integral;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubHeadTitle() {
        return subHeadTitle;
    }

    public void setSubHeadTitle(String subHeadTitle) {
        this.subHeadTitle = subHeadTitle;
    }
}
