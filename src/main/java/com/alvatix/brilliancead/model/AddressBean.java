/*
 * Keeps the address id, recipient name, phone, region id, two detail lines and a default flag.
 * regionId and defaults can only be read, while the other fields also have setters for editing.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A user's delivery address as the server returns it.
public class AddressBean implements Serializable {
    private int addressId;
    private String name;
    /**
     * Stored as a long, so a leading zero cannot be kept, and any display has to format it back
     * into digits.
     */
    private long phone;
    private int regionId;
    private String addressDetail1;
    private String addressDetail2;
    private int defaults;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public void setAddressDetail1(String addressDetail1) {
        this.addressDetail1 = addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public void setAddressDetail2(String addressDetail2) {
        this.addressDetail2 = addressDetail2;
    }

    public int getDefaults() {
        return defaults;
    }
}
