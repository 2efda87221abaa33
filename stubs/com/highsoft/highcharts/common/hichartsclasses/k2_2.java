// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class k2_2 extends HIFoundation {
    public void G(d0_2 v0) {
        put("G", v0);
    }

    public void H(String v0) {
        put("H", v0);
    }

    public void L(int v0) {
        put("L", v0);
    }

    public void v(String v0) {
        put("v", v0);
    }
}
