// Stand-in for UniversalToast (xyz.bboylin.universialtoast): the members this app calls.
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.widget.Toast;

/** A plain Toast behind the builder calls the app makes. */
public class UniversalToast {
    private final Toast toast;

    private UniversalToast(Toast toast) {
        this.toast = toast;
    }

    public static UniversalToast makeText(Context context, CharSequence text, int duration, int type) {
        return new UniversalToast(Toast.makeText(context, text, duration));
    }

    public UniversalToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    /**
     * Ignores the colour, unlike UniversalToast, which applies it.
     */
    public UniversalToast setColor(int colorRes) {
        return this;
    }

    public void show() {
        toast.show();
    }
}
