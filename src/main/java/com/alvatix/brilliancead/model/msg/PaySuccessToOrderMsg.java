/*
 * Data-free message type whose no-argument constructor does nothing.
 */
package com.alvatix.brilliancead.model.msg;

/**
 * @description 支付成功去订单列表
 */

public class PaySuccessToOrderMsg {

    public PaySuccessToOrderMsg(){

    };
}
