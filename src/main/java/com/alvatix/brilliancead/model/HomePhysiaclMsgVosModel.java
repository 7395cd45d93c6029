/*
 * Wraps a list of PhysicalMsgVosModel entries. The getter returns the stored list itself, which is
 * null until the setter runs.
 */
package com.alvatix.brilliancead.model;

import java.util.List;

public class HomePhysiaclMsgVosModel {

    private List<PhysicalMsgVosModel> physicalMsgVos;

    public List<PhysicalMsgVosModel> getPhysicalMsgVos() {
        return physicalMsgVos;
    }

    public void setPhysicalMsgVos(List<PhysicalMsgVosModel> physicalMsgVos) {
        this.physicalMsgVos = physicalMsgVos;
    }
}
