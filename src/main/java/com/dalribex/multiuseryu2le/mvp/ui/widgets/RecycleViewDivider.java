package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under every row of a list (the divider older PictureSelector 2.x versions shipped, which
 * the served one no longer has). HORIZONTAL draws lines across the list, VERTICAL draws them along
 * the right edge of each item; either way each item leaves room for the line below (or right of) it.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Drawable drawable;
    private final Paint paint;

    /** A divider drawn with the given drawable, as high (or wide) as the drawable. */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.drawable = ContextCompat.getDrawable(context, drawableId);
        int intrinsic = drawable == null ? 0
                : orientation == LinearLayoutManager.HORIZONTAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        this.size = Math.max(intrinsic, 1);
        this.paint = null;
    }

    /** A divider of the given size in pixels, in the given color resource. */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int colorRes) {
        this.orientation = orientation;
        this.size = dividerSize;
        this.drawable = null;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(ContextCompat.getColor(context, colorRes));
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int top;
            int right;
            int bottom;
            if (orientation == LinearLayoutManager.VERTICAL) {
                left = child.getRight() + lp.rightMargin;
                right = left + size;
                top = child.getTop();
                bottom = child.getBottom();
            } else {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = child.getBottom() + lp.bottomMargin;
                bottom = top + size;
            }
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
