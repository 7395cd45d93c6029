/*
 * Sends PtApi's product, category, order, payment and address requests and hands each outcome to
 * the caller's RxSubscriber after passing it through RxDisposeData.handleResult. Simple lookups
 * forward their arguments directly. The product search, order confirmation, order commit and buyer
 * order search instead build a map or body object, serialize it with Gson and send it as a UTF-8
 * application/json request body. Optional filters are left out of the JSON entirely when their
 * value marks them as unset. The only state is the PtApi proxy taken from the RxHttpUtils
 * singleton.
 */
package com.alvatix.brilliancead.api.service;

import com.google.gson.Gson;
import com.alvatix.brilliancead.api.PtApi;
import com.alvatix.brilliancead.model.PayStateBean;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.model.ptmodel.PtCateModel;
import com.alvatix.brilliancead.model.ptmodel.PtConfirmOrderMsg;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsDetailModel;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderBuyerAddressModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderCommitBody;
import com.alvatix.brilliancead.model.ptmodel.PtOrderConfiromBody;
import com.alvatix.brilliancead.model.ptmodel.PtOrderModel;
import com.alvatix.brilliancead.model.ptmodel.PtSkuModel;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PtService {
    /**
     * Fetched once per PtService instance; every method sends its request through it.
     */
    private PtApi mPtApi = RxHttpUtils.getInstance().getService(PtApi.class);

    public void selectActivityProduct(RxSubscriber<List<PtGoodsModel>> subscriber){
        mPtApi.selectActivityProduct()
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectByType(RxSubscriber<List<PtCateModel>> subscriber){
        mPtApi.selectByType()
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
    public void searchProduct(int pageNum, int pageSize, long categoryId, int sortType, RxSubscriber<List<PtGoodsModel>> subscriber){

        // pageNum, pageSize and sortType are always sent. categoryId is added only when it is not
        // -1, so -1 means no category filter: for example, (1, 20, -1, 0) produces
        // {"pageNum":1,"pageSize":20,"sortType":0}.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("sortType", sortType);
        if (categoryId != -1) {
            map.put("categoryId", categoryId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mPtApi.searchProduct(body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getDetail(long productId,RxSubscriber<PtGoodsDetailModel> subscriber){
        mPtApi.getDetail(productId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getAttributeList(long productId,RxSubscriber<PtSkuModel> subscriber){
        mPtApi.getAttributeList(productId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectConfirmOrderMsg(long buyerId, long productId, double totalAmount, RxSubscriber<PtConfirmOrderMsg> subscriber){
        // The body holds only the buyer, product and amount, with the buyer id stored as the
        // body's userId.
        PtOrderConfiromBody confiromBody = new PtOrderConfiromBody();
        confiromBody.setUserId(buyerId);
        confiromBody.setProductId(productId);
        confiromBody.setGoodsAmount(totalAmount);
        Gson gson = new Gson();
        String jsonParm = gson.toJson(confiromBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParm);
        mPtApi.selectConfirmOrderMsg(body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void commitOrder(PtOrderCommitBody orderCommitBody,RxSubscriber<List<String>> subscriber){
        Gson gson = new Gson();
        // The caller's body object is serialized as it is, without any field being changed first.
        String jsonParm = gson.toJson(orderCommitBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParm);
        mPtApi.commitOrder(body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectJoinUser(int pageNumber, int pageSize, long productId, RxSubscriber<List<MarqueeContentModel>>subscriber){
        mPtApi.selectJoinUser(pageNumber, pageSize, productId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void searchBuyerOrderList(int pageNum, int pageSize, int buyerType, long buyerId, int orderType, int orderStatus, long sellerId, RxSubscriber<List<PtOrderModel>>subscriber){
        // orderType and sellerId are sent only when positive. buyerType, buyerId and orderStatus
        // are always sent, even when zero. For example, orderType 0 with sellerId 5 gives six
        // keys, including sellerId but not orderType.
        Map map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("buyerType", buyerType);
        map.put("buyerId", buyerId);
        if (orderType > 0){
            map.put("orderType", orderType);
        }
        map.put("orderStatus", orderStatus);
        if (sellerId > 0){
            map.put("sellerId", sellerId);
        }
        Gson gson = new Gson();
        String jsonParm = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParm);
        mPtApi.searchBuyerOrderList(body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void orderCancel(long id, RxSubscriber<String>subscriber){
        mPtApi.orderCancel(id).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void orderRefund(long id, RxSubscriber<String>subscriber){
        mPtApi.orderRefund(id).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Forwards the order number, pay type and source unchanged; the result is delivered as a
     * string.
     */
    public void doPay(String paygroupOrderNo, int payType, int source ,RxSubscriber<String>subscriber){
        mPtApi.doPay(paygroupOrderNo, payType, source).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Looks up status by the caller's log id alone, unlike OrderService.payState, which also sends
     * the current user id.
     */
    public void payStatus(String log_moneyId,RxSubscriber<PayStateBean>subscriber){
        mPtApi.payStatus(log_moneyId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void selectAddressByOrder(long orderId, RxSubscriber<PtOrderBuyerAddressModel>subscriber){
        mPtApi.selectAddressByOrder(orderId).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
}
