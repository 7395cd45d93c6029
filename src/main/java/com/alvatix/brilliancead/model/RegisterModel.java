/*
 * Holds one account registration record as a serializable set of plain fields, each with a getter
 * and a setter and no logic, so any checking or conversion happens in the code that fills or reads
 * it. Personal and shop sign-ups share this one shape and are told apart by userOrShop; a shop
 * record also carries shopId. Every numeric field is a primitive, so a new object reads as 0
 * everywhere. By the codes noted on the fields, that means a personal account, unknown gender, no
 * identity check and online signing allowed.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

public class RegisterModel  implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable after fields are added or removed. When
     * reading, a field absent from the stream keeps its default of 0 or null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Held as long, while parentUserId and auditorId are int, so copying a user ID into either of
     * those needs an explicit narrowing cast, which drops the high bits of values above
     * Integer.MAX_VALUE.
     */
    private long userId;                //自动编号id
    private long shopId;                //店铺ID
    private int userOrShop;                //0是个人开户，1是店铺（企业）开户注册
    private int parentUserId;           //推荐人ID ，一级代理ID
    private String userPwd;             //用户密码
    private String nickName;             //用户昵称，店铺名称
    private String logo;                //头像路径
    private int gender;                //用户性别：0未知，1男，2女
    /**
     * No unit is stated in this class for either time value, and nothing here keeps registerTime
     * and createTime in step.
     */
    private long registerTime;          //注册时间
    private String paypwd;               //交易密码
    private int authentication;          //是否实名认证：0没有，1初级认证，2通过
    private long createTime;            //创建时间
    /**
     * With the default of 0, a new record allows online signing until something sets it to 1.
     */
    private int cutOff;                 //字段：网签是否停用 0的时候可以网签  1的时候不可网签
    private int userLevel;          //注册用户等级
    private int userRoot;           //注册用户权限
    private String idZ;                //身份证正面
    private String idF;                //身份证反面
    private String idNo;              //身份证号码
    private int auditorId;               //授权代理ID
    /**
     * Stored as a number, so only digits survive; a leading zero or a plus sign cannot be kept.
     */
    private long phone;                 //手机号码
    private int referrerIdentity;      //推荐人身份：0为普通用户，1为分销商
    /**
     * Both running totals are doubles, so sums built by repeated adding can carry binary rounding,
     * for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double consumeSum; //累计消费总和（包括消费优惠券、提货券、消费商自己的以及购买商品产生的返佣）
    private double sumConsumTicket; //累计消费优惠券总额（包括升级赠送的）
    /**
     * Holds a count that was already worked out elsewhere; nothing in this class recomputes it
     * from any other field.
     */
    private int enoughFansV0;//满足升0的粉丝数；算好的实际粉丝数

    public long  getUserId() {
        return userId;
    }

    public void setUserId(long  userId) {
        this.userId = userId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getUserOrShop() {
        return userOrShop;
    }

    public void setUserOrShop(int userOrShop) {
        this.userOrShop = userOrShop;
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long  getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long  registerTime) {
        this.registerTime = registerTime;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public long  getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long  createTime) {
        this.createTime = createTime;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserRoot() {
        return userRoot;
    }

    public void setUserRoot(int userRoot) {
        this.userRoot = userRoot;
    }

    public String getIdZ() {
        return idZ;
    }

    public void setIdZ(String idZ) {
        this.idZ = idZ;
    }

    public String getIdF() {
        return idF;
    }

    public void setIdF(String idF) {
        this.idF = idF;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public int getReferrerIdentity() {
        return referrerIdentity;
    }

    public void setReferrerIdentity(int referrerIdentity) {
        this.referrerIdentity = referrerIdentity;
    }

    public double getConsumeSum() {
        return consumeSum;
    }

    public void setConsumeSum(double consumeSum) {
        this.consumeSum = consumeSum;
    }

    public double getSumConsumTicket() {
        return sumConsumTicket;
    }

    public void setSumConsumTicket(double sumConsumTicket) {
        this.sumConsumTicket = sumConsumTicket;
    }

    public int getEnoughFansV0() {
        return enoughFansV0;
    }

    public void setEnoughFansV0(int enoughFansV0) {
        this.enoughFansV0 = enoughFansV0;
    }
}
