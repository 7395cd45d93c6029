/*
 * Calls the notice endpoints of AnnountAPI, a proxy taken once from RxHttpUtils2 in the
 * constructor. Each method applies RxDisposeData2's handleResult transformer and subscribes the
 * caller's RxSubscriber2 at once, so results reach the caller only through that subscriber.
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.AnnountAPI;
import com.alvatix.brilliancead.model.AnnoModel;
import com.my.base.commonui.network.RxDisposeData2;
import com.my.base.commonui.network.RxHttpUtils2;
import com.my.base.commonui.network.RxSubscriber2;

import java.util.List;

public class AnnountService {
    private AnnountAPI annountAPI;

    public AnnountService() {
        annountAPI = RxHttpUtils2.getInstance().getService(AnnountAPI.class);
    }

    public void doNotice(RxSubscriber2<AnnoModel> subscriber) {
        annountAPI.Notice()
                .compose(RxDisposeData2.<AnnoModel>handleResult())
                .subscribe(subscriber);
    }

    /**
     * buyerSeller and both paging values are forwarded unchanged, with no defaults or range
     * checks.
     */
    public void doFindNoticerByCriteria(int buyerSeller, int pageNo, int pageSize, RxSubscriber2<List<AnnoModel>> subscriber) {
        annountAPI.FindNoticerByCriteria(buyerSeller, pageNo, pageSize)
                .compose(RxDisposeData2.<List<AnnoModel>>handleResult())
                .subscribe(subscriber);
    }

}
