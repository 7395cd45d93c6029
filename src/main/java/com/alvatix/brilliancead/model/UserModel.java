/*
 * Holds one user's account record as private fields, each with a getter and a setter: profile and
 * identity, two passwords, review and blacklist status, ranking totals and a token. It implements
 * Serializable, so a whole record can be written out and read back. toString builds a one-line
 * dump in which both passwords, the ID number and the phone are masked. The four primitive int
 * fields read 0 when never set, and every other field reads null.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户对象
 */
public class UserModel implements Serializable {
	
	/**
	 * Fixed at 1 so that serialized records still match this class after its fields change;
	 * altering it makes data serialized earlier fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Has no comment and is left out of toString, so the dump never shows it; inside this class it
	 * is touched only by its two accessors.
	 */
	private String  sbljToken;
	/** （15） 用户id */
	private Long userId;
	/** （8） 用户类型 1个人用户，2商家用户 */
	private Byte userOrShop;
	/** （15） 父用户id */
	private Long parentUserId;
	/** （50） 密码 */
	private String userPwd;
	/** （50） 昵称 */
	private String nickName;
	/** （30） 头像 */
	private String logo;
	/** （5） 0：男；1：女 */
	private int gender;
	/** （150） 自己的二维码 */
	private String userQrcode;
	/** （11） 注册时间 */
	private Long registerTime;
	/** （30） 支付密码 */
	private String paypwd;
	/** （4） 是否机构认证：0否；1是 */
	private int authentication;
	/** （11） 认证时间 */
	private Long authenticateTime;

	/** （11） 创建时间 */
	private Long createTime;
	/** （11） 是否拉黑 ：1：是；2：否 */
	private Byte cutOff;
	/** （11） 拉黑时间 */
	private Long cutOffTime;
	/** （8） 用户等级 0普通用户（正常是0） */
	private int userLevel;
	/** （1） 0表示非root 1表示root */
	private Byte userRoot;

	/** （150） 中智公司id */
	private String idZ;
	/** （1500） 中智人信 */
	private String idF;
	/** （50） 身份证id */
	private String idNo;
	/** (11) 机构注册默认1, 还没机构注册就默认2 */
	private Byte checkStatus;
	/** (11) 审核通过时间 */
	private Long checkPassTime;
	/** 审核人id */
	private Integer auditorId;
	/** （11） 电话 */
	private Long phone;
	/** （150） 推荐人身份：0或null为无身份（剪头），1金牌（五星），2银牌（四星） */
	private Byte referrerIdentity;
	/** （25） 姓名 */
	private String realName;
	/** 累计消费排行榜 */
	private BigDecimal consumeSum;
	/** 累计可转化支付券 */
	private BigDecimal sumConsumTicket;
	/** （1） 网络安全 0未认证1认证 */
	private Byte enoughFansV0;
	/** （11） 存经编号 */
	private Long fId;
	/** 审核未通过原因 */
	private String checkDetail;
	/** 注册激活的类型 */
	private int registerActiveType;

	public String getSbljToken() {
		return sbljToken;
	}

