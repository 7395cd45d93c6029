/*
 * Holds two read-only strings; number stays text, leading zeros included, and either is null when
 * missing.
 */
package com.alvatix.brilliancead.model.wzyx;

import java.io.Serializable;

// A number with its caption, shown in a grid of the lottery screens.
public class TextNumBean implements Serializable {
    private String number;
    private String mark;

    public String getNumber() {
        return number;
    }

    public String getMark() {
        return mark;
    }
}
