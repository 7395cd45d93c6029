/*
 * Read-only pair of a chat account id and its login token, both null until filled from outside the
 * class.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A live-chat (IM) account: its accid and login token.
public class UinfoBean implements Serializable {
    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }
}
