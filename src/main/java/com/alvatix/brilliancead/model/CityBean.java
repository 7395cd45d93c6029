/*
 * regionId and regionName are read-only, while childList can be replaced, so a caller attaches a
 * region's children after loading them. Until then childList is null, which any tree walk must
 * treat as not loaded.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

// One region of the region tree (province, city or district); lower levels are loaded into childList.
public class CityBean implements Serializable {
    private int regionId;
    private String regionName;
    private List<CityBean> childList;

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public List<CityBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CityBean> childList) {
        this.childList = childList;
    }
}
