// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HILegend extends HIFoundation {
    public void K0(boolean v0) {
        put("K0", v0);
    }

    public void L0(String v0) {
        put("L0", v0);
    }

    public void O0(int v0) {
        put("O0", v0);
    }

    public void i0(int v0) {
        put("i0", v0);
    }

    public void n0(d0_2 v0) {
        put("n0", v0);
    }
}
