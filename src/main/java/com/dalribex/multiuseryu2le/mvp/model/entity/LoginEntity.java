/*
 * Holds a login response as read-only data: a session token and a nested user profile, exposed
 * through getters only. Nothing here sets the fields, so they stay null or 0 until the response is
 * mapped in.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * The answer to a login: the session token and the user's profile.
 */
public class LoginEntity {

    private String loginToken;
    /**
     * The profile sits in its own nested class so callers read it with getUserInfo() and then that
     * object's getters; it is null if the response carried no profile.
     */
    private UserInfoBean userInfo;

    public String getLoginToken() {
        return loginToken;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The user's profile. integral is the user's points; messagePassWord is the password of the
     * in-app messaging account.
     */
    public static class UserInfoBean {
        /**
         * The user id is an int, but the province, city and county ids below are strings, so
         * compare them only as text.
         */
        private int id;
        private String name;
        private String nickname;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String countyId;
        private String countyName;
        /**
         * The points balance is a whole number.
         */
        private int integral;
        private String messagePassWord;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyId() {
            return countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public int getIntegral() {
            return integral;
        }

        public String getMessagePassWord() {
            return messagePassWord;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
