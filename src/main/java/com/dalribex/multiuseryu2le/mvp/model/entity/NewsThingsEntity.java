package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * The news list: each entry has a title (name), a summary (profile), a picture and the address
 * of its page.
 */
public class NewsThingsEntity {

    /**
     * No setter and no default, so this may be null; check it before iterating.
     */
    private List<News> list;

    public List<News> getList() {
        return list;
    }

    public static class News {
        private String name;
        private String profile;
        /**
         * Field names follow the snake_case keys they are read from, so renaming a field stops it
         * from being read.
         */
        private String pic_url;
        private String address_url;

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getAddress_url() {
            return address_url;
        }
    }
}
