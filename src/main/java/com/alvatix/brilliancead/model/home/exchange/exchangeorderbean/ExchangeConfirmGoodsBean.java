/*
 * Holds one read-only total postage value, which reads 0.0 when unset.
 */
package com.alvatix.brilliancead.model.home.exchange.exchangeorderbean;

import java.io.Serializable;

// The server's answer to an exchange order confirmation: the order's total postage.
public class ExchangeConfirmGoodsBean implements Serializable {
    /**
     * A double with no setter, filled only from outside the class.
     */
    private double totalMailFee;

    public double getTotalMailFee() {
        return totalMailFee;
    }
}
