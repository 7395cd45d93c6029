/*
 * Pairs two nested holder objects, both Serializable, with getters and setters; either may be null
 * until set.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

public class ProIntroModel implements Serializable{


    private ShopIntroMapBean shopIntroMap;
    private ProjectIntroMapBean projectIntroMap;

    public ShopIntroMapBean getShopIntroMap() {
        return shopIntroMap;
    }

    public void setShopIntroMap(ShopIntroMapBean shopIntroMap) {
        this.shopIntroMap = shopIntroMap;
    }

    public ProjectIntroMapBean getProjectIntroMap() {
        return projectIntroMap;
    }

    public void setProjectIntroMap(ProjectIntroMapBean projectIntroMap) {
        this.projectIntroMap = projectIntroMap;
    }

    /**
     * Declares no fields, so serializing or mapping into it carries no data; the project holder
     * below is the same.
     */
    public static class ShopIntroMapBean implements Serializable{



    }

    public static class ProjectIntroMapBean implements Serializable{



    }
}
