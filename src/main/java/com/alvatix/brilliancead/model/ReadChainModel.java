/*
 * Holds one record of share, price and quota figures as plain fields with getters and setters,
 * with no computation or checks. It does not implement Serializable.
 */
package com.alvatix.brilliancead.model;

public class ReadChainModel {

    /**
     * A boxed Long, so unlike the double fields it defaults to null, and assigning an unset getter
     * result to a primitive long throws NullPointerException. The same holds for priceUs and
     * lastShare.
     */
    private Long shareId;
    private String shareName;
    /**
     * Kept as a String even though shareId is numeric, so any numeric use needs parsing by the
     * caller.
     */
    private String shareNum;
    private String company;
    /**
     * The accessors share this exact spelling, so code that matches data to this field by name
     * depends on it.
     */
    private double shareAccout;
    private String shareDesc;
    private String shareUrl;
    /**
     * A whole-number Long, while priceRmb below is a double, so the two prices keep different
     * precision and nothing here converts between them.
     */
    private Long priceUs;
    private double priceRmb;
    private double shareSell;
    private Long lastShare;
    /**
     * A primitive boolean read through isCutOff, so it is false when never set.
     */
    private boolean cutOff;
    private double quota;
    private double round;
    private double commissionCharges;
    private double whatis;

    public Long getShareId() {
        return shareId;
    }

    public void setShareId(Long shareId) {
        this.shareId = shareId;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Long getPriceUs() {
        return priceUs;
    }

    public void setPriceUs(Long priceUs) {
        this.priceUs = priceUs;
    }

    public double getPriceRmb() {
        return priceRmb;
    }

    public void setPriceRmb(double priceRmb) {
        this.priceRmb = priceRmb;
    }

    public double getShareAccout() {
        return shareAccout;
    }

    public void setShareAccout(double shareAccout) {
        this.shareAccout = shareAccout;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public double getShareSell() {
        return shareSell;
    }

    public void setShareSell(double shareSell) {
        this.shareSell = shareSell;
    }

    public Long getLastShare() {
        return lastShare;
    }

    public void setLastShare(Long lastShare) {
        this.lastShare = lastShare;
    }

    public boolean isCutOff() {
        return cutOff;
    }

    public void setCutOff(boolean cutOff) {
        this.cutOff = cutOff;
    }

    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public double getRound() {
        return round;
    }

    public void setRound(double round) {
        this.round = round;
    }

    public double getCommissionCharges() {
        return commissionCharges;
    }

    public void setCommissionCharges(double commissionCharges) {
        this.commissionCharges = commissionCharges;
    }

    public double getWhatis() {
        return whatis;
    }

    public void setWhatis(double whatis) {
        this.whatis = whatis;
    }
}
