// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the option classes: every setter the app calls stores its value under the setter's
 * (obfuscated) name, so the chart view can read the options back.
 */
public class HIFoundation {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Only stores; the library's option classes also notify their observers so a chart on screen
     * updates.
     */
    protected void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
