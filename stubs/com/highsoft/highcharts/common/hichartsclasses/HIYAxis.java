// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HIYAxis extends HIFoundation {
    public void L1(v1.b_2 v0) {
        put("L1", v0);
    }

    public void U1(v1.b_2 v0) {
        put("U1", v0);
    }

    public void F2(int v0) {
        put("F2", v0);
    }

    public void M1(String v0) {
        put("M1", v0);
    }

    public void O1(int v0) {
        put("O1", v0);
    }

    public void Q2(u5 v0) {
        put("Q2", v0);
    }

    /** The u5 given to Q2(), made on first use. */
    public u5 X0() {
        u5 v = (u5) get("Q2");
        if (v == null) {
            v = new u5();
            Q2(v);
        }
        return v;
    }

    public void S1(n2_2 v0) {
        put("S1", v0);
    }

    /** The n2_2 given to S1(), made on first use. */
    public n2_2 Z() {
        n2_2 v = (n2_2) get("S1");
        if (v == null) {
            v = new n2_2();
            S1(v);
        }
        return v;
    }

    public void V1(int v0) {
        put("V1", v0);
    }

    public void Y1(Number v0) {
        put("Y1", v0);
    }

    public void b2(Number v0) {
        put("b2", v0);
    }

    public void q2(boolean v0) {
        put("q2", v0);
    }

    public void s2(java.util.ArrayList<HIPlotBands> v0) {
        put("s2", v0);
    }

    public void t2(java.util.ArrayList<HIPlotLines> v0) {
        put("t2", v0);
    }

    public void z1(int v0) {
        put("z1", v0);
    }
}
