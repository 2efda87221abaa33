/*
 * Shows a popup that exposes three views from its layout through getters, so the caller can attach
 * click handling; this class attaches none. Showing slides the popup down from one own height
 * above over 500 ms, and dismissing slides it back up.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.dalribex.multiuseryu2le.R;

import razerdp.basepopup.BasePopupWindow;

public class TemAddPoupWindow extends BasePopupWindow {
    private View mAddDevice;
    private View mAlarmOn;
    private View mAlarmOff;

    private Context mContext;

    public TemAddPoupWindow(Context context) {
        super(context);
        initViews();
    }

    private Animation createVerticalAnimation(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }


    /**
     * Runs after super(context), so findViewById searches the content built from
     * pop_tem_add_layout. If an id is missing, the matching getter returns null.
     */
    private void initViews() {
        mAddDevice = findViewById(R.id.view_add_device);
        mAlarmOn = findViewById(R.id.view_alarm_on);
        mAlarmOff = findViewById(R.id.view_alarm_off);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tem_add_layout);
    }

    public View getAddDeviceView() {
        return mAddDevice;
    }

    public View getAlarmOffView() {
        return mAlarmOff;
    }

    public View getAlarmOnView() {
        return mAlarmOn;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return createVerticalAnimation(-1, 0);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return createVerticalAnimation(0, -1);
    }
}
