// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class b0_2 extends HIFoundation {
    public void y(v1.b_2 v0) {
        put("y", v0);
    }

    public void D(q5 v0) {
        put("D", v0);
    }
}
