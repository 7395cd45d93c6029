/*
 * Groups a UserModel with a shop ID and a token string as one serializable value, with plain
 * accessors only and no logic linking the three fields. It declares no serialVersionUID, so one is
 * computed from its members.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

public class TygUserBean  implements Serializable {


    /**
     * shopId : 0
     */


    private UserModel tygUserList;
    private long shopId;                //店铺ID
    private String sbljToken;


    public UserModel getTygUserList() {
        return tygUserList;
    }

    public void setTygUserList(UserModel tygUserList) {
        this.tygUserList = tygUserList;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getSbljToken() {
        return sbljToken;
    }

    public void setSbljToken(String sbljToken) {
        this.sbljToken = sbljToken;
    }

}
