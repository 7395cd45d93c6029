/*
 * Message holder for one InvoiceOrderBean; the bean stays null until setBean stores it, and
 * getBean returns that same reference.
 */
package com.alvatix.brilliancead.model.msg;

import com.alvatix.brilliancead.model.InvoiceOrderBean;

public class ComplementInvoicingMsg {
    private InvoiceOrderBean bean;

    public InvoiceOrderBean getBean() {
        return bean;
    }

    public void setBean(InvoiceOrderBean bean) {
        this.bean = bean;
    }
}
