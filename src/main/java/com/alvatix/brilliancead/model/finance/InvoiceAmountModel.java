/*
 * Holds three doubles for an invoice amount: an interval in days, a tax rate and a summed amount.
 * Each has a plain accessor pair and reads 0.0 until set.
 */
package com.alvatix.brilliancead.model.finance;

public class InvoiceAmountModel {
    /**
     * 间隔天数
     */
    private double distance;

    /**
     * 发票税率：q6%;q10%
     */
    private double invoiceTaxRate;

    /**
     * 发票金额
     */
    private double invoiceAmountSum;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Returns the rate exactly as stored; nothing here converts it to or from percent form.
     */
    public double getInvoiceTaxRate() {
        return invoiceTaxRate;
    }

    public void setInvoiceTaxRate(double invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
    }

    public double getInvoiceAmountSum() {
        return invoiceAmountSum;
    }

    public void setInvoiceAmountSum(double invoiceAmountSum) {
        this.invoiceAmountSum = invoiceAmountSum;
    }
}
