/*
 * Holds one shop logo string and exposes it read-only, since no setter exists in the class.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A recommended shop shown by its logo.
public class RecommedtemModel implements Serializable {
    private String shopLogo;

    public String getShopLogo() {
        return shopLogo;
    }
}
