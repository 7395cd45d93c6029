/*
 * Read-only holder of two proportion values, both doubles that default to 0.0.
 */
package com.alvatix.brilliancead.model.finance;

import java.io.Serializable;

// Electronic coupon recharge settings: the recharge proportion and the gift-ticket proportion.
public class DzqModel implements Serializable {
    private double proportion;
    /**
     * Spelled giveDisconutTicketProportion, and the getter matches that spelling, so a rename must
     * change both.
     */
    private double giveDisconutTicketProportion;

    public double getProportion() {
        return proportion;
    }

    public double getGiveDisconutTicketProportion() {
        return giveDisconutTicketProportion;
    }
}
