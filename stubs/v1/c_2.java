// Stand-in for Highcharts for Android (HIGradient, called v1.c_2 by the app): the members this app calls.
package v1;

/** A linear gradient's direction, from (x1, y1) to (x2, y2) in 0..1 of the plot. */
public class c_2 {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public c_2(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
