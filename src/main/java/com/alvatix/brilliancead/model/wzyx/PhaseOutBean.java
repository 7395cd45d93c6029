/*
 * Extends MillionMyJoinBean with two read-only fields, so it carries everything that class holds
 * plus headUrl and createTime.
 */
package com.alvatix.brilliancead.model.wzyx;

// A past, revealed lottery phase: the phase record plus the winner's avatar and the sale start time.
public class PhaseOutBean extends MillionMyJoinBean {
    private String headUrl;
    private long createTime;

    public String getHeadUrl() {
        return headUrl;
    }

    public long getCreateTime() {
        return createTime;
    }
}
