package com.dalribex.multiuseryu2le.util;

import android.os.CountDownTimer;

/**
 * A countdown that calls onTick every countDownInterval ms until millisInFuture has passed,
 * then onFinish; start() begins it and cancel() stops it. Build it on a thread with a Looper
 * (the main thread); the callbacks run there.
 */
public abstract class TimedCountdown extends CountDownTimer {

    /**
     * Both values are in milliseconds. Each start() counts the full millisInFuture again from that
     * moment.
     */
    public TimedCountdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public abstract void onTick(long millisUntilFinished);

    @Override
    public abstract void onFinish();
}
