// Stand-in for Android-PickerView's time picker builder (contrarywind), under the obfuscated names the app calls.
package v0;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds a time picker: x(start, end) the range (no end = ten years on), J the shown wheels (year,
 * month, day, hour, minute, second), I the title, r the wheels' labels, e cycling wheels. b() builds
 * it, and its x() shows a dialog of number wheels whose sure button reports the picked date to the
 * listener. The other setters are styling (sizes, colours, spacing) and are kept.
 */
public class b_2 {

    public interface OnTimeSelectListener {
        void a(Date date, View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar start = Calendar.getInstance();
    private Calendar end;
    private boolean[] type = {true, true, true, true, true, true};
    private String title;
    private String[] labels = new String[6];
    private boolean cyclic;
    private int contentSize, titleSize, titleColor, submitColor, cancelColor, titleBgColor, bgColor, dividerColor, xOffset;
    private boolean centerLabel, dialog;
    private float lineSpacing;

    public b_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public b_2 x(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public b_2 J(boolean[] type) {
        this.type = type;
        return this;
    }

    public b_2 k(int size) {
        this.contentSize = size;
        return this;
    }

    public b_2 H(int size) {
        this.titleSize = size;
        return this;
    }

    public b_2 I(String title) {
        this.title = title;
        return this;
    }

    public b_2 e(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public b_2 G(int color) {
        this.titleColor = color;
        return this;
    }

    public b_2 z(int color) {
        this.submitColor = color;
        return this;
    }

    public b_2 i(int color) {
        this.cancelColor = color;
        return this;
    }

    public b_2 F(int color) {
        this.titleBgColor = color;
        return this;
    }

    public b_2 h(int color) {
        this.bgColor = color;
        return this;
    }

    public b_2 r(String year, String month, String day, String hour, String minute, String second) {
        this.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public b_2 d(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public b_2 f(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public b_2 n(int color) {
        this.dividerColor = color;
        return this;
    }

    public b_2 t(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public b_2 q(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public TimePickerView b() {
        return new TimePickerView();
    }

    /** The built picker. */
    public class TimePickerView {
        private static final int YEARS = 10;

        /** Shows the wheels; sure reports the picked date. */
        public void x() {
            Calendar now = (Calendar) start.clone();
            int firstYear = start.get(Calendar.YEAR);
            int lastYear = end != null ? end.get(Calendar.YEAR) : firstYear + YEARS;
            int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
            int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0};
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            NumberPicker[] wheels = new NumberPicker[6];
            for (int i = 0; i < 6; i++) {
                if (!type[i]) continue;
                wheels[i] = new NumberPicker(context);
                wheels[i].setMinValue(ranges[i][0]);
                wheels[i].setMaxValue(ranges[i][1]);
                wheels[i].setValue(values[i]);
                wheels[i].setWrapSelectorWheel(cyclic);
                row.addView(wheels[i]);
                if (labels[i] != null) {
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    row.addView(label);
                }
            }
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(row)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        Calendar picked = (Calendar) now.clone();
                        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
                        for (int i = 0; i < 6; i++) {
                            if (wheels[i] != null) picked.set(fields[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                        }
                        picked.set(Calendar.MILLISECOND, 0);
                        listener.a(picked.getTime(), row);
                    })
                    .show();
        }
    }
}
