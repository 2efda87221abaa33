/*
 * A horizontal scroll view holding one LinearLayout row. setList rebuilds the row with one centred
 * white TextView per day.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.weatherview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.mvp.model.entity.WeatherEntity;

import java.util.List;

/** The forecast strip: one column per day with its date, weather text and high / low temperatures. */
public class WeatherView extends HorizontalScrollView {
    private final LinearLayout row;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setList(List<WeatherEntity.DailyForecastBean> days) {
        // Clearing first makes each call replace the columns rather than append to them; a null
        // list leaves the strip empty.
        row.removeAllViews();
        if (days == null) {
            return;
        }
        // 8dp padding around each column, converted to pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (WeatherEntity.DailyForecastBean day : days) {
            TextView column = new TextView(getContext());
            column.setGravity(Gravity.CENTER);
            column.setTextColor(Color.WHITE);
            column.setPadding(pad, pad, pad, pad);
            // Three lines: date, day weather and max / min temperature; string concatenation turns
            // a null field into "null".
            column.setText(day.getFxDate() + "\n" + day.getTextDay() + "\n" + day.getTempMax() + "° / " + day.getTempMin() + "°");
            row.addView(column);
        }
    }
}
