// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** SinglePicker: one wheel of items (shown by toString); reports the picked index and item. */
public class h_2<T> extends WheelPicker {

    /** OnItemPickListener. */
    public interface b_2<T> {
        void a(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private b_2<T> listener;
    private NumberPicker wheel;

    public h_2(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    /** The item selected when the picker opens. */
    public void Y0(int index) {
        this.selectedIndex = index;
    }

    public void W0(b_2<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        wheel = wheel(row, strings(items), selectedIndex, null);
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            listener.a(wheel.getValue(), items.get(wheel.getValue()));
        }
    }
}
