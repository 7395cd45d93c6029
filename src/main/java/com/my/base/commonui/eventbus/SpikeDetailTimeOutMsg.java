package com.my.base.commonui.eventbus;

/**
 * Posted by a flash-sale or group-buy detail screen when its countdown ends; state names the phase
 * just reached (e.g. "即将开抢").
 */
public class SpikeDetailTimeOutMsg {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
