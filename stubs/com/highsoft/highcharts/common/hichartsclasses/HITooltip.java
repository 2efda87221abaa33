// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HITooltip extends HIFoundation {
    public void P0(String v0) {
        put("P0", v0);
    }

    public void B0(String v0) {
        put("B0", v0);
    }

    public void G0(boolean v0) {
        put("G0", v0);
    }

    public void K0(d0_2 v0) {
        put("K0", v0);
    }

    public void M0(int v0) {
        put("M0", v0);
    }

    public void O0(String v0) {
        put("O0", v0);
    }

    public void s0(String v0) {
        put("s0", v0);
    }

    public void z0(boolean v0) {
        put("z0", v0);
    }
}
