/*
 * Pairs a timeout flag with a state string; they stay false and null until their setters are
 * called.
 */
package com.my.base.commonui.eventbus;

public class TimeOutMsg {

    private boolean isTimeOut;
    private String state;

    public boolean isTimeOut() {
        return isTimeOut;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
