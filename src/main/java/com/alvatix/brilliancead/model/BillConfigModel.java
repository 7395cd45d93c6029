/*
 * All three fields are read-only here; a field never filled stays 0, or null in the case of
 * message.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// One entry of the bill-type configuration: a config type, its code and the name shown for it.
public class BillConfigModel implements Serializable {
    private int configType;
    private int code;
    private String message;

    public int getConfigType() {
        return configType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
