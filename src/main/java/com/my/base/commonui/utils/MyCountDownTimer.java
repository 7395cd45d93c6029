/*
 * The caller creates it with the total time, the tick interval and the button, then calls start().
 * Each tick disables the button and rewrites its text, and onFinish restores the label and enables
 * it again.
 */
package com.my.base.commonui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for a "get verification code" button: disabled and showing the seconds left while it
 * runs, enabled again with its label when it ends.
 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView textView;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick, so taps during the countdown do nothing.
        textView.setEnabled(false);
        // Integer division drops the fraction, e.g. 4 500 ms left shows 4.
        textView.setText(millisUntilFinished / 1000 + "s后可重发");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setEnabled(true);
    }
}
