/*
 * Asks the order service for a reconciliation check as soon as an instance is built, and keeps the
 * outcome for a later isAvailable call. The success callback sets isOk; the error callback stores
 * its message and clears isOk. Until a callback has run, isOk keeps its initial false and msg
 * stays null.
 */
package com.alvatix.brilliancead.utils;

import android.app.Activity;

import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.network.RxSubscriber;

/**
 * 类描述： 对账校验
 * <br/>
 */
public class CheckAccount {

    private boolean isOk = false;
    private Activity context;
    private String msg;
    public CheckAccount(Activity context){
        this.context = context;
        checkAcount();
    }

    public boolean isAvailable(){
        // When the MyApp.closeCheckout flag is set, the check is bypassed entirely and the error
        // handler is skipped.
        if( MyApp.closeCheckout){
            return true;
        }else{
            UserLoginManager.getInstance().errorMessageHandle(context,msg);
            return isOk;
        }
    }


    private void checkAcount(){
        new OrderService().reconciliationBenchmark("",new RxSubscriber<String>(context){

            @Override
            public void getNext(String bean) {
                isOk = true;
            }

            @Override
            public void getError(String msg) {
                CheckAccount.this.msg = msg;
                isOk = false;
            }


        });
    }
}
