/*
 * A ViewFlipper that holds one single-line TextView per notice and advances every 3 seconds. Each
 * new notice slides up from below while the old one slides out the top. startWithList rebuilds the
 * children from scratch. Each TextView remembers its index in the list from when it was created,
 * so a tap reports that index.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notices that scroll up one after another every few seconds; a tap on a notice is
 * reported with its position and TextView.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips; the 500ms slide runs inside this gap.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        // The incoming notice moves from one parent height below (Y delta 1) to its resting place
        // (0).
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(ANIM_DURATION);
        // The outgoing notice moves from its resting place to one parent height above (-1).
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces the notices with list and starts scrolling when there is more than one. */
    public void startWithList(List<? extends CharSequence> list) {
        // Stopping and clearing first means a null or empty list leaves the view blank and idle,
        // rather than still flipping the old notices.
        stopFlipping();
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            addView(createTextView(list.get(i), i), new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice is shown without flipping.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    /**
     * position is captured at creation. It stays correct because the children are always rebuilt
     * together with the whole list.
     */
    private TextView createTextView(CharSequence text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after startWithList still works.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }
}