	public void setSbljToken(String sbljToken) {
		this.sbljToken = sbljToken;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Byte getUserOrShop() {
		return userOrShop;
	}

	public void setUserOrShop(Byte userOrShop) {
		this.userOrShop = userOrShop;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	/**
	 * Returns the stored value exactly as given; toString prints only ****** in its place.
	 */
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

	/**
	 * gender is a primitive int, so a record whose gender was never set reads 0, which is the code
	 * the field comment gives for male.
	 */
	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getUserQrcode() {
		return userQrcode;
	}

	public void setUserQrcode(String userQrcode) {
		this.userQrcode = userQrcode;
	}

	public Long getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(Long registerTime) {
		this.registerTime = registerTime;
	}

	public String getPaypwd() {
		return paypwd;
	}

	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}

	/**
	 * An unset value reads 0, which under the field comment means not authenticated.
	 */
	public int getAuthentication() {
		return authentication;
	}

	public void setAuthentication(int authentication) {
		this.authentication = authentication;
	}

	public Long getAuthenticateTime() {
		return authenticateTime;
	}

	public void setAuthenticateTime(Long authenticateTime) {
		this.authenticateTime = authenticateTime;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	/**
	 * cutOff uses 1 for blacklisted and 2 for not, so a null or 0 matches neither; compare against
	 * 1 or 2 explicitly.
	 */
	public Byte getCutOff() {
		return cutOff;
	}

	public void setCutOff(Byte cutOff) {
		this.cutOff = cutOff;
	}

	public Long getCutOffTime() {
		return cutOffTime;
	}

	public void setCutOffTime(Long cutOffTime) {
		this.cutOffTime = cutOffTime;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public Byte getUserRoot() {
		return userRoot;
	}

	public void setUserRoot(Byte userRoot) {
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

	public Long getCheckPassTime() {
		return checkPassTime;
	}

	public void setCheckPassTime(Long checkPassTime) {
		this.checkPassTime = checkPassTime;
	}

	/**
	 * checkStatus is a boxed Byte, so it stays null until set; the field comment gives 1 and 2 as
	 * its values.
	 */
	public Byte getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Byte checkStatus) {
		this.checkStatus = checkStatus;
	}

	public Integer getAuditorId() {
		return auditorId;
	}

	public void setAuditorId(Integer auditorId) {
		this.auditorId = auditorId;
	}

	/**
	 * phone is stored as a Long, so it holds digits only; toString masks it whenever it is
	 * non-null.
	 */
	public Long getPhone() {
		return phone;
	}

	public void setPhone(Long phone) {
		this.phone = phone;
	}

	public Byte getReferrerIdentity() {
		return referrerIdentity;
	}

	public void setReferrerIdentity(Byte referrerIdentity) {
		this.referrerIdentity = referrerIdentity;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * Both totals are BigDecimal, so amounts keep exact decimal digits; each stays null until set.
	 */
	public BigDecimal getConsumeSum() {
		return consumeSum;
	}

	public void setConsumeSum(BigDecimal consumeSum) {
		this.consumeSum = consumeSum;
	}

	public BigDecimal getSumConsumTicket() {
		return sumConsumTicket;
	}

	public void setSumConsumTicket(BigDecimal sumConsumTicket) {
		this.sumConsumTicket = sumConsumTicket;
	}

	public Byte getEnoughFansV0() {
		return enoughFansV0;
	}

	public void setEnoughFansV0(Byte enoughFansV0) {
		this.enoughFansV0 = enoughFansV0;
	}

	public Long getfId() {
		return fId;
	}

	public void setfId(Long fId) {
		this.fId = fId;
	}

	public String getCheckDetail() {
		return checkDetail;
	}

	public void setCheckDetail(String checkDetail) {
		this.checkDetail = checkDetail;
	}

	/**
	 * Like gender, this is a primitive int, so an unset value reads 0; no list of values is given
	 * for it here.
	 */
	public int getRegisterActiveType() {
		return registerActiveType;
	}

	public void setRegisterActiveType(int registerActiveType) {
		this.registerActiveType = registerActiveType;
	}

	/**
	 * Overrides Object.toString. hashCode is not overridden in this class, so the Hash part is
	 * Object's identity hash and differs between two records whose fields are equal.
	 */
	@Override
	public String toString() {
		// Masked fields print the literal ****** when set and null when unset, e.g. userPwd=******
		// or phone=null, so the output shows only whether they are present; every other field
		// prints its value, and serialVersionUID appears as 1.
		return getClass().getSimpleName() + " [Hash = " + hashCode() +
				", userId=" + userId +
				", userOrShop=" + userOrShop +
				", parentUserId=" + parentUserId +
				", userPwd=" + (userPwd == null ? null : "******") +
				", nickName=" + nickName +
				", registerActiveType" + registerActiveType +
				", logo=" + logo +
				", gender=" + gender +
				", userQrcode=" + userQrcode +
				", registerTime=" + registerTime +
				", paypwd=" + (paypwd == null ? null : "******") +
				", authentication=" + authentication +
				", authenticateTime=" + authenticateTime +
				", createTime=" + createTime +
				", cutOff=" + cutOff +
				", cutOffTime=" + cutOffTime +
				", userLevel=" + userLevel +
				", userRoot=" + userRoot +
				", idZ=" + idZ +
				", idF=" + idF +
				", idNo=" + (idNo == null ? null : "******") +
				", checkPassTime=" + checkPassTime +
				", checkStatus=" + checkStatus +
				", auditorId=" + auditorId +
				", phone=" + (phone == null ? null : "******") +
				", referrerIdentity=" + referrerIdentity +
				", realName=" + realName +
				", consumeSum=" + consumeSum +
				", sumConsumTicket=" + sumConsumTicket +
				", enoughFansV0=" + enoughFansV0 +
				", fId=" + fId +
				", checkDetail=" + checkDetail +
				", serialVersionUID=" + serialVersionUID +
				"]";
	}
}
