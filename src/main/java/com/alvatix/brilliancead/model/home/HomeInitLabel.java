/*
 * Serializable label record with public boxed fields, so each may be null.
 */
package com.alvatix.brilliancead.model.home;

import java.io.Serializable;

public class HomeInitLabel implements Serializable {
    public Long physicalLabelId;
    public Long labelName;
    public Boolean select;
}
