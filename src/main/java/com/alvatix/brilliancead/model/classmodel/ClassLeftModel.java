/*
 * Mutable label-and-flag pair for one left-column entry; callers set the name and toggle select.
 */
package com.alvatix.brilliancead.model.classmodel;

import java.io.Serializable;

// One entry of the shop classification screen's left column (a shop kind and whether it is picked).
public class ClassLeftModel implements Serializable {
    private String name;
    /**
     * Defaults to false. Keeping a single entry picked is left to the callers, not this class.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
