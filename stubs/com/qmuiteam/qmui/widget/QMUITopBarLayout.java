// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A FrameLayout holding one QMUITopBar and passing calls to it. Obfuscated names: a =
 * addLeftBackImageButton, q/r = setTitle(int/String), c = addLeftTextButton(int, id),
 * g = addRightImageButton, h/i = addRightTextButton(int/String, id), k = addRightView,
 * m = removeAllLeftViews, n = removeAllRightViews.
 */
public class QMUITopBarLayout extends FrameLayout {

    private final QMUITopBar topBar;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBar = new QMUITopBar(context);
        if (getBackground() != null) {
            topBar.setBackground(null);
        }
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageButton addLeftBackImageButton() {
        return topBar.addLeftBackImageButton();
    }

    public ImageButton a() {
        return topBar.addLeftBackImageButton();
    }

    public TextView setTitle(String title) {
        return topBar.setTitle(title);
    }

    public TextView setTitle(int resId) {
        return topBar.setTitle(resId);
    }

    public TextView q(int resId) {
        return topBar.setTitle(resId);
    }

    public TextView r(String title) {
        return topBar.setTitle(title);
    }

    public void setSubTitle(String subTitle) {
        topBar.setSubTitle(subTitle);
    }

    public Button c(int resId, int id) {
        return topBar.addLeftTextButton(resId, id);
    }

    public Button addRightTextButton(int resId, int id) {
        return topBar.addRightTextButton(resId, id);
    }

    public Button h(int resId, int id) {
        return topBar.addRightTextButton(resId, id);
    }

    public Button i(String text, int id) {
        return topBar.addRightTextButton(text, id);
    }

    public ImageButton g(int drawableRes, int id) {
        return topBar.addRightImageButton(drawableRes, id);
    }

    public void k(View view, int id, RelativeLayout.LayoutParams params) {
        topBar.addRightView(view, id, params);
    }

    public void m() {
        topBar.removeAllLeftViews();
    }

    public void n() {
        topBar.removeAllRightViews();
    }

    /** A top bar is one bar high unless its layout gives it an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (48 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
