// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A column of sections of list rows. g = createItemView; i = newSection. */
public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public QMUICommonListItemView g(CharSequence title) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.setText(title);
        return item;
    }

    public static Section i(Context context) {
        return new Section(context);
    }

    /**
     * m = setTitle, c = addItemView, e = addTo; n and o turn off the gap above and below a section
     * that has no title.
     */
    public static class Section {
        private final Context context;
        private CharSequence title;
        private boolean spaceAbove = true;
        private boolean spaceBelow = true;
        private final List<QMUICommonListItemView> items = new ArrayList<>();

        public Section(Context context) {
            this.context = context;
        }

        public Section m(CharSequence title) {
            this.title = title;
            return this;
        }

        public Section c(QMUICommonListItemView item, View.OnClickListener listener) {
            if (listener != null) {
                item.setOnClickListener(listener);
            }
            items.add(item);
            return this;
        }

        public Section n(boolean space) {
            spaceAbove = space;
            return this;
        }

        public Section o(boolean space) {
            spaceBelow = space;
            return this;
        }

        public void e(QMUIGroupListView list) {
            int gap = (int) (10 * context.getResources().getDisplayMetrics().density);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.GRAY);
                titleView.setPadding(gap * 2 - gap / 2, gap, gap, gap / 2);
                list.addView(titleView);
            } else if (spaceAbove) {
                list.addView(new View(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gap));
            }
            for (QMUICommonListItemView item : items) {
                if (item.getParent() != null) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                list.addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (title == null && spaceBelow) {
                list.addView(new View(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gap));
            }
        }
    }
}
