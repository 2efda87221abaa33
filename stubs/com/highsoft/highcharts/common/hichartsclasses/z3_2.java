// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class z3_2 extends HIFoundation {
    public void N0(f5 v0) {
        put("N0", v0);
    }

    /** The f5 given to N0(), made on first use. */
    public f5 O() {
        f5 v = (f5) get("N0");
        if (v == null) {
            v = new f5();
            N0(v);
        }
        return v;
    }

    public void L0(HISeries v0) {
        put("L0", v0);
    }

    /** The HISeries given to L0(), made on first use. */
    public HISeries M() {
        HISeries v = (HISeries) get("L0");
        if (v == null) {
            v = new HISeries();
            L0(v);
        }
        return v;
    }

    public void y0(t2_2 v0) {
        put("y0", v0);
    }
}
