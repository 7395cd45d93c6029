/*
 * Serves both as the invoice data and as the way to fetch it. orderInvoice sends the current
 * user's id and an order id through OrderService and passes the resulting bean, or the error text,
 * to an IOrderInvoice callback. The setters cover the fields a user fills in: type, jzType, buyer
 * name and tax number, phone, email and amount. invoiceStatus, logisticsCompany and wayBillNumber
 * can only be read.
 */
package com.alvatix.brilliancead.model;

import android.content.Context;
import com.alvatix.brilliancead.api.service.OrderService;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import java.io.Serializable;

// An order's invoice as the server returns it (or as the user fills it in to be issued later).
public class InvoiceOrderBean implements Serializable {
    private int fpType;
    private String jzType;
    private String buyerName;
    private String buyerTaxno;
    private String phone;
    private String email;
    private double amount;
    private int invoiceStatus;
    private String logisticsCompany;
    private String wayBillNumber;

    /** Asks the server for the invoice of an order; success gets the bean, or null when none. */
    public static void orderInvoice(Context context, long orderId, final IOrderInvoice callback) {
        // UserManager.getUserId() is read when the call is made, so the request goes out for
        // whoever is signed in at that moment.
        new OrderService().orderInvoice(UserManager.getUserId(), orderId, new RxSubscriber<InvoiceOrderBean>(context) {
            @Override
            public void getNext(InvoiceOrderBean result) {
                // The result arrives typed as InvoiceOrderBean, but IOrderInvoice.success takes
                // Object, so the caller has to cast it back.
                callback.success(result);
            }

            @Override
            public void getError(String error) {
                // An error reaches the caller as a plain message string; no bean is delivered on
                // this path.
                callback.fail(error);
            }
        });
    }

    public int getFpType() {
        return fpType;
    }

    public String getJzType() {
        return jzType;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxno() {
        return buyerTaxno;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setFpType(int fpType) {
        this.fpType = fpType;
    }

    public void setJzType(String jzType) {
        this.jzType = jzType;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxno(String buyerTaxno) {
        this.buyerTaxno = buyerTaxno;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getWayBillNumber() {
        return wayBillNumber;
    }

    /**
     * The callback of orderInvoice: success is reached from getNext and fail from getError.
     */
    public interface IOrderInvoice {
        void success(Object result);

        void fail(String message);
    }
}
