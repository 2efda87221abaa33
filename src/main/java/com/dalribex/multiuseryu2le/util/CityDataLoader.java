/*
 * Loads bundled asset files and turns them into data. parseCities walks a three-level province,
 * city and area JSON tree into nested CityEntity lists. readAssetText reads an asset into one
 * string that can feed parseCities. readAssetList hands an asset stream to Gson with a List type
 * built at runtime. Each method catches its own exception, prints it and returns a result instead
 * of throwing.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDataLoader {
    /**
     * Expects {"root":{"province":[...]}}, where each province has "-postcode", "-name" and a
     * "city" array. CityEntity is reused at every level, with children attached through
     * setCityList. A province is added only after all its cities are built, so a JSONException
     * returns only the fully parsed provinces.
     */
    public static ArrayList<CityEntity> parseCities(String json) {
        ArrayList<CityEntity> cities = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject = jsonObject.optJSONObject("root");
            JSONArray jsonArray = jsonObject.optJSONArray("province");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                CityEntity city = new CityEntity();
                city.setId(jsonObject1.optString("-postcode"));
                city.setName(jsonObject1.optString("-name"));
                JSONArray jsonArray1 = jsonObject1.optJSONArray("city");
                int count1 = jsonArray1.length();
                ArrayList<CityEntity> cities1 = new ArrayList<>();
                for (int j = 0; j < count1; j++) {
                    JSONObject jsonObject2 = jsonArray1.optJSONObject(j);
                    CityEntity city1 = new CityEntity();
                    city1.setId(jsonObject2.optString("-postcode"));
                    city1.setName(jsonObject2.optString("-name"));
                    JSONArray jsonArray2 = jsonObject2.optJSONArray("area");
                    // Only the area level tolerates a missing array: a city object without "area"
                    // gives count2 = 0 and an empty child list, not null.
                    int count2 = jsonArray2 == null ? 0 : jsonArray2.length();
                    ArrayList<CityEntity> cities2 = new ArrayList<>();
                    for (int k = 0; k < count2; k++) {
                        JSONObject jsonObject3 = jsonArray2.optJSONObject(k);
                        CityEntity city2 = new CityEntity();
                        city2.setId(jsonObject3.optString("-postcode"));
                        city2.setName(jsonObject3.optString("-name"));
                        cities2.add(city2);
                    }
                    city1.setCityList(cities2);
                    cities1.add(city1);
                }
                city.setCityList(cities1);
                cities.add(city);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Lines are appended without their line breaks, so a file holding "a" and then "b" comes back
     * as "ab". That is harmless for JSON but loses line structure. On an IOException the text read
     * so far, possibly empty, is returned.
     */
    public static String readAssetText(Context context, String file) {
        StringBuilder stringBuilder = new StringBuilder();
        String text;
        BufferedReader bufferedReader;
        try {
            AssetManager assetManager = context.getAssets();
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(file)));
            while ((text = bufferedReader.readLine()) != null) {
                stringBuilder.append(text);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Gson cannot recover T after erasure, so the element type comes from clazz at runtime.
     * Returns null if the asset cannot be opened or read.
     */
    public static <T> List<T> readAssetList(Context context, String file, Class clazz) {
        BufferedReader reader;
        try {
            AssetManager assetManager = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(file)));
            ListParameterizedType type = new ListParameterizedType(clazz);
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Describes List<elementType> to Gson; the owner type is null because List is not a nested
     * type.
     */
    private static class ListParameterizedType implements ParameterizedType {
        Class elementType;

        public ListParameterizedType(Class elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
