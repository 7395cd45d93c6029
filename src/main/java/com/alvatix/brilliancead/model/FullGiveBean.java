/*
 * Serializable data holder for one full-purchase gift rule that can be sorted. It implements
 * Comparable by minPayMoney, so Collections.sort on a list of these puts the lowest payment
 * threshold first. The other fields are stored and returned without checks.
 */
package com.alvatix.brilliancead.model;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 满礼详情
 */

public class FullGiveBean implements Serializable ,Comparable<FullGiveBean>{
    private double fullGiftPayMoney;
    private int recordId;
    private double minPayMoney;
    private int givingType;//礼品类型 1代金券 2电子抵用券（店铺） 3电子抵用券（平台）
    private double givingNumber;
    private long updateTime;
    private long createTime;
    private int cutOff;

    public double getFullGiftPayMoney() {
        return fullGiftPayMoney;
    }

    public void setFullGiftPayMoney(double fullGiftPayMoney) {
        this.fullGiftPayMoney = fullGiftPayMoney;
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

    @Override
    public int compareTo(@NonNull  FullGiveBean fullGiveBean) {
        // Double.compare gives ascending order: minPayMoney 50 against 100 returns a negative
        // value. Equal thresholds return 0, and Collections.sort keeps such beans in their input
        // order because it is stable.
        return Double.compare(this.getMinPayMoney(), fullGiveBean.getMinPayMoney());
    }
}
