/*
 * A mutable holder with a getter and setter for every field. price is a BigDecimal, so money
 * worked out from it stays exact; for example, 12.50 multiplied by 3 is exactly 37.50.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.math.BigDecimal;

// A dish of the scan-to-order menu with how many of it are in the cart.
public class FoodBean implements Serializable {
    private long id;
    private String name;
    private String type;
    private BigDecimal price;
    /**
     * A long that starts at 0, so a dish not yet added reads as a count of zero.
     */
    private long selectCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }
}
