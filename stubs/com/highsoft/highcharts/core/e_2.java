// Stand-in for Highcharts for Android (HIFunction, called core.e_2 by the app): the members this app calls.
package com.highsoft.highcharts.core;

/** A JavaScript function given as source text (the stand-in chart does not run it). */
public class e_2 {
    private final String source;

    public e_2(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
