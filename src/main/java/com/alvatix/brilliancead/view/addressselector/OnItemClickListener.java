package com.alvatix.brilliancead.view.addressselector;

import com.alvatix.brilliancead.model.CityBean;

/**
 * Told when a region is picked in an AddressSelector: the region, its row and the tab (level) it
 * was picked on.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityBean city, int itemPosition, int tabPosition);
}
