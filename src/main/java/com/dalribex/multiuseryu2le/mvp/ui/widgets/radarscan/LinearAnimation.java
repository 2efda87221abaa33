/*
 * An Animation that changes nothing on screen itself and passes each frame's interpolated time to
 * an optional listener. Callers can use it to drive their own drawing.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class LinearAnimation extends Animation {
    private LinearAnimationListener mListener = null;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // With no listener set, each frame does nothing beyond the base call.
        if (null != mListener){
            mListener.applyTans(interpolatedTime);
        }
    }

    public void setLinearAnimationListener(LinearAnimationListener listener){
        mListener = listener;
    }

    public interface LinearAnimationListener{
        public void applyTans(float interpolatedTime);
    }
}
