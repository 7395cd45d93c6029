/*
 * Corrects what the user types into an EditText after each change by editing the Editable in
 * place. limitDecimal fixes the number's shape first, then the length cap cuts the tail, then the
 * cursor moves to the end if anything changed. Only after that does AfterText receive the final
 * string. The editing flag, shared across calls, blocks the re-entry that every edit triggers. All
 * public constructors pass through the private one, which sets every field.
 */
package com.alvatix.brilliancead.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText's text within a length limit and, in "DECIMAL" mode, to a number with at most
 * the given count of decimals (0 allows whole numbers only), then hands the text to AfterText.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    /** Passed by callers as the type to switch on the decimal rules. */
    private static final String TYPE_DECIMAL = "DECIMAL";

    private final EditText editText;
    private final boolean isDecimal;
    /**
     * The number of digits allowed after the point; negative values become 0.
     */
    private final int decimalDigits;
    /** 0 means no length limit. */
    private final int maxLength;
    private final AfterText afterText;
    /**
     * True while this watcher is correcting the text.
     */
    private boolean editing;

    public interface AfterText {
        void after(String string);
    }

    public DecimalInputTextWatcher(EditText editText, int maxLength) {
        // Length limit only: no decimal rules and no callback.
        this(editText, false, 0, null, maxLength);
    }

    public DecimalInputTextWatcher(EditText editText, AfterText afterText) {
        // Callback only; a maxLength of 0 turns off the length limit.
        this(editText, false, 0, afterText, 0);
    }

    public DecimalInputTextWatcher(EditText editText, AfterText afterText, int maxLength) {
        this(editText, false, 0, afterText, maxLength);
    }

    /** isDecimal false keeps only the length limit. */
    public DecimalInputTextWatcher(EditText editText, boolean isDecimal, AfterText afterText, int maxLength) {
        // Decimal mode from this constructor always allows 2 decimals.
        this(editText, isDecimal, 2, afterText, maxLength);
    }

    public DecimalInputTextWatcher(EditText editText, String type, int decimalDigits, AfterText afterText) {
        // Any type other than TYPE_DECIMAL, null included, turns the decimal rules off.
        this(editText, TYPE_DECIMAL.equals(type), decimalDigits, afterText, 0);
    }

    public DecimalInputTextWatcher(EditText editText, String type, int decimalDigits, AfterText afterText, int maxLength) {
        this(editText, TYPE_DECIMAL.equals(type), decimalDigits, afterText, maxLength);
    }

    private DecimalInputTextWatcher(EditText editText, boolean isDecimal, int decimalDigits, AfterText afterText, int maxLength) {
        this.editText = editText;
        this.isDecimal = isDecimal;
        this.decimalDigits = Math.max(0, decimalDigits);
        this.afterText = afterText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The corrections below edit s, which calls this method again; those nested calls are
        // skipped and the listener hears only the final text.
        if (editing) {
            return;
        }
        editing = true;
        String before = s.toString();
        try {
            if (isDecimal) {
                // The decimal rules run before the length cap, so the cap applies to the corrected
                // text.
                limitDecimal(s);
            }
            if (maxLength > 0 && s.length() > maxLength) {
                // Keeps the first maxLength characters: with 5, "123456" becomes "12345".
                s.delete(maxLength, s.length());
            }
        } finally {
            // finally clears the flag even if an edit throws, so later changes are not ignored
            // from then on.
            editing = false;
        }
        // After a correction the cursor goes to the end of the text.
        if (editText != null && !before.equals(s.toString()) && editText.getText() == s) {
            // getText() == s checks that s is this EditText's own buffer before its length is used
            // as the cursor position.
            editText.setSelection(s.length());
        }
        if (afterText != null) {
            // Runs on every change, corrected or not, and outside the guard, so a callback that
            // edits the text starts a fresh pass.
            afterText.after(s.toString());
        }
    }

    /**
     * ".5" becomes "0.5", "05" becomes "5", a second point is dropped and so are decimals past
     * decimalDigits; with 0 decimals the point itself is refused.
     */
    private void limitDecimal(Editable s) {
        // Each fix recurses on the edited text and returns, so fixes stack up. With 2 decimals,
        // "0012.345" is first cut to "0012.34", then loses one zero per call: "012.34", then
        // "12.34".
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0) {
            if (decimalDigits == 0) {
                // With 0 decimals, points are removed one per recursion, so "1.5" becomes "15".
                s.delete(point, point + 1);
                limitDecimal(s);
                return;
            }
            // One extra point is removed per call; recursion repeats until a single point remains.
            int second = text.indexOf('.', point + 1);
            if (second >= 0) {
                s.delete(second, second + 1);
                limitDecimal(s);
                return;
            }
            if (point == 0) {
                s.insert(0, "0");
                limitDecimal(s);
                return;
            }
            // Counts the characters after the point: with 2 decimals, "3.14159" has 5 and is cut
            // to "3.14".
            if (text.length() - point - 1 > decimalDigits) {
                s.delete(point + 1 + decimalDigits, text.length());
            }
        }
        text = s.toString();
        // Leading zeros go one per recursion, except a zero right before the point. "007" becomes
        // "7", "00.5" becomes "0.5", and a lone "0" stays.
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
            limitDecimal(s);
        }
    }
}
