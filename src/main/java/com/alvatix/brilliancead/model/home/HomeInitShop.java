package com.alvatix.brilliancead.model.home;

import java.util.List;

public class HomeInitShop {
    public Long commodityCategoriesId;
    public Long commodityCategoriesName;
    public List<HomeInitLabel> labels;
    /**
     * Boxed, null unless set; labels is likewise null until assigned.
     */
    public Boolean select;
}
