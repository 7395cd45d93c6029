/*
 * Built through setters: one userId for the whole batch and a list of DataBean entries. Each entry
 * names an order, the shop that draws the invoice, the submitter, the amount and the buyer's
 * invoice details. Apart from getList nothing is read back, so the object exists to be filled here
 * and sent as the request.
 */
package com.alvatix.brilliancead.api.body;

import java.io.Serializable;
import java.util.List;

// Request body for submitting one personal invoice per shop order of a purchase.
public class BatchCommitPersonalInvoiceBody implements Serializable {
    /**
     * Boxed, so it stays null until setUserId is called.
     */
    private Long userId;
    /**
     * Null until setList; getList hands back this same list object, so entries can be appended
     * after setList.
     */
    private List<DataBean> list;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        private long drawerShopId;
        /**
         * Boxed, unlike drawerShopId, so it can be left null when no submitter id is set.
         */
        private Long commitId;
        private int commitUserType;
        private double amount;
        private int fpType;
        private String buyerName;
        private String buyerTaxno;
        private String phone;
        private String email;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setDrawerShopId(long drawerShopId) {
            this.drawerShopId = drawerShopId;
        }

        public void setCommitId(Long commitId) {
            this.commitId = commitId;
        }

        public void setCommitUserType(int commitUserType) {
            this.commitUserType = commitUserType;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setFpType(int fpType) {
            this.fpType = fpType;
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
    }
}
