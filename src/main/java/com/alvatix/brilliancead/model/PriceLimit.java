/*
 * Holds a lower and an upper bound as strings with getters and setters; nothing here parses them
 * or checks that the lower bound is below the upper.
 */
package com.alvatix.brilliancead.model;

public class PriceLimit {
    private String chainSingleLower;
    private String chainSingleUpper;

    public String getChainSingleLower() {
        return chainSingleLower;
    }

    public void setChainSingleLower(String chainSingleLower) {
        this.chainSingleLower = chainSingleLower;
    }

    public String getChainSingleUpper() {
        return chainSingleUpper;
    }

    public void setChainSingleUpper(String chainSingleUpper) {
        this.chainSingleUpper = chainSingleUpper;
    }
}
