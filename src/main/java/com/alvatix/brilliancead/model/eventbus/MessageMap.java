/*
 * Read-only address text with latitude and longitude. There are no setters, so unset coordinates
 * read 0.0.
 */
package com.alvatix.brilliancead.model.eventbus;

import java.io.Serializable;

// EventBus message with a located address and its coordinates.
public class MessageMap implements Serializable {
    /**
     * Field name kept as str_adress. Renaming it changes the Java-serialized form and the getter
     * name.
     */
    private String str_adress;
    private double latitude;
    private double longitude;

    public String getStr_adress() {
        return str_adress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
