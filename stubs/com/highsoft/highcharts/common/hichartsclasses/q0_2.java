// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class q0_2 extends HIFoundation {
    public void i(Boolean v0) {
        put("i", v0);
    }

    public void l(d0_2 v0) {
        put("l", v0);
    }

    public void m(String v0) {
        put("m", v0);
    }
}
