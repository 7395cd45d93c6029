/*
 * Holds read-only payee values; a person's name and headImg and a shop's shopName and shopLogo are
 * all separate fields, any of which may be null, so the displaying code chooses which pair to use.
 */
package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

// The payee found for a transfer: user id, name and avatar (or shop name and logo).
public class TranModel implements Serializable {
    private long userId;
    private String name;
    private String headImg;
    private String shopName;
    private String shopLogo;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }
}
