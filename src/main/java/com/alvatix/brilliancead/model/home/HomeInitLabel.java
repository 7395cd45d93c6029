package com.alvatix.brilliancead.model.home;

public class HomeInitLabel {
    public Long physicalLabelId;
    public Long labelName;
    /**
     * Boxed: null unless set, so testing it directly in a condition can throw.
     */
    public Boolean select;
}
