/*
 * Serializable holder for three credit figures kept as strings; it does no parsing or arithmetic.
 */
package com.alvatix.brilliancead.model.whitebarmodel;

import java.io.Serializable;

/*********************************************************
 * 获取余额及授信
 **********************************************************
 */
public class LeftQuotaModel  implements Serializable {

    /**
     * All amounts are Strings, so numeric comparison or formatting is left to callers, which must
     * handle null when a value was never set.
     */
    private String credit;
    private String leftCredit;
    private String rightCredit;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getLeftCredit() {
        return leftCredit;
    }

    public void setLeftCredit(String leftCredit) {
        this.leftCredit = leftCredit;
    }

    public String getRightCredit() {
        return rightCredit;
    }

    public void setRightCredit(String rightCredit) {
        this.rightCredit = rightCredit;
    }

}
