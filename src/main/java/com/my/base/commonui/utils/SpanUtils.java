/*
 * Holds one pending piece at a time. append and appendLine first flush the previous piece into the
 * builder, with the styles set since it was added, then store the new text; the setters only
 * record styles for the pending piece. create() flushes the last piece, so it must come after the
 * final style call. Styles set before the first append stay pending and go to the first piece.
 */
package com.my.base.commonui.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Piece not yet written to builder; null means nothing is pending.
     */
    private CharSequence text;
    /**
     * -1 means no size has been set.
     */
    private int fontSize = -1;
    private boolean fontSizeIsDp;
    private boolean underline;
    private Integer foregroundColor;

    public SpanUtils append(CharSequence text) {
        applyLast();
        this.text = text == null ? "" : text;
        return this;
    }

    /** Appends the text followed by a line break. */
    public SpanUtils appendLine(CharSequence text) {
        applyLast();
        // The line break belongs to the piece, so that piece's styles cover the break too.
        this.text = new SpannableStringBuilder(text == null ? "" : text).append("\n");
        return this;
    }

    /** Text size in dp when isDp is true, else in pixels. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        this.fontSize = size;
        this.fontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setUnderline() {
        this.underline = true;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.foregroundColor = color;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        // The same builder is returned each time; a second create() with nothing pending adds
        // nothing.
        return builder;
    }

    private void applyLast() {
        // With no pending text the styles are kept, which is how styles set before the first
        // append reach it.
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // Exclusive at both ends, so text inserted later at the edge of a piece doesn't take its
        // styles.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (fontSize != -1) {
            builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
        }
        if (underline) {
            builder.setSpan(new UnderlineSpan(), start, end, flag);
        }
        if (foregroundColor != null) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        // Resetting after each flush keeps one piece's styles from carrying into the next.
        text = null;
        fontSize = -1;
        fontSizeIsDp = false;
        underline = false;
        foregroundColor = null;
    }
}
