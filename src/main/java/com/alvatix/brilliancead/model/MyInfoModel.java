/*
 * Mostly read-only: every profile field has a getter except regionId and belongArea. Those two
 * have setters only, so a region can be recorded on the model, but nothing here reads it back.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// The "mine" screen's user summary.
public class MyInfoModel implements Serializable {
    private String nickName;
    private String logo;
    private int userLevel;
    private String rankTitle;
    private int fansCount;
    private int authentication;
    /**
     * A boxed Long, so it is null when no phone is set; unboxing it into a long then throws
     * NullPointerException.
     */
    private Long phone;
    private String parentPhone;
    private int registerType;
    private double totalPayment;
    private int regionId;
    private String belongArea;

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getAuthentication() {
        return authentication;
    }

    public Long getPhone() {
        return phone;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public int getRegisterType() {
        return registerType;
    }

    public double getTotalPayment() {
        return totalPayment;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }
}
