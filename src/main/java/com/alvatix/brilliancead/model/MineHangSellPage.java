/*
 * Holds holdChainNum, sellComsumerChainFeeProportion and balance as Strings with getters and
 * setters. Nothing here parses them, so callers doing arithmetic must convert them first, and
 * converting null or non-numeric text throws.
 */
package com.alvatix.brilliancead.model;

public class MineHangSellPage {

    private String holdChainNum;
    private String sellComsumerChainFeeProportion;
    private String balance;

    public String getHoldChainNum() {
        return holdChainNum;
    }

    public void setHoldChainNum(String holdChainNum) {
        this.holdChainNum = holdChainNum;
    }

    public String getSellComsumerChainFeeProportion() {
        return sellComsumerChainFeeProportion;
    }

    public void setSellComsumerChainFeeProportion(String sellComsumerChainFeeProportion) {
        this.sellComsumerChainFeeProportion = sellComsumerChainFeeProportion;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
