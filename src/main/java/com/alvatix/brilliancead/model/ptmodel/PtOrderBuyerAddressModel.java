/*
 * Holds read-only address values; phone is a long, so it keeps digits only and reads 0 when
 * missing, and the two detail lines come back separately for the caller to join.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

// The delivery address of a group-buy order.
public class PtOrderBuyerAddressModel implements Serializable {
    private String name;
    private long phone;
    private String addressDetail1;
    private String addressDetail2;

    public String getName() {
        return name;
    }

    public long getPhone() {
        return phone;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }
}
