/*
 * Carries editable shop details (id, phone, name, description, opening week and hour, logo and
 * picture references) as a mutable holder with one getter and setter per field and no logic of its
 * own.
 */
package com.alvatix.brilliancead.model;

public class GetChangeManage {

    /**
     * These fields have no access modifier, so other classes in this package can read or write
     * them directly and skip the setters. Id and phone are boxed Long and stay null until set, so
     * unboxing either one before it is set throws NullPointerException.
     */
    Long shopId;
    Long shopPhone;
    String shopName;
    String shopDiscription;
    String openingWeek;
    String openingHour;
    String shopLogo;
    String shopPicture;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(Long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopDiscription() {
        return shopDiscription;
    }

    public void setShopDiscription(String shopDiscription) {
        this.shopDiscription = shopDiscription;
    }

    public String getOpeningWeek() {
        return openingWeek;
    }

    public void setOpeningWeek(String openingWeek) {
        this.openingWeek = openingWeek;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }
}
