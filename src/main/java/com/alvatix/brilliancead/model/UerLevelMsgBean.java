/*
 * Holds a user's level and spending figures with plain accessors and no logic. Unlike several
 * other models here, it is not Serializable.
 */
package com.alvatix.brilliancead.model;

public class UerLevelMsgBean {

    /**
     * totalPaymentSum : 0
     * upFourConsume : 0
     * upOneConsume : 0
     * upThreeConsume : 0
     * upTwoConsume : 0
     * userId : 3
     * userLevel : 0
     */

    private double totalPaymentSum;
    /**
     * The four upgrade figures are separate doubles, and no rule here ties them to userLevel or to
     * totalPaymentSum; the sample shows all of them as 0.
     */
    private double upFourConsume;
    private double upOneConsume;
    private double upThreeConsume;
    private double upTwoConsume;
    /**
     * userId is int here while RegisterModel holds it as long, so moving an ID from there to here
     * needs a narrowing cast.
     */
    private int userId;
    private int userLevel;
    /**
     * logo is absent from the sample in the doc comment; unless set, it stays null.
     */
    private String logo;

    public double getTotalPaymentSum() {
        return totalPaymentSum;
    }

    public void setTotalPaymentSum(double totalPaymentSum) {
        this.totalPaymentSum = totalPaymentSum;
    }

    public double getUpFourConsume() {
        return upFourConsume;
    }

    public void setUpFourConsume(double upFourConsume) {
        this.upFourConsume = upFourConsume;
    }

    public double getUpOneConsume() {
        return upOneConsume;
    }

    public void setUpOneConsume(double upOneConsume) {
        this.upOneConsume = upOneConsume;
    }

    public double getUpThreeConsume() {
        return upThreeConsume;
    }

    public void setUpThreeConsume(double upThreeConsume) {
        this.upThreeConsume = upThreeConsume;
    }

    public double getUpTwoConsume() {
        return upTwoConsume;
    }

    public void setUpTwoConsume(double upTwoConsume) {
        this.upTwoConsume = upTwoConsume;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
