/*
 * A text badge with an oval, mostly opaque white background and centred blue text; its click
 * handler is set by RandomTextView.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 雷达上的关键字: a round badge showing one result's name; tapping it shows the result.
 */
public class RippleView extends AppCompatTextView {

    public RippleView(Context context) {
        super(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.argb(220, 255, 255, 255));
        setBackground(round);
        setTextColor(Color.rgb(30, 136, 229));
        setGravity(Gravity.CENTER);
        // 14dp on every side keeps the text clear of the oval's curve; at density 2 this is 28px.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
