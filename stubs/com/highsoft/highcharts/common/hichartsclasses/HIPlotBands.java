// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HIPlotBands extends HIFoundation {
    public void v(v1.b_2 v0) {
        put("v", v0);
    }

    public void A(k2_2 v0) {
        put("A", v0);
    }

    public void D(Number v0) {
        put("D", v0);
    }

    public void x(Number v0) {
        put("x", v0);
    }
}
