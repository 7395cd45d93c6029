/*
 * Serializable record of one order: amounts, ids, timestamps, shop and owner details, and three
 * nested types for purchased lines, reward amounts and shipment tracking. Every member is a plain
 * field with a getter and setter, and nothing is computed, validated or cross-checked, so amounts
 * such as realPayMoney are kept exactly as set. Until set, numeric fields read 0, hasReminded
 * reads false, and object fields read null. MyConsumerOrderProductVosBean and LogisticsBean are
 * static nested classes, while RewardsBean is an inner class tied to an enclosing order. Java
 * serialization of an order also writes its product list, rewards and logistics, so every object
 * they hold must be serializable too.
 */
package com.alvatix.brilliancead.model.ordermodel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping fields changes it, and orders serialized earlier can then no longer be read.
 */
public class OrderItemModel  implements Serializable {

    /**
     * orderId : 1000000122
     * shopId : 2
     * commodityTotalFigure : 200.0
     * realPayMoney : 199.9
     * mailFee : 0.1
     * orderType : 1
     * shopRealGetMoney : 190.6
     * createTime : 1534559484000
     * payTime : 0
     * deliverTime : 0
     * strikeBargainTime : 1535182284000
     * getCommodityMethod : 0
     * logisticsCompany : 申通
     * orderState : 10
     * myConsumerOrderProductVos
     * rewards :
     * discountAmount : 0.0
     * offsetMode : 1
     */

    private int orderId;
    private int shopId;
    private String orderOwnerName;
    /**
     * Held as a long, like shopPhone, so it is kept as a number rather than text, and an unset
     * value reads 0.
     */
    private long orderOwnerPhone;
    private String selectedAdress;
    private String shopName;
    private String shopLogo;
    private long shopPhone;
    /**
     * Monetary amounts are doubles stored as set; the class does no rounding and no arithmetic
     * between them.
     */
    private double commodityTotalFigure;
    private double realPayMoney;
    private double mailFee;
    private int orderType;
    /**
     * Kept separately from the int orderId and typed long, so it can hold values beyond the int
     * range.
     */
    private long orderNumber;
    private double shopRealGetMoney;
    /**
     * Four long timestamps with no conversion or ordering check here; an unset one reads 0.
     */
    private long createTime;
    private long payTime;
    private long deliverTime;
    private long strikeBargainTime;
    private String waybillNumber;
    /**
     * Because the field name begins with get, its accessors are getGetCommodityMethod and
     * setGetCommodityMethod.
     */
    private int getCommodityMethod;
    private String logisticsCompany;
    private int orderState;
    /**
     * Typed as the inner RewardsBean; null until setRewards is called.
     */
    private RewardsBean rewards;
    private double discountAmount;
    private int offsetMode;
    /**
     * Shipment tracking held in the static LogisticsBean; null until setLogistics is called.
     */
    private LogisticsBean logistics;
    /**
     * Defaults to false; its accessors are isHasReminded and setHasReminded.
     */
    private boolean hasReminded;
    /**
     * Purchased lines; null until set, because no empty list is created.
     */
    private List<MyConsumerOrderProductVosBean>myConsumerOrderProductVos;


    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getOrderOwnerName() {
        return orderOwnerName;
    }

    public void setOrderOwnerName(String orderOwnerName) {
        this.orderOwnerName = orderOwnerName;
    }

    public long getOrderOwnerPhone() {
        return orderOwnerPhone;
    }

    public void setOrderOwnerPhone(long orderOwnerPhone) {
        this.orderOwnerPhone = orderOwnerPhone;
    }

    public String getSelectedAdress() {
        return selectedAdress;
    }

