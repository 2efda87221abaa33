// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HISeries extends HIFoundation {
    public void M1(v1.b_2 v0) {
        put("M1", v0);
    }

    public void Q2(boolean v0) {
        put("Q2", v0);
    }

    public void X1(java.util.ArrayList v0) {
        put("X1", v0);
    }

    public void c3(HITooltip v0) {
        put("c3", v0);
    }

    /** The HITooltip given to c3(), made on first use. */
    public HITooltip g1() {
        HITooltip v = (HITooltip) get("c3");
        if (v == null) {
            v = new HITooltip();
            c3(v);
        }
        return v;
    }

    public void f3(boolean v0) {
        put("f3", v0);
    }

    public void i3(int v0) {
        put("i3", v0);
    }

    public void r2(z2_2 v0) {
        put("r2", v0);
    }

    public void s2(String v0) {
        put("s2", v0);
    }

    public void X2(h5 v0) {
        put("X2", v0);
    }

    /** The h5 given to X2(), made on first use. */
    public h5 b1() {
        h5 v = (h5) get("X2");
        if (v == null) {
            v = new h5();
            X2(v);
        }
        return v;
    }
}
