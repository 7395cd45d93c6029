/*
 * Serializable data holder for one full-purchase gift option tied to a cart amount. It carries its
 * own giving type and amount plus a list of FullGiftDataBean entries, each with a type and amount.
 * Getters and setters only store and return values, and no field is computed from another.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

/**
 * 满礼赠品
 */

public class FullGiftBean implements Serializable {
    /**
     * Fixed at 1L, so serialized forms still load after compatible field changes, with any new
     * fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    private boolean isSelect;//是否是当前选择的
    /**
     * Not compared with minPayMoney here; isObtain is a separate stored flag, not derived from the
     * two amounts.
     */
    private double payMoney;//购物车满足的条件
    private int recordId;
    private double minPayMoney;
    private int givingType;//礼品类型 1代金券 2电子抵用券（店铺） 3电子抵用券（平台）
    private double givingNumber;
    private long updateTime;
    private long createTime;
    private int cutOff;
    private boolean isObtain;//是否能领取满礼
    /**
     * Serializing the bean requires the list implementation set here to be serializable as well.
     */
    private List<FullGiftDataBean> fullGiftDataBeans;

    /**
     * The setter drops the is prefix: setSelect writes the isSelect field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public double getMinPayMoney() {
        return minPayMoney;
    }

    public void setMinPayMoney(double minPayMoney) {
        this.minPayMoney = minPayMoney;
    }

    public int getGivingType() {
        return givingType;
    }

    public void setGivingType(int givingType) {
        this.givingType = givingType;
    }

    public double getGivingNumber() {
        return givingNumber;
    }

    public void setGivingNumber(double givingNumber) {
        this.givingNumber = givingNumber;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }


    public boolean isObtain() {
        return isObtain;
    }

    public void setObtain(boolean obtain) {
        isObtain = obtain;
    }

    public List<FullGiftDataBean> getFullGiftDataBeans() {
        return fullGiftDataBeans;
    }

    public void setFullGiftDataBeans(List<FullGiftDataBean> fullGiftDataBeans) {
        this.fullGiftDataBeans = fullGiftDataBeans;
    }

    /**
     * A static nested class, so entries are created without an outer FullGiftBean and hold no
     * reference to one.
     */
    public static class FullGiftDataBean implements Serializable {
        private int givingType;
        private double givingNumber;

        public int getGivingType() {
            return givingType;
        }

        public void setGivingType(int givingType) {
            this.givingType = givingType;
        }

        public double getGivingNumber() {
            return givingNumber;
        }

        public void setGivingNumber(double givingNumber) {
            this.givingNumber = givingNumber;
        }
    }

}
