package com.dalribex.multiuseryu2le.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;

import java.util.Locale;

/**
 * The language the app is shown in.
 */
public class LanguageUtils {

    /**
     * The first locale of the app's configuration (the system's before the app starts), or the
     * JVM default when none is set.
     */
    public static Locale getLocale() {
        // Before the application object exists, the system resources give the device's locale.
        Resources resources = LiuYuLeApplication.getInstance() != null
                ? LiuYuLeApplication.getInstance().getResources() : Resources.getSystem();
        Configuration configuration = resources.getConfiguration();
        Locale locale = null;
        if (configuration != null) {
            // getLocales() exists from API 24. Older releases have only the single locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                // The list can be empty; in that case locale stays null and the JVM default is
                // used.
                if (!configuration.getLocales().isEmpty()) {
                    locale = configuration.getLocales().get(0);
                }
            } else {
                locale = configuration.locale;
            }
        }
        return locale != null ? locale : Locale.getDefault();
    }

    /**
     * Same as getLocale().
     */
    public static Locale getCurrentLocale() {
        return getLocale();
    }
}
