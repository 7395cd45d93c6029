/*
 * Declares one string constant whose value equals its own name.
 */
package com.alvatix.brilliancead.utils;

public @interface IntentConstant {

    String SHOP_TYPE = "SHOP_TYPE";
}
