/*
 * Holds one order's details as a mutable bean. Each private field has a matching get/set pair that
 * reads or replaces it directly, with no validation, conversion or cross-field logic, so values
 * stay exactly as a caller or deserializer sets them. Apart from the String fields and the boxed
 * shopId, every field is a primitive, so an instance left unset reads 0 rather than null.
 */
package com.alvatix.brilliancead.model;

public class OrderDetailModel {
    private String orderId;
    private String shopName;
    private double amount;
    private double sponsorGetWelfareFigure;//发起人获售价差额
    /**
     * sponsorGetWelfare is an int kept apart from sponsorGetWelfareFigure, and nothing here links
     * the two, so code that needs both consistent must set each one itself.
     */
    private int sponsorGetWelfare;
    /**
     * orderState accepts any int: the class defines no allowed codes and checks none, so the
     * meaning of each number rests with the code that sets and reads it.
     */
    private int orderState;
    private long shopPhone;//发起人联系电话
    private String shopAdress;//发起人地址
    private long buyOrderTime;//下单时间
    /**
     * payMethod, offsetMode, isPay and discount are likewise plain ints with no range checks, and
     * each reads 0 when never set, which looks the same as an explicit 0.
     */
    private int payMethod;//支付方式
    private double realPayMoney;//等待支付的钱
    private int offsetMode;//抵消方式


    private double offsetFigure;//抵消数额
    private long orderNumber;//订单编号
    private int isPay;//支付状态
    /**
     * discount is an int here while OrderPayModel holds its discount as a double, so copying from
     * there needs a narrowing cast that drops the fraction; for example, 0.85 becomes 0.
     */
    private int discount;//订单是否有折扣
    private String shopLogo;//店铺img
    /**
     * shopId is a boxed Long, unlike the primitive fields, so it stays null until set, and
     * assigning a null getShopId() result to a long throws NullPointerException on unboxing.
     */
    private Long shopId;//店铺id
    private double fullGetConsumerTicket;//满赠消费券数量

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getSponsorGetWelfare() {
        return sponsorGetWelfare;
    }

    public void setSponsorGetWelfare(int sponsorGetWelfare) {
        this.sponsorGetWelfare = sponsorGetWelfare;
    }

    public double getSponsorGetWelfareFigure() {
        return sponsorGetWelfareFigure;
    }

    public void setSponsorGetWelfareFigure(double sponsorGetWelfareFigure) {
        this.sponsorGetWelfareFigure = sponsorGetWelfareFigure;
    }

    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopAdress() {
        return shopAdress;
    }

    public void setShopAdress(String shopAdress) {
        this.shopAdress = shopAdress;
    }

    public long getBuyOrderTime() {
        return buyOrderTime;
    }

    public void setBuyOrderTime(long buyOrderTime) {
        this.buyOrderTime = buyOrderTime;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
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

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public double getFullGetConsumerTicket() {
        return fullGetConsumerTicket;
    }

    public void setFullGetConsumerTicket(double fullGetConsumerTicket) {
        this.fullGetConsumerTicket = fullGetConsumerTicket;
    }
}
