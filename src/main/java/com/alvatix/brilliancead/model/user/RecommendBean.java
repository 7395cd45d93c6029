/*
 * Holds read-only shop values with getters only; grade is a double, so a rating such as 4.5 keeps
 * its fraction and needs formatting for display, and the two address lines stay separate for the
 * caller to combine.
 */
package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

// A shop the user recommended: name, feature, rating, address and logo.
public class RecommendBean implements Serializable {
    private long shopId;
    private String shopName;
    private String shopFeature;
    private String shopLogo;
    private double grade;
    private String addressDetail1;
    private String addressDetail2;

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopFeature() {
        return shopFeature;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public double getGrade() {
        return grade;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }
}
