/*
 * Holds a read-only postage total and a nested static address bean; because the nested class is
 * static and Serializable, it serializes without the outer object.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

// The server's answer to a group-buy order confirmation: total postage and the delivery address.
public class PtConfirmOrderMsg implements Serializable {
    private double mailFeeTotalFigure;
    /**
     * Null when absent, so check it before reading addressId or regionId.
     */
    private TygUserAddressBean tygUserAddress;

    public double getMailFeeTotalFigure() {
        return mailFeeTotalFigure;
    }

    public TygUserAddressBean getTygUserAddress() {
        return tygUserAddress;
    }

    public static class TygUserAddressBean implements Serializable {
        private int addressId;
        private int regionId;

        public int getAddressId() {
            return addressId;
        }

        public int getRegionId() {
            return regionId;
        }
    }
}
