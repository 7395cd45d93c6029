package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A cashier order number issued for a scanned shop (HomeApi.getShopBuyOrder); no screen reads it.
public class BuyOrderModel implements Serializable {
}
