// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class k3_2 extends HIFoundation {
    public void I(f0_2 v0) {
        put("I", v0);
    }

    public void L(q0_2 v0) {
        put("L", v0);
    }

    public void P(p1_2 v0) {
        put("P", v0);
    }

    public void Q(HILegend v0) {
        put("Q", v0);
    }

    public void S(d3_2 v0) {
        put("S", v0);
    }

    public void V(z3_2 v0) {
        put("V", v0);
    }

    public void X(java.util.ArrayList<HISeries> v0) {
        put("X", v0);
    }

    public void Z(s5 v0) {
        put("Z", v0);
    }

    public void a0(u5 v0) {
        put("a0", v0);
    }

    public void b0(HITooltip v0) {
        put("b0", v0);
    }

    public void c0(java.util.ArrayList<HIXAxis> v0) {
        put("c0", v0);
    }

    public void d0(java.util.ArrayList<HIYAxis> v0) {
        put("d0", v0);
    }
}
