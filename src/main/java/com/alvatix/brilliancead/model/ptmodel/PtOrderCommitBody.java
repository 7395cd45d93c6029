/*
 * Holds an order request as a three-level tree of plain mutable beans. The outer object carries
 * buyer, address and order-kind values. Each ShopOrderFormListBean groups one shop's comment, mail
 * fee and total, and each OrderProductFormListBean under it names a product, its group activity
 * and SKU, a count and prices. Nothing here computes or checks anything: callers fill the tree
 * through setters, and until then every numeric field reads as 0 and every list or string as null.
 */
package com.alvatix.brilliancead.model.ptmodel;

import java.util.List;

/**
 * @describe:拼团下单model
 */
public class PtOrderCommitBody {

    private long addressId;
    private long buyerId;
    private int buyerType;
    private int orderSource;
    private int orderType;
    /**
     * Stays null until setShopOrderFormList is called, so code that iterates the result of
     * getShopOrderFormList has to handle that case.
     */
    private List<ShopOrderFormListBean> shopOrderFormList;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public int getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(int buyerType) {
        this.buyerType = buyerType;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<ShopOrderFormListBean> getShopOrderFormList() {
        return shopOrderFormList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list, or to the one
     * the getter returns, show up in this body.
     */
    public void setShopOrderFormList(List<ShopOrderFormListBean> shopOrderFormList) {
        this.shopOrderFormList = shopOrderFormList;
    }

    public static class ShopOrderFormListBean {

        private String leaveComment;
        private double mailFee;
        private long shopId;
        /**
         * Set independently of mailFee and of the product entries. No code here adds them up, so a
         * value such as 30.0 stays as given even if the products sum to something else.
         */
        private double totalMoney;
        private List<OrderProductFormListBean> orderProductFormList;

        public String getLeaveComment() {
            return leaveComment;
        }

        public void setLeaveComment(String leaveComment) {
            this.leaveComment = leaveComment;
        }

        public double getMailFee() {
            return mailFee;
        }

        public void setMailFee(double mailFee) {
            this.mailFee = mailFee;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<OrderProductFormListBean> getOrderProductFormList() {
            return orderProductFormList;
        }

        public void setOrderProductFormList(List<OrderProductFormListBean> orderProductFormList) {
            this.orderProductFormList = orderProductFormList;
        }

        public static class OrderProductFormListBean {

            /**
             * Quantity of this product. It reads as 0 when never set, and nothing here rejects
             * zero or negative values.
             */
            private int count;
            private double experiencePrice;
            private long groupActivityId;
            private double groupPrice;
            /**
             * Ids are long here, while PtSkuModel in the same package holds productId and
             * groupSkuId as int. Int values copied in from that model widen implicitly without
             * loss.
             */
            private long groupSkuId;
            private long productId;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getExperiencePrice() {
                return experiencePrice;
            }

            public void setExperiencePrice(double experiencePrice) {
                this.experiencePrice = experiencePrice;
            }

            public long getGroupActivityId() {
                return groupActivityId;
            }

            public void setGroupActivityId(long groupActivityId) {
                this.groupActivityId = groupActivityId;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(double groupPrice) {
                this.groupPrice = groupPrice;
            }

            public long getGroupSkuId() {
                return groupSkuId;
            }

            public void setGroupSkuId(long groupSkuId) {
                this.groupSkuId = groupSkuId;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }
        }
    }
}
