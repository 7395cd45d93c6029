/*
 * Refresh message posted on the default EventBus by the static refreshOrder helper; subscribers
 * read the String index it carries through getIndex.
 */
package com.alvatix.brilliancead.model.msg;

import org.greenrobot.eventbus.EventBus;

public class RefreshOrderMsg {

    public static int PAY=1;//待付款
    public static int REFUND=2;//退款、售后中心刷新  指代售后
    public static int EVALUATE=3;//待评价--刷新
    public static int DELIVERY=4;//待发货-刷新
    private String index;

    /**
     * Private, so code outside this class gets instances only through refreshOrder.
     */
    private  RefreshOrderMsg(String index){
        this.index=index;
    }
    public String getIndex(){

        return index;
    }
    public static void refreshOrder(String index){
        EventBus.getDefault().post(new RefreshOrderMsg(index));
    };
}
