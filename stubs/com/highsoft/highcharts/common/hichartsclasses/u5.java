// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class u5 extends HIFoundation {
    public void B(d0_2 v0) {
        put("B", v0);
    }

    public void C(String v0) {
        put("C", v0);
    }

    public void I(int v0) {
        put("I", v0);
    }

    public void t(String v0) {
        put("t", v0);
    }

    public void w(int v0) {
        put("w", v0);
    }

    public void z(int v0) {
        put("z", v0);
    }
}
