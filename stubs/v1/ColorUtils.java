// Stand-in for Highcharts for Android (HIColor, also called v1.ColorUtils by the app): the members this app calls.
package v1;

/** The same colour as {@link b_2} under the other name the app uses for it. */
public class ColorUtils extends b_2 {

    private ColorUtils(int argb) {
        super(argb);
    }

    public static ColorUtils e(int r, int g, int b) {
        return new ColorUtils(b_2.e(r, g, b).toArgb());
    }

    public static ColorUtils f(int r, int g, int b, double alpha) {
        return new ColorUtils(b_2.f(r, g, b, alpha).toArgb());
    }

    public static ColorUtils b(String hex) {
        return new ColorUtils(b_2.b(hex).toArgb());
    }
}
