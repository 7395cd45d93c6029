/*
 * Serializable record holding counts, phases, a win time and a winning number, plus three display
 * helpers. winIsToday compares the win date with today, getWinNumStr pads the winning number to
 * four digits, and getPhase chooses falsePhase or truePhase and renders it as a padded 第…期 label.
 */
package com.alvatix.brilliancead.model.wzyx;

import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

public class BannceBean  implements Serializable {

    private int trueNum;
    private int falseNum;
    private int allPhase;
    private int truePerson;
    private int falsePerson;
    private int falsePhase;
    private int truePhase;
    private long winTime;
    private int winNum;
    private int needNum;

    /**
     * This is fixed at 1, so Java does not derive the serialization version from the fields.
     */
    private static final long serialVersionUID = 1L;

    public int getTruePhase() {
        return truePhase;
    }

    public void setTruePhase(int truePhase) {
        this.truePhase = truePhase;
    }

    public int getFalsePhase() {
        return falsePhase;
    }

    public void setFalsePhase(int falsePhase) {
        this.falsePhase = falsePhase;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }
    public int getTruePerson() {
        return truePerson;
    }

    public void setTruePerson(int truePerson) {
        this.truePerson = truePerson;
    }

    public int getFalsePerson() {
        return falsePerson;
    }

    public void setFalsePerson(int falsePerson) {
        this.falsePerson = falsePerson;
    }

    public int getAllPhase() {
        return allPhase;
    }

    public void setAllPhase(int allPhase) {
        this.allPhase = allPhase;
    }

    public int getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(int trueNum) {
        this.trueNum = trueNum;
    }

    public int getFalseNum() {
        return falseNum;
    }

    public void setFalseNum(int falseNum) {
        this.falseNum = falseNum;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }



    public long getWinTime() {
        return winTime;
    }

    /**
     * Only month and day are compared, so a win on the same calendar day of an earlier year also
     * returns true, while a win late yesterday returns false.
     */
    public boolean winIsToday() {

        String temp = DateUtils.formatDateTime(getWinTime(), "MM-dd");

        if (temp.equals(DateUtils.formatDateTime(System.currentTimeMillis(),"MM-dd"))) {
            return true;
        }

          return false;
    }

    public void setWinTime(long winTime) {
        this.winTime = winTime;
    }

    /**
     * A value of -1 yields an empty string; other values are left-padded with zeros to four
     * characters, e.g. 7 gives 0007 and 42 gives 0042, while five or more digits are returned
     * unchanged.
     */
    public String getWinNumStr() {
        int n = getWinNum();
        if (n == -1) {
            return "";
        }
        String temp = String.valueOf(n);
        int len = temp.length();
        if (len == 1) {
            return "000" + temp;
        } else if (len == 2) {
            return "00" + temp;
        } else if (len == 3) {
            return "0" + temp;
        }
        return temp;
    }

    /**
     * falsePhase is used unless it is 0, then truePhase; the number is padded to five digits, e.g.
     * falsePhase 0 and truePhase 37 give 第00037期, and 123456 stays 第123456期.
     */
    public String getPhase() {
        String n = String.valueOf(getFalsePhase());
        if (TextUtils.isEmpty(n) || n.equals("0")) {
            n = String.valueOf(getTruePhase());
        }
        if (TextUtils.isEmpty(n)) {
            return "";
        }

        if (n.length() >= 5) {
            return "第" + n + "期";
        }

        int len = n.length();
        if (len == 1) {
            n = "0000" + n;
        } else if (len == 2) {
            n = "000" + n;
        } else if (len == 3) {
            n = "00" + n;
        } else if (len == 4) {
            n = "0" + n;
        }

        return "第" + n + "期";
    }

}
