/*
 * Serializable wrapper whose public data field holds a list of HomeInitShop entries.
 */
package com.alvatix.brilliancead.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeInitResult implements Serializable {
    public List<HomeInitShop> data;
}
