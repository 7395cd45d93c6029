/*
 * Holds two read-only strings with getters only; each stays null if never set, and neither is
 * parsed or formatted here.
 */
package com.alvatix.brilliancead.model.msg;

import java.io.Serializable;

// The household agreement's title and text.
public class HoldXyModel implements Serializable {
    private String noticeTitle;
    private String noticeContent;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
