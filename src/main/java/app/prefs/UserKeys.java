/*
 * Groups the string keys for a user's account, password, names, region, city and county names and
 * ids, login and junior tokens with their temporary variants, points, avatar URL, user id, last
 * login time and privacy agreement.
 */
package app.prefs;

public interface UserKeys {

    String ACCOUNT_KEY = "account";

    String PASSWORD_KEY = "password";

    String USER_NAME_KEY = "userName";

    String NICK_NAME_KEY = "nickName";

    String REGION_NAME_KEY = "";

    String CITY_NAME_KEY = "cityName";

    String COUNTY_NAME_KEY = "countyName";

    String REGION_ID_KEY = "";

    String CITY_ID_KEY = "cityId";

    String COUNTY_ID_KEY = "countyId";

    String LOGIN_TOKEN_KEY = "loginToken";

    String JUNIOR_TOKEN_KEY = "junior_token";

    String TEMP_JUNIOR_TOKEN_KEY = "tem_junior_token";

    String TEMP_JUNIOR_DEALER_TOKEN_KEY = "tem_junior_dealer_token";

    //积分
    String INTEGRAL_KEY = "integral";

    //用户头像地址
    String HEAD_IMG_URL_KEY = "head_img_url";

    String USER_ID_KEY = "userId";

    String JIM_PASSWORD_KEY = "jim_password";

    String LAST_LOGIN_TIME_KEY = "lastLoginTime";

    //隐私协议
    String IS_AGREE_PRIVACY_KEY = "is_agree_privacy";
}
