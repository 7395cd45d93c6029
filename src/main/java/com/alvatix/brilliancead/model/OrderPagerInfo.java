/*
 * A read-only snapshot of the shop settings that the payment screen works from; every field has a
 * getter only. The types differ: discount is a float, the ticket figures are doubles, and formula
 * is a string left for the caller to interpret.
 */
package com.alvatix.brilliancead.model;

import com.alvatix.brilliancead.model.user.DiscountInfo;
import java.io.Serializable;
import java.util.List;

// What the scan-to-pay screen needs to know about the shop: name, kind, discounts and gift rules.
public class OrderPagerInfo implements Serializable {
    private String shopName;
    private String shopLogo;
    private int physicalType;
    private float discount;
    /**
     * Never defaulted to an empty list here, so it may be null.
     */
    private List<DiscountInfo> tygDiscountCoupons;
    private boolean openRedemptionPay;
    /**
     * An int, not a boolean like openRedemptionPay; no meanings for its values are defined here.
     */
    private int openFullgive;
    private String formula;
    private double inBuyTicketDiscount;
    private double inBuyTicketGiveDisconutTicketProportion;

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public int getPhysicalType() {
        return physicalType;
    }

    public float getDiscount() {
        return discount;
    }

    public List<DiscountInfo> getTygDiscountCoupons() {
        return tygDiscountCoupons;
    }

    public boolean getOpenRedemptionPay() {
        return openRedemptionPay;
    }

    public int getOpenFullgive() {
        return openFullgive;
    }

    public String getFormula() {
        return formula;
    }

    public double getInBuyTicketDiscount() {
        return inBuyTicketDiscount;
    }

    public double getInBuyTicketGiveDisconutTicketProportion() {
        return inBuyTicketGiveDisconutTicketProportion;
    }
}
