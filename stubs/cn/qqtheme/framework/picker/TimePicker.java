// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the members this app calls, under the obfuscated names it uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** The time picker under its readable name, with its readable listener. */
public class TimePicker extends i_2 {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    public TimePicker(Activity activity) {
        super(activity);
    }

    public void C1(OnTimePickListener listener) {
        super.C1(listener::onTimePicked);
    }
}
