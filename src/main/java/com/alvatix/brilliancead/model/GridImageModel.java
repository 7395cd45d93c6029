/*
 * Both fields have setters. url stays null for any cell that has not been given one, such as the
 * add-photo cell.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// One cell of the review photo grid: type 0 is the "add photo" cell, 1 an uploaded photo's url.
public class GridImageModel implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
