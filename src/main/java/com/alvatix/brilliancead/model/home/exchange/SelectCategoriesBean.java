/*
 * Mutable filter entry: an id, name, picture address and pick flag, all settable except the
 * picture.
 */
package com.alvatix.brilliancead.model.home.exchange;

import java.io.Serializable;

// A category (or price range) of the exchange area's filters.
public class SelectCategoriesBean implements Serializable {
    /**
     * The id is a settable int, so callers can build entries by hand with ids of their own.
     */
    private int commodityCategoriesId;
    private String commodityCategoriesName;
    /**
     * No setter, so entries built by hand keep a null picture.
     */
    private String categoriesPictureAdress;
    /**
     * Defaults to false; callers keep the single selection.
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
