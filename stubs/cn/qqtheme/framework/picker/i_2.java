// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * TimePicker: hour and minute wheels from a start (F1) to an end (E1) time, opening on the
 * selected time (G1), with unit labels (B1); reports the picked time as "HH", "mm".
 */
public class i_2 extends WheelPicker {

    /** OnTimePickListener. */
    public interface c_2 {
        void a(String hour, String minute);
    }

    private String hourLabel, minuteLabel;
    private int startHour, startMinute, endHour = 23, endMinute = 59, hour, minute;
    private c_2 listener;
    private NumberPicker hourWheel, minuteWheel;

    public i_2(Activity activity) {
        super(activity);
    }

    public void B1(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void F1(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void E1(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void G1(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void C1(c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        hourWheel = wheel(row, numbers(startHour, endHour), hour - startHour, hourLabel);
        minuteWheel = wheel(row, numbers(0, 59), minute, minuteLabel);
    }

    @Override
    protected void onSubmit() {
        int h = startHour + hourWheel.getValue();
        int m = minuteWheel.getValue();
        if (h == startHour && m < startMinute) m = startMinute;
        if (h == endHour && m > endMinute) m = endMinute;
        if (listener != null) {
            listener.a(String.format("%02d", h), String.format("%02d", m));
        }
    }
}
