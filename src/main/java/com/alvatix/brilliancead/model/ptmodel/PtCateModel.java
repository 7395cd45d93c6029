/*
 * Holds a mutable category record; categoryPicture is the only field without a setter, so it keeps
 * the value it was created with.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.io.Serializable;

// A category tab of the group-buy screen.
public class PtCateModel implements Serializable {
    private int categoryId;
    private String categoryName;
    private String categoryPicture;
    /**
     * Only stored, never used for sorting here, so ordering a list by sortNo is up to the code
     * that holds the list.
     */
    private int sortNo;
    /**
     * Defaults to false, and nothing here keeps just one category selected, so code that marks a
     * tab must unset the previous one itself.
     */
    private boolean selected;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryPicture() {
        return categoryPicture;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
