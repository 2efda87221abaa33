package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * A list of ad templates (defaultFormwork / getUserFormworkList).
 */
public class AdsModelEntity {

    /**
     * Null when the answer has no list. It is not replaced with an empty list.
     */
    private List<AdsModel> list;

    public List<AdsModel> getList() {
        return list;
    }

    /**
     * One template. data is JSON text of the template's items (see AdsItemEntity).
     */
    public static class AdsModel {
        private int id;
        private String title;
        private String img_url;
        private int device_type_id;
        /**
         * Raw JSON text. It is not parsed here; callers turn it into AdsItemEntity objects.
         */
        private String data;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getDevice_type_id() {
            return device_type_id;
        }

        public String getData() {
            return data;
        }
    }
}
