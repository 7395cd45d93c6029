/*
 * Empty serializable type with no fields or methods, so its instances carry no data.
 */
package com.alvatix.brilliancead.model.recommendfragmodel;

import java.io.Serializable;

public class RankItemModel implements Serializable {
}
