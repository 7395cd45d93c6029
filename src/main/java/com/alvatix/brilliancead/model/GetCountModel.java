/*
 * Holds two double values, shareCount and shareSell, as a plain mutable holder; both read 0.0
 * until a setter runs.
 */
package com.alvatix.brilliancead.model;

public class GetCountModel {

    private double shareCount;
    private double shareSell;

    public double getShareCount() {
        return shareCount;
    }

    public void setShareCount(double shareCount) {
        this.shareCount = shareCount;
    }

    public double getShareSell() {
        return shareSell;
    }

    public void setShareSell(double shareSell) {
        this.shareSell = shareSell;
    }
}
