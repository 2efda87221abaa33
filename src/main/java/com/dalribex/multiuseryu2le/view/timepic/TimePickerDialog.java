/*
 * A DialogFragment that builds a row of NumberPicker wheels from its Builder's settings. The
 * wheels start at the current time clamped into the min–max range. On the positive button the
 * wheel values are turned back into milliseconds and handed to the callback. The Builder is kept
 * by reference, not put in fragment arguments, so it lives only as long as this instance. type
 * decides which wheels exist, and getPickedMillis reads only the wheels that were made.
 */
package com.dalribex.multiuseryu2le.view.timepic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog of number wheels (year, month, day, hour, minute as the {@link Type} asks) between
 * the builder's minimum and maximum times. Sure reports the picked time to the callback and
 * closes; cancel closes. Made with {@link Builder} and shown like any DialogFragment.
 */
public class TimePickerDialog extends DialogFragment {
    /**
     * Null after the system recreates the fragment; onCreateDialog deals with that case.
     */
    private Builder builder;
    /**
     * Holds the start time. getPickedMillis works on a copy, so fields that no wheel shows
     * (seconds, and for YEAR_MONTH_DAY the hour and minute) keep their start values.
     */
    private final Calendar picked = Calendar.getInstance();
    /**
     * Each stays null when its wheel is not part of the type.
     */
    private NumberPicker year, month, day, hour, minute;

    public static class Builder {
        private Type type = Type.ALL;
        private OnDateSetListener callBack;
        private String cancelText = "Cancel";
        private String sureText = "OK";
        private String title = "";
        private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        private boolean cyclic = true;
        /**
         * Defaults to 0, so without a minimum the year wheel starts at the epoch's year.
         */
        private long minMillseconds;
        /**
         * Long.MAX_VALUE means no maximum; onCreateDialog checks for that exact value.
         */
        private long maxMillseconds = Long.MAX_VALUE;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor;
        private int wheelTextNormalColor;
        private int wheelTextSelectorColor;
        private int wheelTextSize;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSureStringId(String sureText) {
            this.sureText = sureText;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String yearText) {
            this.yearText = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            this.monthText = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            this.dayText = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            this.hourText = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            this.minuteText = minuteText;
            return this;
        }

        /** Whether a wheel wraps round from its last value to its first. */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            this.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            this.maxMillseconds = maxMillseconds;
            return this;
        }

        /** The time the wheels start at (now unless set). */
        public Builder setCurrentMillseconds(long currentMillseconds) {
            this.currentMillseconds = currentMillseconds;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.wheelTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            this.wheelTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            // The dialog keeps this very Builder, so setter calls made before the dialog is
            // created still take effect.
            dialog.builder = this;
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            // Recreated by the system (rotation, a restored process): the caller's settings and
            // callback are gone, so the dialog closes rather than report the picked time to no one.
            dismissAllowingStateLoss();
            // A default Builder lets the code below build a dialog without null checks while it is
            // being dismissed. It has no callback, so nothing is reported.
            builder = new Builder();
        }
        // Clamps the start into [min, max]: with min 1000, max 5000 and current 8000 it is 5000.
        // If min exceeds max, min wins because max() is applied last.
        long start = Math.max(builder.minMillseconds, Math.min(builder.maxMillseconds, builder.currentMillseconds));
        picked.setTimeInMillis(start);
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(builder.minMillseconds);
        Calendar max = Calendar.getInstance();
        // With no maximum, the year wheel ends at the start's year rather than at the far end of
        // the long range, so later years are not offered.
        max.setTimeInMillis(builder.maxMillseconds == Long.MAX_VALUE ? start : builder.maxMillseconds);
        if (builder.type != Type.HOURS_MINS) {
            // Taking the larger year keeps the wheel's range from being inverted when max falls in
            // an earlier year than min.
            year = wheel(row, min.get(Calendar.YEAR), Math.max(min.get(Calendar.YEAR), max.get(Calendar.YEAR)),
                    picked.get(Calendar.YEAR), builder.yearText);
            month = wheel(row, 1, 12, picked.get(Calendar.MONTH) + 1, builder.monthText);
            // The day wheel runs 1 to 31 whatever the month; getPickedMillis trims the day to the
            // month's length.
            day = wheel(row, 1, 31, picked.get(Calendar.DAY_OF_MONTH), builder.dayText);
        }
        if (builder.type != Type.YEAR_MONTH_DAY) {
            hour = wheel(row, 0, 23, picked.get(Calendar.HOUR_OF_DAY), builder.hourText);
        }
        // Only ALL and HOURS_MINS get a minute wheel. YEAR_MONTH_DAY_HOUR shows an hour wheel but
        // keeps the start's minute.
        if (builder.type == Type.ALL || builder.type == Type.HOURS_MINS) {
            minute = wheel(row, 0, 59, picked.get(Calendar.MINUTE), builder.minuteText);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton(builder.cancelText, (d, which) -> dismiss())
                .setPositiveButton(builder.sureText, (d, which) -> onSure())
                .create();
    }

    private NumberPicker wheel(LinearLayout row, int from, int to, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setValue(Math.max(from, Math.min(to, value)));
        // One cyclic setting applies to every wheel alike.
        picker.setWrapSelectorWheel(builder.cyclic);
        // Each wheel is followed by its unit label, so the row reads value, unit, value, unit.
        row.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        row.addView(label);
        return picker;
    }

    /** The time the wheels show, kept between the minimum and maximum. */
    public long getPickedMillis() {
        // Cloning leaves picked at the start time, so repeated calls with the same wheel values
        // give the same answer.
        Calendar c = (Calendar) picked.clone();
        if (year != null) {
            c.set(Calendar.YEAR, year.getValue());
            // The day is set to 1 before the month so that a day past the new month's end can't
            // roll the date into the following month. getActualMaximum then measures the chosen
            // month. For example, a start on the 31st with the month wheel on 4 keeps April, and a
            // day wheel of 31 becomes 30.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, month.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (hour != null) {
            c.set(Calendar.HOUR_OF_DAY, hour.getValue());
        }
        if (minute != null) {
            c.set(Calendar.MINUTE, minute.getValue());
        }
        // Clamped again because the wheels allow any time within the year range. For example, with
        // max at noon today, picking a later hour today returns max.
        return Math.max(builder.minMillseconds, Math.min(builder.maxMillseconds, c.getTimeInMillis()));
    }

    private void onSure() {
        if (builder.callBack != null) {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            builder.callBack.onDateSet(this, getPickedMillis());
        }
        dismiss();
    }
}
