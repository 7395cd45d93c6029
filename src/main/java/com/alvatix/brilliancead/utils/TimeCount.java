/*
 * A CountDownTimer that drives a TextView. onTick runs every countDownInterval while time remains,
 * and onFinish runs once at the end; the caller must call start.
 */
package com.alvatix.brilliancead.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.alvatix.brilliancead.R;

/**
 * Counts down on a "get code" button: disabled and showing the seconds left while running,
 * enabled again with the "regain" text when done.
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The view is disabled on every tick, so it cannot be tapped while counting down.
        textView.setEnabled(false);
        // Whole seconds come from integer division, so 59999 ms left shows 59, followed by the
        // R.string.second text.
        textView.setText(millisUntilFinished / 1000 + textView.getContext().getString(R.string.second));
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(textView.getContext().getString(R.string.regain));
    }
}
