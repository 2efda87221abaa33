// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A list row: title and detail text, and an accessory at the right end. a = addAccessoryCustomView. */
public class QMUICommonListItemView extends RelativeLayout {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_CUSTOM = 3;

    private final LinearLayout texts;
    private final TextView titleView;
    private final TextView detailView;
    private final FrameLayout accessory;

    public QMUICommonListItemView(Context context) {
        this(context, null);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setMinimumHeight(pad * 3);
        setBackgroundColor(Color.WHITE);

        accessory = new FrameLayout(context);
        accessory.setId(View.generateViewId());
        LayoutParams accessoryParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        accessoryParams.addRule(ALIGN_PARENT_RIGHT);
        accessoryParams.addRule(CENTER_VERTICAL);
        addView(accessory, accessoryParams);

        texts = new LinearLayout(context);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        texts.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        detailView = new TextView(context);
        detailView.setTextColor(Color.GRAY);
        texts.addView(detailView);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(LEFT_OF, accessory.getId());
        textParams.addRule(CENTER_VERTICAL);
        addView(texts, textParams);
        setOrientation(HORIZONTAL);
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public void setDetailText(CharSequence text) {
        detailView.setText(text);
    }

    public CharSequence getDetailText() {
        // Returns a String, so spans are lost; QMUI returns the TextView's text itself.
        return detailView.getText().toString();
    }

    /** VERTICAL puts the detail under the title; HORIZONTAL beside it. */
    public void setOrientation(int orientation) {
        boolean vertical = orientation == VERTICAL;
        texts.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        titleView.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setAccessoryType(int type) {
        accessory.removeAllViews();
        accessory.setVisibility(type == ACCESSORY_TYPE_NONE ? GONE : VISIBLE);
        if (type == ACCESSORY_TYPE_CHEVRON) {
            TextView chevron = new TextView(getContext());
            chevron.setText("\u203A");
            chevron.setTextSize(20);
            chevron.setTextColor(Color.GRAY);
            chevron.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
            accessory.addView(chevron);
        }
    }

    /** addAccessoryCustomView: shown when the accessory type is CUSTOM. */
    public void a(View view) {
        // Takes the view from any old parent and adds it for any accessory type; QMUI adds it only
        // for CUSTOM.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        accessory.addView(view);
    }
}
