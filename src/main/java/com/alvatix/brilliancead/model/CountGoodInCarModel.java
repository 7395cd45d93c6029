package com.alvatix.brilliancead.model;

import android.content.Context;

import com.alvatix.brilliancead.api.service.ShoppingService;
import com.my.base.commonui.network.RxSubscriber;

public class CountGoodInCarModel {

    /**
     * On success, callBack gets the result string. The returned int is ignored, and errors are
     * dropped.
     */
    public static void getCardCount(Context context, final CountCallBack callBack) {
        new ShoppingService().countGoodInCar(new RxSubscriber<String>(context) {
            @Override
            public void getNext(String result) {
                callBack.getCardCount(result);
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface CountCallBack {
        int getCardCount(String count);
    }
}
