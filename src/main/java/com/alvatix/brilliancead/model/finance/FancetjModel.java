/*
 * Read-only title/count pair for one statistics line.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// One line of the fans statistics screen: a title and its count as text.
public class FancetjModel implements Serializable {
    private String title;
    /**
     * The count is a String, so it is shown as given and never added up here.
     */
    private String num;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }
}
