/*
 * Holds one invoice record as plain fields with accessor pairs: an electronic-invoice string, an
 * amount, record and shop ids, a buyer name, a commit time and three status codes. Every numeric
 * field is a primitive, so any field never set reads 0 rather than null.
 */
package com.alvatix.brilliancead.model.finance;

public class InvoiceModel {

    /**
     * elecInvoice : https://www.baidu.com/
     * amount : 1600.0
     * invoiceRecordId : 1334242487110680577
     * shopId : 1325267069169491969
     * buyerName : 测试数据
     * commitTime : 1590630528000
     * fpType : 1
     * invoiceStatus : 0
     * isPay : 0//0待发布，1待支付，2已支付
     */

    private String elecInvoice;
    private double amount;
    /**
     * Ids are long, not double: a 19-digit id like the sample record id fits in a long but would
     * lose its last digits as a double.
     */
    private long invoiceRecordId;
    private long shopId;
    private String buyerName;
    private long commitTime;
    private int fpType;// fpType	 票种 4销售 5采购
    private int invoiceStatus; //invoiceStatus	否	 发票状态 0待审核 1已确认 2已拒绝-可重新申请
    /**
     * An unset isPay reads 0, the first state in the list above.
     */
    private int isPay;//0待发布，1带支付，2已支付

    
    public long getCommitTime() { return commitTime; }

    public void setCommitTime(long commitTime) { this.commitTime = commitTime; }

    public int getInvoiceStatus() { return invoiceStatus; }

    public void setInvoiceStatus(int invoiceStatus) { this.invoiceStatus = invoiceStatus; }

    public long getInvoiceRecordId() { return invoiceRecordId; }

    public void setInvoiceRecordId(long invoiceRecordId) { this.invoiceRecordId = invoiceRecordId; }

    public long getShopId() { return shopId; }

    public void setShopId(long shopId) { this.shopId = shopId; }

    public double getAmount() { return amount; }

    public void setAmount(double amount) { this.amount = amount; }

    public String getBuyerName() { return buyerName; }

    public void setBuyerName(String buyerName) { this.buyerName = buyerName; }

    public int getFpType() { return fpType; }

    public void setFpType(int fpType) { this.fpType = fpType; }

    public int getIsPay() { return isPay; }

    public void setIsPay(int isPay) { this.isPay = isPay; }

    public String getElecInvoice() { return elecInvoice; }

    public void setElecInvoice(String elecInvoice) { this.elecInvoice = elecInvoice; }
}
