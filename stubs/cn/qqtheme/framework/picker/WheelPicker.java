// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the pickers: a dialog with a title, a row of number wheels and cancel / sure buttons;
 * sure reports the picked values to the picker's listener. The styling setters the app calls
 * (line colour x0, paddings Q / Z / d0 / F0, text sizes S, weights r0, cycling n0, divider o)
 * are kept; only the cycling changes how the wheels behave.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private CharSequence title;
    protected boolean cycle = true;
    private int lineColor;
    private int paddingA, paddingB, paddingC, paddingD;
    private int selectedTextSize, normalTextSize;
    private boolean useWeight, dividerVisible;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The title. */
    public void b0(CharSequence title) {
        this.title = title;
    }

    public void r0(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void x0(int lineColor) {
        this.lineColor = lineColor;
    }

    public void Q(int padding) {
        this.paddingA = padding;
    }

    public void Z(int padding) {
        this.paddingB = padding;
    }

    public void d0(int padding) {
        this.paddingC = padding;
    }

    public void F0(int padding) {
        this.paddingD = padding;
    }

    public void S(int selectedTextSize, int normalTextSize) {
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    public void o(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    /** Whether the wheels stop at their ends instead of wrapping round. */
    public void n0(boolean cycleDisable) {
        this.cycle = !cycleDisable;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Reports the wheels' values to the listener. */
    protected abstract void onSubmit();

    protected NumberPicker wheel(LinearLayout row, String[] labels, int selected, String unit) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            picker.setDisplayedValues(labels);
        }
        picker.setValue(Math.max(0, Math.min(labels.length - 1, selected)));
        picker.setWrapSelectorWheel(cycle);
        row.addView(picker);
        if (unit != null) {
            TextView label = new TextView(activity);
            label.setText(unit);
            row.addView(label);
        }
        return picker;
    }

    protected static String[] numbers(int from, int to) {
        String[] out = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.format("%02d", from + i);
        }
        return out;
    }

    protected static String[] strings(List<?> items) {
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(items.get(i));
        }
        return out;
    }

    /** Shows the picker. */
    public void C() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        makeWheels(row);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> onSubmit())
                .show();
    }
}
