// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HIPlotLines extends HIFoundation {
    public void p(v1.b_2 v0) {
        put("p", v0);
    }

    public void q(String v0) {
        put("q", v0);
    }

    public void t(k2_2 v0) {
        put("t", v0);
    }

    public void u(Number v0) {
        put("u", v0);
    }

    public void v(int v0) {
        put("v", v0);
    }
}
