/*
 * Carries one phase text that subscribers compare with the known strings; it is null until
 * setState is called.
 */
package com.my.base.commonui.eventbus;

/**
 * The phase a flash-sale or group-buy detail screen shows: posted by the screen itself ("即将开抢") and
 * by SnapUpCountDownTimerView when its countdown ends ("抢购结束").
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
