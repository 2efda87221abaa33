// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class n2_2 extends HIFoundation {
    public void M(String v0) {
        put("M", v0);
    }

    public void g0(int v0) {
        put("g0", v0);
    }

    public void m0(d0_2 v0) {
        put("m0", v0);
    }

    public void o0(boolean v0) {
        put("o0", v0);
    }

    public void q0(int v0) {
        put("q0", v0);
    }

    public void Z(com.highsoft.highcharts.core.e_2 v0) {
        put("Z", v0);
    }
}
