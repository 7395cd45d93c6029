/*
 * Holds request values behind setters only, with no getters, so only code that reads the private
 * fields by reflection or serialization sees them; any field left unset stays 0.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

// Request body for confirming a group-buy order: buyer, product and goods amount.
public class PtOrderConfiromBody implements Serializable {
    private long userId;
    private long productId;
    private double goodsAmount;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }
}
