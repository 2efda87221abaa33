// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * DatePicker: year, month and day wheels between a start (H1) and an end (F1) day, opening on
 * the selected day (J1); reports the picked day as "yyyy", "MM", "dd".
 */
public class c_2 extends WheelPicker {

    /** OnYearMonthDayPickListener. */
    public interface h_2 {
        void b(String year, String month, String day);
    }

    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int year, month, day;
    private h_2 listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public c_2(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    /** The first day that can be picked. */
    public void H1(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** The last day that can be picked. */
    public void F1(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** The day the wheels open on. */
    public void J1(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void C1(h_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = wheel(row, numbers(startYear, Math.max(startYear, endYear)), year - startYear, null);
        monthWheel = wheel(row, numbers(1, 12), month - 1, null);
        dayWheel = wheel(row, numbers(1, 31), day - 1, null);
    }

    @Override
    protected void onSubmit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + yearWheel.getValue(), monthWheel.getValue(), 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        long picked = c.getTimeInMillis();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startYear, startMonth - 1, startDay);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(endYear, endMonth - 1, endDay);
        c.setTimeInMillis(Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), picked)));
        if (listener != null) {
            listener.b(String.valueOf(c.get(Calendar.YEAR)), String.format("%02d", c.get(Calendar.MONTH) + 1),
                    String.format("%02d", c.get(Calendar.DAY_OF_MONTH)));
        }
    }
}
