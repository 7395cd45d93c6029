/*
 * Wraps the order, payment, comment, invoice, refund, supply-cart and points-exchange requests of
 * OrderApi behind one method per request. Each method builds the call's arguments and sends the
 * request. Building may mean filling in the current user id from UserManager, serializing a
 * parameter object to JSON with Gson, or adding fixed values. The call then passes through an
 * RxDisposeData transformer, and the caller's RxSubscriber is subscribed to receive the outcome;
 * no method returns a value. The only instance state is the OrderApi proxy. Several methods also
 * write the static RxHttpUtils.VERSION before sending, and that value stays set for whatever
 * request comes after.
 */
package com.alvatix.brilliancead.api.service;

import com.google.gson.Gson;
import com.alvatix.brilliancead.api.OrderApi;
import com.alvatix.brilliancead.api.body.BatchCommitPersonalInvoiceBody;
import com.alvatix.brilliancead.api.body.OrderCommitBody;
import com.alvatix.brilliancead.api.body.ShopCommodityDeleteParam;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.OrderDetailModel;
import com.alvatix.brilliancead.model.OrderModel;
import com.alvatix.brilliancead.model.OrderPayModel;
import com.alvatix.brilliancead.model.OrderTakeBean;
import com.alvatix.brilliancead.model.OrderWxPayModel;
import com.alvatix.brilliancead.model.PayStateBean;
import com.alvatix.brilliancead.model.RefundBody;
import com.alvatix.brilliancead.model.RefundDetailBean;
import com.alvatix.brilliancead.model.SelectLogisticsTrackBean;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;
import com.alvatix.brilliancead.model.home.exchange.SelectCategoriesBean;
import com.alvatix.brilliancead.model.home.exchange.SelectCommodityBean;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderDetailBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeConfirmGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderConfirmBean;
import com.alvatix.brilliancead.model.ordermodel.HospitalOrderModel;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.paymodel.PayResultModel;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderService {

    /**
     * Fetched once, when the service is constructed, from the RxHttpUtils singleton; every method
     * of this instance sends its request through this same proxy.
     */
    private OrderApi orderApi = RxHttpUtils.getInstance().getService(OrderApi.class);


    /**
     * The user id comes from UserManager rather than from the caller. OrderApi.buyerOrderList
     * takes pageSize before Type_, the reverse of this method's parameter order, so callers pass
     * them in this method's order and the swap happens here.
     */
    public void orderList(int orderType,int Type_,int pageSize,RxSubscriber<List<OrderItemModel>> subscriber) {
        orderApi.buyerOrderList(UserManager.getUserId(),orderType,pageSize,Type_).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Sends the order id together with the current user id from UserManager and delivers a single
     * OrderItemModel.
     */
    public void orderDetail(long orderId,RxSubscriber<OrderItemModel> subscriber) {
        orderApi.buyerOrderDetail1(UserManager.getUserId(),orderId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void getOrderTakeInfo(long orderId,RxSubscriber<OrderTakeBean> subscriber) {
        orderApi.getOrderTakeInfo(UserManager.getUserId(),orderId).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }


    /**
     * Unlike orderList, the user id is supplied by the caller rather than read from UserManager.
     */
    public void doGetOrder(long UserId,int pageIndex,int order,int type, RxSubscriber<List<OrderModel>> subscriber) {
        orderApi.GetOrder(UserId,pageIndex,order,type).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void doGetOrder2(long UserId,int pagesize,int pagenumber, RxSubscriber<List<OrderModel>> subscriber) {
        orderApi.GetOrderzuijin(UserId,pagesize,pagenumber).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }


    /**
     * The order id is sent as a string here, while orderDetail and most other lookups take a
     * numeric id.
     */
    public void doOrderzuijinDetail(long UserId,String orderID, RxSubscriber<OrderDetailModel> subscriber) {
        orderApi.GetOrderzuijinDetail(UserId,orderID).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    public void addComment(long userId,long shopid,String orderID,

                           int grade,
                           int commentTypes,
                           String comment_picture,
                           String content,RxSubscriber<String> subscriber) {
        // RxHttpUtils.VERSION is a shared static field, not a per-request setting, so "0.0.1"
        // stays in effect for later requests from any service until another method, such as
        // refund, overwrites it.
        RxHttpUtils.VERSION = "0.0.1";
        orderApi.addComment(userId,shopid,orderID,grade,commentTypes,comment_picture,content).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }


    /**
     * Sends the same fields as addComment plus the anonymous flag, through OrderApi.postComment
     * instead of addComment.
     */
    public void doPostCommit(long userId,long shopid,
                             String orderID,
                             int grade,
                             int commentTypes,
                             String comment_picture,
                             String content,
                             int anonymous, RxSubscriber<String> subscriber){
        // The same static VERSION write as in addComment; it runs before the request is created.
        RxHttpUtils.VERSION = "0.0.1";
        orderApi.postComment(userId,shopid,orderID,grade,commentTypes,comment_picture,content,anonymous)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);

    }



     /**
      * First of three toPay overloads. It takes the order and user ids explicitly and chooses the
      * endpoint by whether both a subject and a body are given.
      */
     public void toPay(long orderId,
                       long userId,
                       int payType,
                       double amount,
                       BigDecimal SurplusConsume,
                       BigDecimal SurplusDiscount,
                       String Subject,
                       String Body,
                       int  source,
                       String payPwd, RxSubscriber<String> subscriber){
        RxHttpUtils.VERSION = "0.0.1";
        // toPay2 is used only when Subject and Body are both non-empty. If either is empty, both
        // are dropped: for example, Subject "Order" with Body "" goes through toPay, which sends
        // neither field.
        if (TextUtils.isEmpty(Subject)||TextUtils.isEmpty(Body)){
            orderApi.toPay(orderId,userId,payType,amount,SurplusConsume,SurplusDiscount,source,payPwd).compose(RxDisposeData.handleResult())
                    .subscribe(subscriber);
        }else {
            orderApi.toPay2(orderId,userId,payType,amount,SurplusConsume,SurplusDiscount,Subject,Body
                    ,source,payPwd).compose(RxDisposeData.handleResult())
                    .subscribe(subscriber);
        }
    }


    public void cancelOrder(long orderID,RxSubscriber<String> subscriber) {

        // The current user id comes from UserManager, while the order id is the only value the
        // caller supplies.
        orderApi.cancelWlOrder(UserManager.getUserId(),orderID).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }



    /**
     * offsetMode is a boxed Byte, so callers may pass null to mean no offset mode.
     */
    public void dooderPays2(String ordernmber,
                           int paymode,
                           long userid,
                           double amount,
                           long type,
                           double offsetFigure,
                            Byte offsetMode,
                           RxSubscriber<OrderPayModel> subscriber){

        String om = "";
        // The null check must come first because the comparison unboxes the Byte. A null, zero or
        // negative mode is sent as the empty string, while a mode of 3, for example, is sent as
        // "3".
        if(offsetMode != null && offsetMode > 0) {
            om = String.valueOf(offsetMode);
        }
        orderApi.postoderPays2(ordernmber,
                paymode,
                userid,
                amount,
                type,
                offsetFigure,
                om).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }


    public void doGetWXPayInfo(String ordernmber,
                             double amount,
                             long userid,
                             int paymode,
                             double offsetFigure,
                            RxSubscriber<OrderWxPayModel> subscriber){
        // Forwards all five values unchanged; unlike dooderPays2, there is no offset-mode argument
        // here.
        orderApi.getWXPayInfo(ordernmber,amount,userid,paymode,offsetFigure).compose(RxDisposeData.handleResult())
                   .subscribe(subscriber);
    }


    public void doAliPay(String PayCode,
                         String orderNo,
                         double amount,
                         long userid,
                         int paymode,
                         double offsetFigure,
                         Byte offsetMode,
                         RxSubscriber<String> subscriber){
           // Unlike dooderPays2, offsetMode is passed through as it is, including null, without
           // being turned into a string.
           orderApi.doAliPay(PayCode,orderNo,amount,userid,paymode,offsetFigure,offsetMode)
                    .compose(RxDisposeData.handleResult())
                    .subscribe(subscriber);
    }


    /**
     * This payState overload takes only the order number and delivers a PayResultModel. The
     * three-argument overload further down adds the current user id and delivers a PayStateBean.
     */
    public void payState(String orderNo,RxSubscriber<PayResultModel> subscriber){
           orderApi.payState(orderNo)
                    .compose(RxDisposeData.handleResult())
                    .subscribe(subscriber);

    }

    public void reconciliationBenchmark(String orderNo,RxSubscriber<String> subscriber){
        orderApi.reconciliationBenchmark(orderNo)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * The boxed Long and Integer parameters are forwarded unchanged, so a null the caller passes
     * reaches OrderApi.selectOrder as null.
     */
    public void selectHospitalOrder(Long userid, Integer pageNumber, Integer pageSize, RxSubscriber<List<HospitalOrderModel>> subscriber) {
        orderApi.selectOrder(userid, pageNumber, pageSize)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void cancelHospitalOrder(Long userId, Long orderId, RxSubscriber<String> subscriber) {
        orderApi.cancelOrder(userId, orderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectCategories(int categoryLevel,RxSubscriber<List<GoodsCatesModel>> subscriber) {
        orderApi.selectCategories(categoryLevel).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void removeSupplyItem(long buyerId, List<ShopCommodityDeleteParam> listParam, RxSubscriber<String> subscriber) {
        // The whole list is serialized into one JSON array string and sent as the skuId argument;
        // an empty list is sent as "[]".
        String skuId = new Gson().toJson(listParam);
        orderApi.removeSupplyItem(buyerId, skuId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Overload that removes a single item identified by seller, buyer and numeric sku id, with no
     * JSON serialization.
     */
    public void removeSupplyItem(long sellerId, long buyerId, int skuId, RxSubscriber<String> subscriber) {
        orderApi.removeSupplyItem(sellerId, buyerId, skuId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void listSupplyCar(long shopid,RxSubscriber<List<ListSupplyCarBean>> subscriber) {
        orderApi.listSupplyCar(shopid).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Arguments are passed in the order buyer, quantity, shop, sku, matching
     * OrderApi.editSupplyItem.
     */
    public void editSupplyItem(long buyerId, int num, long shopId, long skuId, RxSubscriber<String> subscriber) {
        orderApi.editSupplyItem(buyerId,num,shopId,skuId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void orderCommit(OrderCommitBody param, RxSubscriber<OrderCommitBean> subscriber) {
        // Overwrites the caller's orderType with the empty string before serializing. The caller's
        // object is therefore changed, and any orderType it set is never sent.
        param.setOrderType("");
        Gson gson = new Gson();
        String jsonParam = gson.toJson(param);
        // The JSON is sent as a UTF-8 application/json request body, and the current user id goes
        // as a separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        orderApi.orderCommit(UserManager.getUserId(), body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void orderInvoice(long buyerId, long orderId, RxSubscriber<InvoiceOrderBean> subscriber) {
        orderApi.orderInvoice(buyerId, orderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void batchCommitPersonalInvoice(long userId, BatchCommitPersonalInvoiceBody param, RxSubscriber<String> subscriber) {
        Gson gson = new Gson();
        // Only the list inside param is serialized, and it is sent as a plain string argument
        // rather than a request body; no other field of param is sent.
        String jsonParam = gson.toJson(param.getList());
        orderApi.batchCommitPersonalInvoice(userId, jsonParam).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Forwards the eleven invoice fields unchanged and in the same order to
     * OrderApi.commitPersonalInvoice.
     */
    public void commitPersonalInvoice(long userid,
                                      long orderid,
                                      int drawmerid,
                                      long shopId,
                                      long buyerId,
                                      int fapiaoType,
                                      String fapiaoName,
                                      String fapicaoTaxNo,
                                      String phone,
                                      String email,
                                      String bankInfo,
                                      RxSubscriber<String> subscriber){
           orderApi.commitPersonalInvoice(userid,
                    orderid,
                    drawmerid,
                    shopId,
                    buyerId,
                    fapiaoType,
                    fapiaoName,
                    fapicaoTaxNo,
                    phone,
                    email,
                    bankInfo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }


    /**
     * Second toPay overload, keyed by company, identity and account type with the amount as a
     * string.
     */
    public void toPay(long buyerCompanyId, int buyerIdentity, int accountType,
                      String orderNumber, String money, String payPassword,String cache,String cacheType,  RxSubscriber<String> subscriber){

            // The trailing 2 is a fixed value sent on every call to this overload; callers cannot
            // change it.
            orderApi.toPay(buyerCompanyId,
                    buyerIdentity,
                    accountType,
                    orderNumber,
                    money,
                    payPassword,
                    cache,cacheType,2).compose(RxDisposeData.handleResult()).subscribe(subscriber);

    }

    /**
     * Same arguments as the second toPay overload minus the payment password, and the result is a
     * WxPayModel instead of a string.
     */
    public void toPayWX(long buyerCompanyId, int buyerIdentity, int accountType,
                        String orderNumber,String money,String cache,String cacheType,  RxSubscriber<WxPayModel> subscriber){
            orderApi.toPayWX(buyerCompanyId,buyerIdentity,accountType,orderNumber,money,cache,cacheType)
                    .compose(RxDisposeData.handleResult()).subscribe(subscriber);

    }
    /**
     * Adds the current user id from UserManager to the caller's log id, order id and type.
     */
    public void payState(String log_Id,String orderId,String type, RxSubscriber<PayStateBean> subscriber){
        orderApi.payState(UserManager.getUserId(),
                log_Id,
                orderId,
                type).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectLogisticsTrack(long wuliuType, String wuId, String wuNum, RxSubscriber<SelectLogisticsTrackBean> subscriber){
        // Uses RxDisposeData.handleLogistion instead of handleResult; it is the only request in
        // this class that does.
        orderApi.selectLogisticsTrack(wuliuType, wuId, wuNum).compose(RxDisposeData.handleLogistion()).subscribe(subscriber);
    }



    public void confirmGoods(int orderId, String paypwd, RxSubscriber<String> subscriber){
        // Sets the shared static VERSION to "0.0.1" before sending, as the comment methods do.
        RxHttpUtils.VERSION = "0.0.1";
        // The current user id comes from UserManager, and the order id and payment password come
        // from the caller.
        orderApi.confirmGoods(UserManager.getUserId(),orderId,paypwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void refund(
                       String orderId,
                       String refundReason,
                       String refundMessage,
                       String payPassword,
                       RxSubscriber<String> subscriber){
        // Replaces any "0.0.1" set earlier with "4.6.5", and this value stays in effect for later
        // requests until another method writes VERSION again.
        RxHttpUtils.VERSION = "4.6.5";
        RefundBody param = new RefundBody();
        // The user id is read from UserManager and sent twice: inside the JSON body and again as a
        // separate argument to OrderApi.refund.
        param.setUserId(UserManager.getUserId());
        param.setOrderId(orderId);
        param.setRefundReason(refundReason);
        param.setRefundMessage(refundMessage);
        param.setPayPwd(payPassword);
        Gson gson = new Gson();
        String jsonParam = gson.toJson(param);
        // Serialized into a UTF-8 application/json body, in the same way as orderCommit.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        orderApi.refund(UserManager.getUserId(),body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getRefundDetail( String orderId, RxSubscriber<RefundDetailBean> subscriber){
        // Sets the same "4.6.5" VERSION as refund before looking up the refund for the current
        // user.
        RxHttpUtils.VERSION = "4.6.5";
        orderApi.getRefundDetail(UserManager.getUserId(),orderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 选择兑换产品分类
     * @param userId
     * @param subscriber
     */
    public void selectExchangeClassify(long userId, RxSubscriber<List<SelectCategoriesBean>> subscriber) {
        orderApi.selectExchangeClassify(userId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * All seven filter and paging values are always sent; none is left out when zero.
     */
    public void selectExchangeGoods(long userId, int minPrice,int maxPrice,int commodityIntegralId,int commodityCategoriesId,int pageNo,int pageSize, RxSubscriber<List<SelectExchangeGoodsBean>> subscriber){
        orderApi.selectExchangeGoods(userId,  minPrice, maxPrice, commodityIntegralId,commodityCategoriesId,pageNo, pageSize).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectExchangeGoodsDetail( long userId,int commodityId, RxSubscriber<SelectExchangeGoodsBean> subscriber){
        orderApi.selectExchangeGoodsDetail(userId,  commodityId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void exchangeOrderList(long userId,int orderStatus,int commodityType,int page,int pageSize,RxSubscriber<List<BuyerOrderBean>> subscriber){
        orderApi.exchangeOrderList(userId,  orderStatus, commodityType, page, pageSize).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Third toPay overload. The fixed 2 is placed after the order ids and the fixed "0" after the
     * password, in the positions OrderApi.toPay expects.
     */
    public void toPay(long id, int orderType, int payType,
                      String shopCommodityOrderIds, String money, String payPassword, RxSubscriber<String> subscriber){

        orderApi.toPay(id,
                orderType,
                payType,
                shopCommodityOrderIds,
                2,
                money,
                payPassword,
                "0").compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 确认收货
     * @param userId
     * @param shopId
     * @param orderId
     * @param subscriber
     */
    public void confirmReceipt(long userId,long shopId,int orderId,RxSubscriber<String>subscriber){
        orderApi.confirmReceipt(userId,shopId,orderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * The user id is supplied by the caller, unlike orderDetail, which reads it from UserManager
     * and delivers a different model.
     */
    public void buyerOrderDetail1( long userId, int orderId,RxSubscriber<BuyerOrderDetailBean>subscriber){
        orderApi.buyerOrderDetail( userId,  orderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Serializes the whole confirm bean into a UTF-8 JSON body; exOrderCommit sends the same bean
     * type to the commit endpoint.
     */
    public void exOrderConfirm(Long userId, ExchangeOrderConfirmBean param,RxSubscriber<ExchangeConfirmGoodsBean>subscriber){
        Gson gson = new Gson();
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        orderApi.exOrderConfirm(userId,body).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Takes the same bean type and builds the same body as exOrderConfirm, but sends it to
     * exOrderCommit and delivers the committed-order result.
     */
    public void exOrderCommit(Long userId,ExchangeOrderConfirmBean param,RxSubscriber<ExchangeOrderCommitReturnGoosBean>subscriber){
        Gson gson = new Gson();
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        orderApi.exOrderCommit(userId,body).compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    public void toPayWX(long id, int orderType, int payType,
                        String shopCommodityOrderIds, String money, RxSubscriber<WxPayModel> subscriber){
        // The trailing "0" is a fixed value on every call; this overload takes no payment
        // password.
        orderApi.toPayWX(id,
                orderType,
                payType,
                shopCommodityOrderIds,
                money,
                "0").compose(RxDisposeData.handleResult()).subscribe(subscriber);

    }

    /**
     * Forwards the buyer id and apply number and delivers a SelectCommodityBean.
     */
    public void initSupplyBox(long buyer, int applyNo, RxSubscriber<SelectCommodityBean> subscriber) {
        orderApi.initSupplyBox(buyer, applyNo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Supply-order counterpart of confirmReceipt, keyed by buyer, seller and supply-order id
     * instead of user, shop and order id.
     */
    public void supplyConfirmReceipt(long buyerId, long sellerId, int shopCommodityOrderId, RxSubscriber<String> subscriber) {
        orderApi.supplyConfirmReceipt(buyerId,sellerId,shopCommodityOrderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
}
