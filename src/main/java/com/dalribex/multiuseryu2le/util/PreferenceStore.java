package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Key-value settings kept in the app's default SharedPreferences file
 * (&lt;package&gt;_preferences). Values are stored by their runtime type; the typed getters
 * also accept a value stored under another type (a number stored as text, say) and convert it.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The store over the default preferences file of the context's package.
     */
    public static PreferenceStore getDefault(Context context) {
        // getApplicationContext() can be null on a context that is not yet attached; the given
        // context is used then. The file name matches the one
        // PreferenceManager.getDefaultSharedPreferences opens.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new PreferenceStore(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /**
     * The stored value as it was put, or null when the key is absent.
     */
    public Object getValue(String key) {
        // Reading from the untyped map lets a value of any stored type come back without a
        // ClassCastException.
        return preferences.getAll().get(key);
    }

    /**
     * The stored value as text, or null when the key is absent.
     */
    public String get(String key) {
        Object value = getValue(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The stored value as text; "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        Object value = getValue(key);
        return value == null ? defValue : String.valueOf(value);
    }

    /**
     * The stored value as an int; 0 when absent or not a number.
     */
    public int getInt(String key) {
        Object value = getValue(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Read as a double and then cast: "12.7" gives 12, "1e3" gives 1000, and text
                // beyond the int range clamps to Integer.MAX_VALUE or MIN_VALUE. A stored Long is
                // narrowed instead, so 4294967297 gives 1.
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The stored value as a long; 0 when absent or not a number.
     */
    public long getLong(String key) {
        Object value = getValue(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Unlike getInt, only whole numbers are read here: "12.5" gives 0.
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * The stored value as a boolean; false when absent.
     */
    public boolean getBoolean(String key) {
        Object value = getValue(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Only "true", in any case, gives true. "1" and "yes" give false.
            return Boolean.parseBoolean(((String) value).trim());
        }
        return false;
    }

    /**
     * Stores the value by its runtime type (String, Integer, Long, Boolean, Float; anything
     * else as its text). A null value removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        putValue(editor, key, value);
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after already sees the value.
        editor.apply();
    }

    /**
     * Stores every entry as put(key, value) does, in one edit.
     */
    public void putAll(Map<String, ?> values) {
        // A null map changes nothing. Otherwise all entries go through one editor and one apply.
        if (values == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            putValue(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every stored value.
     */
    public void clear() {
        // Empties the whole default file, not only the keys this class wrote.
        preferences.edit().clear().apply();
    }

    /**
     * Null is checked first, so putting null removes the key instead of storing text.
     */
    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A Double, a Set or any other type is stored as its text. For example, 2.5d becomes
            // "2.5": getInt then gives 2 and getLong gives 0.
            editor.putString(key, String.valueOf(value));
        }
    }
}
