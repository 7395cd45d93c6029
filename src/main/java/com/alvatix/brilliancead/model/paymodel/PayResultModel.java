/*
 * Holds one read-only order id with no setter; it reads 0 when the id was never supplied.
 */
package com.alvatix.brilliancead.model.paymodel;

import java.io.Serializable;

// The state of a paid shop order, as the pay-success screen reads it.
public class PayResultModel implements Serializable {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
