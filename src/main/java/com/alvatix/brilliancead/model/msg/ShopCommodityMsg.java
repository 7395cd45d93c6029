/*
 * Carries one mutable string; searchKey is null until setSearchKey is called, so readers must
 * handle a missing keyword.
 */
package com.alvatix.brilliancead.model.msg;

import java.io.Serializable;

// Message from the search screen to its result pages: the keyword to search for.
public class ShopCommodityMsg implements Serializable {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
