package com.alvatix.brilliancead.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is struck through, for a former price.
 */
public class TextViewWithLine extends TextView {

    public TextViewWithLine(Context context) {
        super(context);
        strikeThrough();
    }

    public TextViewWithLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikeThrough();
    }

    public TextViewWithLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strikeThrough();
    }

    private void strikeThrough() {
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
