package com.alvatix.brilliancead.model;

import java.io.Serializable;

// WeChat pay parameters for a scan-to-pay order (OrderApi.getWXPayInfo); no screen reads it.
public class OrderWxPayModel implements Serializable {
}
