// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class d3_2 extends HIFoundation {
    public void z(b0_2 v0) {
        put("z", v0);
    }

    /** The b0_2 given to z(), made on first use. */
    public b0_2 i() {
        b0_2 v = (b0_2) get("z");
        if (v == null) {
            v = new b0_2();
            z(v);
        }
        return v;
    }
}
