/*
 * Three-field rename popup whose constructor is private, so instances come only from
 * Companion.show. That method creates the popup, fills the fields, wires sure to the callback and
 * shows it. The static Companion instance gives Java and Kotlin the same call,
 * Companion.show(...).
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.dalribex.multiuseryu2le.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import razerdp.basepopup.BasePopupWindow;

/**
 * Names of a probe's three sensors (surface, middle, bottom water), each filled with its current
 * name; sure hands the three names to the callback and closes the popup.
 */
public class ModifyTemSensorNamePopup extends BasePopupWindow {

    public static final Companion Companion = new Companion();

    private final EditText mEdFirst;
    private final EditText mEdSecond;
    private final EditText mEdThird;

    private ModifyTemSensorNamePopup(Context context) {
        super(context);
        mEdFirst = findViewById(R.id.ed_sensor_first);
        mEdSecond = findViewById(R.id.ed_sensor_second);
        mEdThird = findViewById(R.id.ed_sensor_third);
        // Cancel closes the popup without calling the callback.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_modify_tem_sensor_name);
    }

    public static final class Companion {
        private Companion() {
        }

        public ModifyTemSensorNamePopup show(Context context, String first, String second, String third,
                                             Function3<String, String, String, Unit> onSure) {
            ModifyTemSensorNamePopup popup = new ModifyTemSensorNamePopup(context);
            popup.mEdFirst.setText(first);
            popup.mEdSecond.setText(second);
            popup.mEdThird.setText(third);
            // Sure dismisses first and only then calls back, so the callback never sees the popup
            // open. Each name is trimmed, so "  Surface " arrives as "Surface" and a blank field
            // as "".
            popup.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                popup.dismiss();
                onSure.invoke(popup.mEdFirst.getText().toString().trim(), popup.mEdSecond.getText().toString().trim(),
                        popup.mEdThird.getText().toString().trim());
            });
            popup.showPopupWindow();
            return popup;
        }
    }
}
