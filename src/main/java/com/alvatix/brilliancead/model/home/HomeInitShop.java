/*
 * Serializable record with public boxed fields and a list of HomeInitLabel entries; any of them
 * may be null.
 */
package com.alvatix.brilliancead.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeInitShop implements Serializable {
    public Long commodityCategoriesId;
    public Long commodityCategoriesName;
    public List<HomeInitLabel> labels;
    public Boolean select;
}
