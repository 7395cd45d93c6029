/*
 * Mutable category entry with an id, name, picture address, a free tag and a pick flag. Every
 * field except the picture has a setter, so callers can also build entries by hand.
 */
package com.alvatix.brilliancead.model.home;

import java.io.Serializable;

// A goods category (or a sort option shown like one) with its picture and selection state.
public class GoodsCatesModel implements Serializable {
    private int commodityCategoriesId;
    private String commodityCategoriesName;
    /**
     * Only the picture address lacks a setter, so entries built by hand keep it null.
     */
    private String categoriesPictureAdress;
    /**
     * tag is a free string with no fixed values in this class.
     */
    private String tag;
    /**
     * View state set by callers; nothing makes sure only one entry is picked.
     */
    private boolean select;

    public int getCommodityCategoriesId() {
        return commodityCategoriesId;
    }

    public void setCommodityCategoriesId(int commodityCategoriesId) {
        this.commodityCategoriesId = commodityCategoriesId;
    }

    public String getCommodityCategoriesName() {
        return commodityCategoriesName;
    }

    public void setCommodityCategoriesName(String commodityCategoriesName) {
        this.commodityCategoriesName = commodityCategoriesName;
    }

    public String getCategoriesPictureAdress() {
        return categoriesPictureAdress;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
