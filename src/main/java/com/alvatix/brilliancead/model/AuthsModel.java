/*
 * Read-only: every field has a getter and none has a setter, so values arrive only through
 * deserialization or reflection.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// The user's real-name authentication state (0 none, 1 passed, 2 under review) and details.
public class AuthsModel implements Serializable {
    private int authentication;
    private String realName;
    private String idNo;

    public int getAuthentication() {
        return authentication;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNo() {
        return idNo;
    }
}
