// Stand-in for Highcharts for Android (HIColor, called v1.b_2 by the app): the members this app calls.
package v1;

import com.highsoft.highcharts.common.HIStop;

import java.util.List;

/**
 * A chart colour: a plain RGBA colour, or a linear gradient (c_2) with stops. {@link #toArgb()}
 * gives the colour the chart view paints with (a gradient paints with its first stop).
 */
public class b_2 {
    protected int argb;
    protected c_2 gradient;
    protected List<HIStop> stops;

    protected b_2() {
    }

    protected b_2(int argb) {
        this.argb = argb;
    }

    /** rgb(r, g, b). */
    public static b_2 e(int r, int g, int b) {
        return new b_2(android.graphics.Color.rgb(r, g, b));
    }

    /** rgba(r, g, b, alpha 0..1). */
    public static b_2 f(int r, int g, int b, double alpha) {
        return new b_2(android.graphics.Color.argb((int) Math.round(alpha * 255), r, g, b));
    }

    /** A hex colour such as "FFDC00" (a leading # is allowed). */
    public static b_2 b(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        return new b_2(0xff000000 | Integer.parseInt(h, 16));
    }

    /** A linear gradient with its stops. */
    public static b_2 c(c_2 gradient, List<HIStop> stops) {
        b_2 color = new b_2(stops.isEmpty() ? 0 : stops.get(0).getColor().toArgb());
        color.gradient = gradient;
        color.stops = stops;
        return color;
    }

    public int toArgb() {
        return argb;
    }
}
