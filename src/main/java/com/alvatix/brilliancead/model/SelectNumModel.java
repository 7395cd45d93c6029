/*
 * Mutable option in a list of diner counts. Callers toggle the select flag, and the class never
 * clears the other options.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A number of diners offered on the scan-to-order screen, and whether it is picked.
public class SelectNumModel implements Serializable {
    private int num;
    /**
     * Starts false, so a new option is unpicked until setSelect(true) is called.
     */
    private boolean select;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
