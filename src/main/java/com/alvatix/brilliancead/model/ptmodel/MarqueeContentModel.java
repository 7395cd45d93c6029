/*
 * Holds read-only values with getters only; joinTime is a raw long whose unit this class does not
 * fix, and productCount reads 0 when absent.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

// A user who joined a group buy: avatar, name, when and how many.
public class MarqueeContentModel implements Serializable {
    private String logo;
    private String nickName;
    private long joinTime;
    private int productCount;

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getProductCount() {
        return productCount;
    }
}
