/*
 * Serializable holder of region data for a user: numeric ids, an open status, province, city and
 * region names, a partner level and a partner id, each read and written only through plain getters
 * and setters with no checks or derived values.
 */
package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * adding or removing a field changes it.
 */
public class CheckRegionModel implements Serializable {
    /**
     * Unset int fields read as 0 and unset names as null, since nothing here assigns defaults.
     */
    private int userId;
    private int bdRegionId;
    private int openStatus;
    private String provinceName;
    private String cityName;
    private String regionName;
    //区域合伙人等级
    private int partnerLevel;
    private int userPartnerId;


    public int getPartnerLevel() {
        return partnerLevel;
    }

    public void setPartnerLevel(int partnerLevel) {
        this.partnerLevel = partnerLevel;
    }

    public int getUserPartnerId() {
        return userPartnerId;
    }

    public void setUserPartnerId(int userPartnerId) {
        this.userPartnerId = userPartnerId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBdRegionId() {
        return bdRegionId;
    }

    public void setBdRegionId(int bdRegionId) {
        this.bdRegionId = bdRegionId;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
