// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class f0_2 extends HIFoundation {
    public void I0(j4 v0) {
        put("I0", v0);
    }

    public void U0(String v0) {
        put("U0", v0);
    }

    public void Y0(String v0) {
        put("Y0", v0);
    }

    public void d0(v1.b_2 v0) {
        put("d0", v0);
    }

    public void f0(int v0) {
        put("f0", v0);
    }

    public void p0(int v0) {
        put("p0", v0);
    }

    public void q0(int v0) {
        put("q0", v0);
    }
}
