/*
 * Holds the time left as one count of seconds and renders it into the three boxes. A Runnable
 * posted on the main looper every 1000 ms decrements the count, and the running flag together with
 * removeCallbacks keeps at most one tick chain alive. Call setTime and then start; stop cancels
 * the chain. setState only swaps which row is visible, so a running countdown keeps ticking behind
 * the text and still posts its end event.
 */
package com.my.base.commonui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.base.commonui.eventbus.SpikeDetailTimeOutMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Flash-sale countdown "HH:MM:SS" in three dark boxes, ticking down once a second after start()
 * until it reaches 00:00:00, then posts SpikeDetailTimeOutMsg "抢购结束" (the sale's end) on EventBus.
 * setState replaces the digits with a text such as "抢购结束".
 */
public class SnapUpCountDownTimerView extends LinearLayout {
    private final TextView hourView;
    private final TextView minuteView;
    private final TextView secondView;
    private final LinearLayout digitsView;
    private final TextView stateView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left, never negative; setTime writes it, and showTime and the tick read it.
     */
    private long remainSeconds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after running was cleared does nothing and posts no follow-up.
            if (!running) {
                return;
            }
            if (remainSeconds > 0) {
                remainSeconds--;
                showTime();
            }
            // Starting from 2 seconds, the first tick shows 00:00:01 and reposts itself; the
            // second shows 00:00:00, clears running and posts the end message once.
            if (remainSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                running = false;
                SpikeDetailTimeOutMsg end = new SpikeDetailTimeOutMsg();
                end.setState("抢购结束");
                EventBus.getDefault().post(end);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        digitsView = new LinearLayout(context);
        digitsView.setOrientation(HORIZONTAL);
        digitsView.setGravity(Gravity.CENTER_VERTICAL);
        // Boxes and colons are added to the digits row in this order, giving hour:minute:second.
        hourView = addBox();
        addColon();
        minuteView = addBox();
        addColon();
        secondView = addBox();
        addView(digitsView);
        stateView = new TextView(context);
        stateView.setTextColor(Color.parseColor("#333333"));
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        stateView.setVisibility(GONE);
        addView(stateView);
        // Shows 00:00:00 until setTime is called.
        showTime();
    }

    private TextView addBox() {
        float density = getResources().getDisplayMetrics().density;
        TextView box = new TextView(getContext());
        box.setTextColor(Color.WHITE);
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (3 * density), (int) (1 * density), (int) (3 * density), (int) (1 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#333333"));
        background.setCornerRadius(2 * density);
        box.setBackground(background);
        digitsView.addView(box);
        return box;
    }

    private void addColon() {
        TextView colon = new TextView(getContext());
        colon.setText(":");
        colon.setTextColor(Color.parseColor("#333333"));
        colon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        colon.setPadding(4, 0, 4, 0);
        digitsView.addView(colon);
    }

    /** Sets the time left (shown at once); start() begins counting it down. */
    public void setTime(int hour, int minute, int second) {
        // The whole time is turned into seconds in long arithmetic and clamped at 0: (1, 2, 5)
        // gives 3725, and (0, -1, 30) gives 0.
        remainSeconds = Math.max(0, hour * 3600L + minute * 60L + second);
        digitsView.setVisibility(VISIBLE);
        stateView.setVisibility(GONE);
        showTime();
    }

    public void start() {
        // Removing first means calling start twice never leaves two chains running; with 0 seconds
        // left nothing is posted and no end event comes.
        handler.removeCallbacks(tick);
        running = remainSeconds > 0;
        if (running) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Shows the text in place of the digits. */
    public void setState(String state) {
        stateView.setText(state);
        stateView.setVisibility(VISIBLE);
        digitsView.setVisibility(GONE);
    }

    private void showTime() {
        // 3725 shows 01, 02 and 05; hours are not capped, so 100 hours shows 100.
        hourView.setText(String.format(Locale.US, "%02d", remainSeconds / 3600));
        minuteView.setText(String.format(Locale.US, "%02d", (remainSeconds % 3600) / 60));
        secondView.setText(String.format(Locale.US, "%02d", remainSeconds % 60));
    }
}
