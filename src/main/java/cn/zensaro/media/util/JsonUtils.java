/*
 * Wraps two shared Gson instances built once in the static block: a plain one used for most
 * parsing and for toJson, and one that only reads and writes fields marked @Expose. toTree
 * serializes with the @Expose instance, but fromTreeType and fromTreeClass read with the plain
 * one, so a tree made by toTree carries only exposed fields. parseList parses array text and
 * passes each element's JSON text to a caller-supplied Deserializer.
 */
package cn.zensaro.media.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.log.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class JsonUtils {
    private static final String[] STRINGS;
    private static Gson gson;
    /**
     * this gson only handles fields annotated with @Expose.
     */
    private static Gson exposeGson;

    static {
        STRINGS = new String[]{
                decrypt(""),
                decrypt("")
        };

        gson = new GsonBuilder()
                .create();
        exposeGson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    public static JsonElement toTree(Object src) {
        return exposeGson.toJsonTree(src);
    }

    public static <T> T fromTreeType(JsonElement tree, TypeToken<T> token) {
        // A TypeToken keeps generic arguments such as List<Foo>, which a Class value cannot carry
        // because of erasure.
        return gson.fromJson(tree, token.getType());
    }

    /**
     * {@link #fromTreeType(com.google.gson.JsonElement, TypeToken)}
     */
    public static <T> T fromTreeClass(JsonElement tree, Class<T> clazz) {
        return gson.fromJson(tree, clazz);
    }

    public static <T> T fromJsonType(String text, TypeToken<T> token) {
        return gson.fromJson(text, token.getType());
    }

    /**
     * {@link #fromJsonType(String, TypeToken)}
     */
    public static <T> T fromJsonClass(String text, Class<T> clazz) {
        return gson.fromJson(text, clazz);
    }

    public static <T> Collection<T> parseList(String str, Deserializer<T> deserializer) {
        // Returns null when Gson yields null for the text or when any element deserializes to
        // null; for example, "[1,2]" with a deserializer that returns null for 2 gives null, not a
        // list holding one item.
        Collection<T> result = null;
        try {
            JsonArray array = fromJsonClass(str, JsonArray.class);
            if (array == null) {
                return result;
            }
            result = new ArrayList<>();
            for (JsonElement e : array) {
                // toString gives the element's compact JSON text, which the deserializer parses
                // again.
                T d = deserializer.fromJson(e.toString());
                if (d == null) {
                    return null;
                }
                result.add(d);
            }
        } catch (Exception e) {
            // Parse or deserializer exceptions land here, and the method returns whatever was
            // built so far: null if the failure came before the list was created, otherwise a
            // partial list.
            Logger.errorDetailed(STRINGS[0], STRINGS[1] + e.getMessage());
            e.printStackTrace();
            return result;
        }
        return result;
    }

    /**
     * parse Map<String, String> from json text.
     */
    public static Map<String, String> parseStringMap(String json) throws JsonSyntaxException {
        // The anonymous subclass captures the full Map<String, String> type for Gson.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static <T> T fromExposedType(String json, TypeToken<T> token) {
        return exposeGson.fromJson(json, token.getType());
    }

    /**
     * {@link #fromExposedType(String, TypeToken)}
     */
    public static <T> T fromExposedClass(String json, Class<T> clazz) {
        return exposeGson.fromJson(json, clazz);
    }

    /**
     * Serialize the exposed annotation object to json string.
     */
    public static String toExposedJson(Object src) {
        return exposeGson.toJson(src);
    }


    /**
     * serialize object to String.
     */
    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    // Reverses the XOR masking applied to the string constants.
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        do {
            int slot = i % 5;
            // The key cycles through five values by index modulo 5.
            chars[i] ^= slot == 0 ? 114 : slot == 1 ? 59 : slot == 2 ? 91 : slot == 3 ? 96 : 87;
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    /**
     * Returning null signals a failed element and makes parseList return null.
     */
    public interface Deserializer<T> {
        T fromJson(String json);
    }
}
