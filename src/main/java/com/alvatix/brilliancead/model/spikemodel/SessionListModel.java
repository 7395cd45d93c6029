/*
 * Holds one session record: an id, a name, start, end and creation times as long, and two int
 * fields, cutOff and upDown. Members are plain getters and setters with no validation, so nothing
 * enforces that sessionStartTime comes before sessionEndTime. Unset numeric fields read 0, and
 * sessionName reads null.
 */
package com.alvatix.brilliancead.model.spikemodel;

import java.io.Serializable;

public class SessionListModel implements Serializable{

    private int secSessionId;
    private String sessionName;
    private long sessionStartTime;
    private long sessionEndTime;
    private long createTime;
    /**
     * Stored as a bare int; the class defines no constants or checks for it, so any int is
     * accepted, and the same holds for upDown.
     */
    private int cutOff;
    private int upDown;

    public int getSecSessionId() {
        return secSessionId;
    }

    public void setSecSessionId(int secSessionId) {
        this.secSessionId = secSessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public long getSessionEndTime() {
        return sessionEndTime;
    }

    public void setSessionEndTime(long sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }

    public int getUpDown() {
        return upDown;
    }

    public void setUpDown(int upDown) {
        this.upDown = upDown;
    }
}
