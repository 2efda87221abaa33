package com.dalribex.multiuseryu2le.mvp.ui.widgets;

/**
 * The callbacks of a horizontal swipe over a day's charts (see {@link TouchNetedScrollView}).
 */
public class SlideFragment {

    public interface onSlideTouch {
        /** The finger moved to the right: the day before. */
        void onLeft();

        /** The finger moved to the left: the day after. */
        void onRight();
    }
}
