// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** The date picker under its readable name, with its readable listener. */
public class DatePicker extends c_2 {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void C1(OnYearMonthDayPickListener listener) {
        super.C1(listener::onDatePicked);
    }
}
