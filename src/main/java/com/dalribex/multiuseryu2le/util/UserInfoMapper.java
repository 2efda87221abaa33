package com.dalribex.multiuseryu2le.util;

import com.dalribex.multiuseryu2le.mvp.model.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Flattens a registration profile into the request parameters of userLogin/submitUserInfo.
 */
public class UserInfoMapper {

    /**
     * name, provinceId, provinceName, cityId, cityName, countyId, countyName and address, each
     * as text; fields that are null are left out. A null info gives an empty map.
     */
    public static Map<String, String> toMap(UserInfo info) {
        // A new HashMap on every call, so key order is not kept and the caller may change the map.
        Map<String, String> map = new HashMap<>();
        if (info == null) {
            return map;
        }
        putIfPresent(map, "name", info.getName());
        putIfPresent(map, "provinceId", info.getProvinceId());
        putIfPresent(map, "provinceName", info.getProvinceName());
        putIfPresent(map, "cityId", info.getCityId());
        putIfPresent(map, "cityName", info.getCityName());
        putIfPresent(map, "countyId", info.getCountyId());
        putIfPresent(map, "countyName", info.getCountyName());
        putIfPresent(map, "address", info.getAddress());
        return map;
    }

    /**
     * Null fields are skipped because String.valueOf would otherwise send the text "null".
     */
    private static void putIfPresent(Map<String, String> map, String key, Object value) {
        if (value != null) {
            // Values that are not strings, such as numeric ids, are sent as their text: 12 becomes
            // "12".
            map.put(key, String.valueOf(value));
        }
    }
}