    public void setSelectedAdress(String selectedAdress) {
        this.selectedAdress = selectedAdress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public void setCommodityTotalFigure(double commodityTotalFigure) {
        this.commodityTotalFigure = commodityTotalFigure;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public double getMailFee() {
        return mailFee;
    }

    public void setMailFee(double mailFee) {
        this.mailFee = mailFee;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getShopRealGetMoney() {
        return shopRealGetMoney;
    }

    public void setShopRealGetMoney(double shopRealGetMoney) {
        this.shopRealGetMoney = shopRealGetMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
    }

    public long getStrikeBargainTime() {
        return strikeBargainTime;
    }

    public void setStrikeBargainTime(long strikeBargainTime) {
        this.strikeBargainTime = strikeBargainTime;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }
    public int getGetCommodityMethod() {
        return getCommodityMethod;
    }

    public void setGetCommodityMethod(int getCommodityMethod) {
        this.getCommodityMethod = getCommodityMethod;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
    /**
     * Returns the stored list itself, not a copy, so a caller who edits it changes this order; it
     * may be null.
     */
    public List<MyConsumerOrderProductVosBean> getMyConsumerOrderProductVos() {
        return myConsumerOrderProductVos;
    }


    public RewardsBean getRewards() {
        return rewards;
    }

    public void setRewards(RewardsBean rewards) {
        this.rewards = rewards;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public boolean isHasReminded() {
        return hasReminded;
    }

    public void setHasReminded(boolean hasReminded) {
        this.hasReminded = hasReminded;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * One purchased line: product and SKU ids and names, unit price, quantity and picture address.
     * Being static, it can be built without an order. No line total is stored, so a caller who
     * needs one multiplies buyPrice by commodityCount; with the sample values above, 99.95 × 2
     * gives 199.9.
     */
    public static class MyConsumerOrderProductVosBean implements Serializable {
        /**
         * shopCommodityBasicInformationId : 8
         * commodityName : 手机壳机壳苹果软壳洛碧兹透明套简约壳电信移动版素材可涂鸦面包机JPG图片下载
         * shopCommoditySkuId : 24
         * commoditySkuName : 元祖1
         * buyPrice : 99.95
         * commodityCount : 2
         */

        private int shopCommodityBasicInformationId;
        private String commodityName;
        private int shopCommoditySkuId;
        private String commoditySkuName;
        /**
         * Unit price as a double; no rounding is applied here.
         */
        private double buyPrice;
        private int commodityCount;
        /**
         * Missing from the sample record above; null unless set.
         */
        private String commodityPictureAdress;

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getShopCommoditySkuId() {
            return shopCommoditySkuId;
        }

        public void setShopCommoditySkuId(int shopCommoditySkuId) {
            this.shopCommoditySkuId = shopCommoditySkuId;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public int getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }

    /**
     * Four reward amounts. It is declared without static, so each instance belongs to an enclosing
     * OrderItemModel, and code outside the class must create one as order.new RewardsBean().
     * Because it is Serializable, writing a RewardsBean also writes that enclosing order.
     */
    public class RewardsBean  implements Serializable{

        /**
         * consumerTickets : 20.00
         * discountTicket : 0.0
         * electronic : 50.0
         * exchangeLimit : 400.0
         */
        private double electronic;
        private double consumerTickets;
        private double discountTicket;
        private double exchangeLimit;

        public double getElectronic() {
            return electronic;
        }

        public void setElectronic(double electronic) {
            this.electronic = electronic;
        }

        public double getConsumerTickets() {
            return consumerTickets;
        }

        public void setConsumerTickets(double consumerTickets) {
            this.consumerTickets = consumerTickets;
        }

        public double getDiscountTicket() {
            return discountTicket;
        }

        public void setDiscountTicket(double discountTicket) {
            this.discountTicket = discountTicket;
        }

        public double getExchangeLimit() {
            return exchangeLimit;
        }

        public void setExchangeLimit(double exchangeLimit) {
            this.exchangeLimit = exchangeLimit;
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getMyConsumerOrderProductVos.
     */
    public void setMyConsumerOrderProductVos(List<MyConsumerOrderProductVosBean>myConsumerOrderProductVos){
        this.myConsumerOrderProductVos=myConsumerOrderProductVos;

    }

    /**
     * Shipment tracking result whose fields keep the capitalized names used in the sample record.
     * Being static, it exists independently of any order. Each setter's parameter has the same
     * name as its field, which is why every assignment needs this.
     */
    public static class LogisticsBean implements Serializable {
        /**
         * ShipperCode : DEPPON
         * State : 0
         * Reason : 暂无轨迹信息
         * Success : false
         * Traces : []
         */

        private String LogisticCode;
        private String ShipperCode;
        /**
         * A String even though the sample value is a digit, so compare it as text, for example
         * "0".equals(getState()).
         */
        private String State;
        private String EBusinessID;
        private String Reason;
        /**
         * Read through isSuccess; false until set.
         */
        private boolean Success;
        /**
         * The element type is left open, so callers can read items only as Object, and setTraces
         * accepts a list of any element type.
         */
        private List<?> Traces;

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getEBusinessID() {
            return EBusinessID;
        }

        public void setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        public List<?> getTraces() {
            return Traces;
        }

        /**
         * Stores the given list as is; if that list holds items that are not serializable,
         * serializing the enclosing order fails.
         */
        public void setTraces(List<?> Traces) {
            this.Traces = Traces;
        }
    }
}
