/*
 * Holds one refund's order details and a list of progress entries. Through getMoneyStr it turns
 * the pay method, paid amount, offset mode and offset amount into a single display string. That
 * method reads only fields already set, so the setters for realPayMoney, payMethod, offsetFigure
 * and offsetMode must run before it is called; unset fields stay 0 and yield an empty string. The
 * class and its nested entry type implement Serializable.
 */
package com.alvatix.brilliancead.model;

import android.text.TextUtils;

import com.alvatix.brilliancead.utils.MathUtils;

import java.io.Serializable;
import java.util.List;

public class RefundDetailBean implements Serializable {

    private int orderId;
    private String orderNumber;
    private double realPayMoney;
    private double offsetFigure;
    /**
     * A code read by getMoneyStr. Only values 1 to 9 produce a pay label; any other value leaves
     * the pay part empty.
     */
    private int payMethod;
    /**
     * A code read by getMoneyStr; only values 1 to 3 produce an offset label.
     */
    private int offsetMode;
    private double commodityTotalFigure;
    private String refundReason;
    private String refundMessage;
    private List<DetailVoListBean> detailVoList;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public double getOffsetFigure() {
        return offsetFigure;
    }

    public void setOffsetFigure(double offsetFigure) {
        this.offsetFigure = offsetFigure;
    }

    /**
     * Describes the paid amount by pay method, followed by the offset amount by offset mode.
     */
    public String getMoneyStr(String tag) {
        // Starts empty so that the TextUtils.isEmpty check below can tell whether a pay part was
        // written before adding the separator.
        String payStr = "";
        // A zero or negative paid amount skips the pay label entirely, whatever payMethod holds.
        if (realPayMoney > 0) {
            if (payMethod == 1) {
                payStr = "支付宝¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 2) {
                payStr = "微信¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 3) {
                payStr = "银行卡¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 4) {
                payStr = "钱包¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 5) {
                payStr = "货款¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 6) {
                payStr = "佣金¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 7) {
                payStr = "白条¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 8) {
                payStr = "红包¥" + MathUtils.formatDoubleToInt(realPayMoney);
            } else if (payMethod == 9) {
                payStr = "换购券¥" + MathUtils.formatDoubleToInt(realPayMoney);
            }
        }
        // For example, payMethod 2 with realPayMoney 30.0, plus offsetMode 1 with offsetFigure
        // 5.0, gives the code-2 label and the MathUtils form of 30.0, then " ,", then the code-1
        // offset label and the MathUtils form of 5.0.
        if (offsetFigure > 0) {
            // With realPayMoney 0 the pay part is empty, so the offset text is returned without a
            // leading separator.
            if (!TextUtils.isEmpty(payStr)) {
                payStr += " ,";
            }
            if (offsetMode == 1) {
                payStr += "红包" + MathUtils.formatDoubleToInt(offsetFigure);

            } else if (offsetMode == 2) {
                payStr += "购物券" + MathUtils.formatDoubleToInt(offsetFigure);
            } else if (offsetMode == 3) {
                payStr += "代金券" + MathUtils.formatDoubleToInt(offsetFigure);
            }
        }
        // Returns an empty string, never null, when neither part applies.
        return payStr;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public void setCommodityTotalFigure(double commodityTotalFigure) {
        this.commodityTotalFigure = commodityTotalFigure;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
    }

    public List<DetailVoListBean> getDetailVoList() {
        return detailVoList;
    }

    public void setDetailVoList(List<DetailVoListBean> detailVoList) {
        this.detailVoList = detailVoList;
    }

    /**
     * One progress entry; nothing here sorts the list by time or restricts the status values.
     */
    public static class DetailVoListBean implements Serializable {

        private long time;
        private int status;
        private String failureReason;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(String failureReason) {
            this.failureReason = failureReason;
        }
    }
}
