// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** DoublePicker: two wheels of items, opening on the selected pair (V0); reports both indexes. */
public class e_2 extends WheelPicker {

    /** OnPickListener. */
    public interface c_2 {
        void a(int firstIndex, int secondIndex);
    }

    private final List<?> first;
    private final List<?> second;
    private int firstIndex, secondIndex;
    private String firstLabel, secondLabel;
    private c_2 listener;
    private NumberPicker firstWheel, secondWheel;

    public e_2(Activity activity, List<?> first, List<?> second) {
        super(activity);
        this.first = first;
        this.second = second;
    }

    public void V0(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    /** The first wheel's label (prefix, suffix). */
    public void R0(String prefix, String suffix) {
        this.firstLabel = suffix;
    }

    /** The second wheel's label (prefix, suffix). */
    public void U0(String prefix, String suffix) {
        this.secondLabel = suffix;
    }

    public void S0(c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        firstWheel = wheel(row, strings(first), firstIndex, firstLabel);
        secondWheel = wheel(row, strings(second), secondIndex, secondLabel);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.a(firstWheel.getValue(), secondWheel.getValue());
        }
    }
}
