// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class HIXAxis extends HIFoundation {
    public void P1(v1.b_2 v0) {
        put("P1", v0);
    }

    public void x2(v1.b_2 v0) {
        put("x2", v0);
    }

    public void A2(int v0) {
        put("A2", v0);
    }

    public void J2(String v0) {
        put("J2", v0);
    }

    public void N1(n2_2 v0) {
        put("N1", v0);
    }

    /** The n2_2 given to N1(), made on first use. */
    public n2_2 Z() {
        n2_2 v = (n2_2) get("N1");
        if (v == null) {
            v = new n2_2();
            N1(v);
        }
        return v;
    }

    public void r1(java.util.ArrayList<String> v0) {
        put("r1", v0);
    }

    public void y2(int v0) {
        put("y2", v0);
    }
}
