package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * System notices; the home screen shows the first one's remark and opens its url.
 */
public class SysNoticeEntity {

    /**
     * May be null or empty; check both before taking the first entry.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String remark;
        private String url;

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }
    }
}
