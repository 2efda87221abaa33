package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * A page of a farming log list: the records and the page information (total count).
 */
public class BaseLogEntity<T> {

    private List<T> list;
    /**
     * Take the total count for paging from pageBean, not from list.size(), which counts only this
     * page.
     */
    private PageEntity pageBean;

    public List<T> getList() {
        return list;
    }

    public PageEntity getPageBean() {
        return pageBean;
    }
}
