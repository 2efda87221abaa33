/*
 * Rotates ViewPager pages about their bottom centre by 30 degrees per page of offset, so a page at
 * -0.5 tilts -15 degrees, and resets the rotation of pages one or more pages away.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * description：卡片旋转效果
 */
public class CardTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setRotation(0);
        } else if (position <= 0) { //(-1,0]
            page.setRotation(30f * position);
            page.setPivotX(0.5f * page.getWidth());
            page.setPivotY(1f * page.getHeight());
        } else { //(0,1)
            page.setRotation(30f * position);
            page.setPivotX(0.5f * page.getWidth());
            page.setPivotY(1f * page.getHeight());
        }
    }
}
