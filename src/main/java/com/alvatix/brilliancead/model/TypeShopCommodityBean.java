/*
 * Mutable filter entry holding a shop-kind id and name, a beSearch code and a UI pick flag; every
 * field has both a getter and a setter.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A shop-kind filter of the shop/goods search (its id, name, search flag and whether it is picked).
public class TypeShopCommodityBean implements Serializable {
    private int typeId;
    private String typeName;
    /**
     * Int code passed through unchecked; this class does not decide its meaning.
     */
    private int beSearch;
    /**
     * View state kept beside the data fields; nothing here makes sure only one entry is picked.
     */
    private boolean select;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getBeSearch() {
        return beSearch;
    }

    public void setBeSearch(int beSearch) {
        this.beSearch = beSearch;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
