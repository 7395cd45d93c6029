/*
 * Implements Serializable yet declares no fields, so only the class identity is carried.
 */
package com.alvatix.brilliancead.model.classmodel;

import java.io.Serializable;

public class BlurryItemModel implements Serializable {
}
