package com.dalribex.multiuseryu2le.view.timepic.listener;

import androidx.fragment.app.DialogFragment;

/** Told the picked time, in milliseconds, when the picker's sure button is pressed. */
public interface OnDateSetListener {
    /**
     * millseconds is already within the builder's minimum and maximum.
     */
    void onDateSet(DialogFragment timePickerView, long millseconds);
}
