package app.constants;

import android.view.View;

/** A click callback handed from a screen to its list adapter. */
public interface ClickListener {
    /**
     * The clicked view is passed in; the screen decides what the click does.
     */
    void onClick(View v);
}
