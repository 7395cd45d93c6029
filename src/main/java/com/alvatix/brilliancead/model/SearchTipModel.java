/*
 * Mutable name/type pair for one suggestion; the type code tells shop entries from goods entries,
 * and neither field is checked.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A search suggestion: a shop (type 1) or goods (type 2) name.
public class SearchTipModel implements Serializable {
    private String name;
    /**
     * Stays 0 if never set, which is neither of the two listed kinds.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
