/*
 * Sends seckill requests through SpikeApi: item detail, the selection box, settlement and order
 * commit. Each response goes through RxDisposeData.handleResult() before it reaches the caller's
 * RxSubscriber. The detail request tolerates a missing login by sending an empty user id.
 * Settlement and commit send the current user id alongside a Gson-serialized JSON body.
 */
package com.alvatix.brilliancead.api.service;

import com.google.gson.Gson;
import com.alvatix.brilliancead.api.SpikeApi;
import com.alvatix.brilliancead.api.body.OrderCommitBody;
import com.alvatix.brilliancead.api.body.OrderConfirmBody;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.spikemodel.SpikeGoodsDetailModel;
import com.alvatix.brilliancead.model.spikemodel.SpikeOrderConfirBeanModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpikeService {
    private SpikeApi spikeApi = RxHttpUtils.getInstance().getService(SpikeApi.class);

    /**
     * Unlike the other methods, this one sends the user id as a string, so an unset id can be
     * represented as empty.
     */
    public void getSelectSecCommodityDetail(int shopSecCommodityId, int shopSecKillId,
                                            RxSubscriber<SpikeGoodsDetailModel> subscriber) {
        String userId;
        // getUserId() is read twice; an id of 0 or below is sent as "", and an id of 37 is sent as
        // "37".
        if (UserManager.getUserId() <= 0)
            userId = "";
        else
            userId = String.valueOf(UserManager.getUserId());
        spikeApi.selectSecCommodityDetail(userId, shopSecCommodityId, shopSecKillId)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Needs only the two seckill ids; no user id is sent.
     */
    public void initSecCommodityBox(int shopSecCommodityId, int shopSecKillId,
                                    RxSubscriber<SingleSellBoxBean> subscriber) {
        spikeApi.initSecCommodityBox(shopSecCommodityId, shopSecKillId)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * The user id travels as a separate API argument, not inside the JSON body built from
     * OrderConfirmBody.
     */
    public void secSaleSettle(OrderConfirmBody bodyParam, RxSubscriber<SpikeOrderConfirBeanModel> subscriber) {
        Gson gson = new Gson();
        String jsonParam = gson.toJson(bodyParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        spikeApi.secSaleSettle(UserManager.getUserId(), body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Same body-building steps as secSaleSettle, but it serializes an OrderCommitBody and expects
     * an OrderCommitBean back.
     */
    public void secCommitOrder(OrderCommitBody bodyParam, RxSubscriber<OrderCommitBean> subscriber) {
        Gson gson = new Gson();
        String jsonParam = gson.toJson(bodyParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        spikeApi.secCommitOrder(UserManager.getUserId(), body).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }
}
