/*
 * Plain data holder for one notice: id, title, content, text path, level, buyer/seller and pop-up
 * values, creation and update times, creator, blocked flag with its deadline, and an image url.
 * Every field has a getter and a setter that copy the value unchanged, and the class has no other
 * logic.
 */
package com.alvatix.brilliancead.model;

public class AnnoModel {
    //公告id
    private Integer noticeId;
    // 公告标题
    private String noticeTitle;
    // 公告内容
    private String noticeContent;
    // 公告txt路径
    private String noticeContentTxt;
    // 公告等级
    private int level;
    /**
     * Kept as a bare int; no code here gives its values any meaning.
     */
    private int buyerSeller;
    private int noticePopUp;
    // 公告创建时间
    private long createTime;
    // 创建人id
    private int createPeopleId;
    // 最后修改时间
    private long updateTime;
    // 是否屏蔽
    private int cutOf;
    // 屏蔽截至时间
    private Long cutOfTime;
    private String imageUrl;

    /**
     * noticeId is a boxed Integer and stays null until it is set, so assigning the result to an
     * int throws NullPointerException in that case.
     */
    public Integer getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeContentTxt() {
        return noticeContentTxt;
    }

    public void setNoticeContentTxt(String noticeContentTxt) {
        this.noticeContentTxt = noticeContentTxt;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBuyerSeller() {
        return buyerSeller;
    }

    public void setBuyerSeller(int buyerSeller) {
        this.buyerSeller = buyerSeller;
    }

    public int getNoticePopUp() {
        return noticePopUp;
    }

    public void setNoticePopUp(int noticePopUp) {
        this.noticePopUp = noticePopUp;
    }

    /**
     * createTime and updateTime are primitive longs and read as 0 when they were never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreatePeopleId() {
        return createPeopleId;
    }

    public void setCreatePeopleId(int createPeopleId) {
        this.createPeopleId = createPeopleId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCutOf() {
        return cutOf;
    }

    public void setCutOf(int cutOf) {
        this.cutOf = cutOf;
    }

    /**
     * Unlike the other times, cutOfTime is a boxed Long, so it can be null and must be checked
     * before unboxing.
     */
    public Long getCutOfTime() {
        return cutOfTime;
    }

    public void setCutOfTime(Long cutOfTime) {
        this.cutOfTime = cutOfTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
