/*
 * Holds one step as read by NodeProgressView: its content and time text, plus an int status that
 * the view doesn't draw.
 */
package com.alvatix.brilliancead.view.nodeprogress;

/**
 * One step of a logistics or refund trail: its text, its time and, for refunds, its status.
 */
public class LogisticsData {

    private String content;
    private String time;
    /**
     * 0 unless set.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
