/*
 * Read-only, with getters only. shareCount is a BigDecimal, so fractional share counts keep their
 * exact digits, and time1 to time3 are plain strings returned as received, with no date parsing
 * here.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.math.BigDecimal;

// The user's share holding certificate: holder, ID number, share count and three date/code lines.
public class ChiguModel implements Serializable {
    private String realName;
    private String idNo;
    private BigDecimal shareCount;
    private String time1;
    private String time2;
    private String time3;

    public String getRealName() {
        return realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public BigDecimal getShareCount() {
        return shareCount;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime3() {
        return time3;
    }
}
