/*
 * Holds read-only values with getters only; money is a string, so it is shown as given and must be
 * parsed before any arithmetic.
 */
package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

// One entry of the user's frozen money.
public class MyFrozenModel implements Serializable {
    private String logo;
    private String name;
    private String money;
    private long createTime;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public long getCreateTime() {
        return createTime;
    }
}
