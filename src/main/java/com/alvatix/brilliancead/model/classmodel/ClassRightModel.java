/*
 * Holds one entry's subName, a data count and a selected flag, each with a getter and a setter;
 * the count starts at 0 and the flag at false.
 */
package com.alvatix.brilliancead.model.classmodel;

import java.io.Serializable;

public class ClassRightModel implements Serializable {
    private String subName;
    private int dataCount;
    private boolean isSelect;

    /**
     * The boolean accessors are named isSelect and setSelect, not getIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }
}
