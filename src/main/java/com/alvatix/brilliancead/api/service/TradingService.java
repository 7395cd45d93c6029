/*
 * Wraps the trading endpoints of TradingApi; every method passes UserManager.getUserId(), read at
 * call time, as the first API argument. The remaining parameters are forwarded unchanged, with no
 * request bodies built here. Responses go through RxDisposeData.handleResult() to the caller's
 * RxSubscriber. Paged calls pass startPage and pageSize as given, so the caller keeps track of the
 * page position.
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.TradingApi;
import com.alvatix.brilliancead.model.finance.BuyOrSaleHisModel;
import com.alvatix.brilliancead.model.finance.MyReleaseModel;
import com.alvatix.brilliancead.model.finance.ReleaseAndCfModel;
import com.alvatix.brilliancead.model.finance.SaleDetailModel;
import com.alvatix.brilliancead.model.finance.SaleListItemModel;
import com.alvatix.brilliancead.model.finance.TradingMainAllMsgBean;
import com.alvatix.brilliancead.model.finance.WantBuyConfigModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

public class TradingService {
    /**
     * Single TradingApi proxy, created when the service is constructed and shared by all methods.
     */
    private TradingApi mTradingApi = RxHttpUtils.getInstance().getService(TradingApi.class);

    public void indexInfo(RxSubscriber<TradingMainAllMsgBean> subscriber) {
        mTradingApi.indexInfo(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * No paging defaults are applied; a startPage or pageSize of 0 is forwarded as 0.
     */
    public void getReleaseRecord(int startPage, int pageSize, RxSubscriber<List<MyReleaseModel>> subscriber) {
        mTradingApi.getReleaseRecord(UserManager.getUserId(), startPage, pageSize).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getSplitAndReleaseSum(RxSubscriber<ReleaseAndCfModel> subscriber) {
        mTradingApi.getSplitAndReleaseSum(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * type is passed through unchanged after the paging arguments; nothing here checks its value.
     */
    public void history(int startPage, int pageSize, int type, RxSubscriber<List<BuyOrSaleHisModel>> subscriber) {
        mTradingApi.history(UserManager.getUserId(), startPage, pageSize, type).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Identifies the order by its string orderNo together with the current user's id.
     */
    public void cancelOrder(String orderNo, RxSubscriber<String> subscriber) {
        mTradingApi.cancelOrder(UserManager.getUserId(), orderNo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * The public name differs from the API method it calls, getWantToBugConfig; both names must
     * stay in step when either side is renamed.
     */
    public void getBuyConfig(RxSubscriber<WantBuyConfigModel> subscriber){
        mTradingApi.getWantToBugConfig(UserManager.getUserId()).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * pwd is forwarded as a plain argument of the API call, positioned after nums and type and
     * before payType.
     */
    public void wantToBuy(int nums, int type, String pwd, int payType, RxSubscriber<String> subscriber){
        mTradingApi.wantToBuy(UserManager.getUserId(), nums, type, pwd, payType).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    public void getWantToBuyOrderList(int startPage, int pageSize, RxSubscriber<List<SaleListItemModel>> subscriber){
        mTradingApi.getWantToBuyOrderList(UserManager.getUserId(), startPage, pageSize).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * Looks up a single order by saleNo for the current user.
     */
    public void getOrderDetails(String saleNo, RxSubscriber<SaleDetailModel> subscriber){
        mTradingApi.getOrderDetails(UserManager.getUserId(), saleNo).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * toSale calls the API method toSell, passing orderId and pwd after the user id.
     */
    public void toSale(String orderId, String pwd, RxSubscriber<String> subscriber){
        mTradingApi.toSell(UserManager.getUserId(), orderId, pwd).compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

}
