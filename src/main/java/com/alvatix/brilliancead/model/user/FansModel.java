/*
 * Holds read-only values with getters only; phone is a long, so leading zeros are lost and a
 * missing number reads 0. userLevel and partnerLevel are plain ints with no meanings defined here,
 * and rankTitle arrives as finished text.
 */
package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

// One of the user's fans: name, avatar, phone, levels and when they registered.
public class FansModel implements Serializable {
    private String name;
    private String logo;
    private long phone;
    private int userLevel;
    private int partnerLevel;
    private String rankTitle;
    private long registerTime;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public long getPhone() {
        return phone;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getPartnerLevel() {
        return partnerLevel;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public long getRegisterTime() {
        return registerTime;
    }
}
