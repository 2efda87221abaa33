// Stand-in for Highcharts for Android (com.highsoft.highcharts.common.hichartsclasses): the members this app calls.
package com.highsoft.highcharts.common.hichartsclasses;

/** Chart options node (obfuscated name kept as the app calls it); holds what the app sets. */
public class z2_2 extends HIFoundation {
    public void B(String v0) {
        put("B", v0);
    }

    public void s(boolean v0) {
        put("s", v0);
    }

    public void z(int v0) {
        put("z", v0);
    }
}
