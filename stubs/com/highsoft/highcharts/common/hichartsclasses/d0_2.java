// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class d0_2 extends HIFoundation {
    public void E(String v0) {
        put("E", v0);
    }

    public void G(String v0) {
        put("G", v0);
    }

    public void H(String v0) {
        put("H", v0);
    }

    public void I(String v0) {
        put("I", v0);
    }
}
