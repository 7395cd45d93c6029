/*
 * Mutable pair posted as one message: the typed password and a second string naming what the
 * payment is for.
 */
package com.alvatix.brilliancead.model.eventbus;

import java.io.Serializable;

// EventBus message from the pay-password dialog: the typed password and the payment kind it is for.
public class MessagePassword implements Serializable {
    private String password;
    /**
     * Free text with no fixed set of values in this class; it is null if the sender never sets it.
     */
    private String string;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
