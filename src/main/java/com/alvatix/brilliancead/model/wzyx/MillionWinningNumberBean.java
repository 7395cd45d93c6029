/*
 * Holds mutable cell values. zeroCount can be set but has no getter, so only reflection or
 * serialization can read it. winningNumber and single are read and written normally, and single
 * defaults to false.
 */
package com.alvatix.brilliancead.model.wzyx;

import java.io.Serializable;

// One cell of a grid of lottery numbers; single marks the rows of five that are shaded alike.
public class MillionWinningNumberBean implements Serializable {
    private int zeroCount;
    private String winningNumber;
    private boolean single;

    public void setZeroCount(int zeroCount) {
        this.zeroCount = zeroCount;
    }

    public String getWinningNumber() {
        return winningNumber;
    }

    public void setWinningNumber(String winningNumber) {
        this.winningNumber = winningNumber;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }
}
