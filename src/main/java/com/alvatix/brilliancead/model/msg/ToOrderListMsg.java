/*
 * Carries no fields, and its constructor does no work.
 */
package com.alvatix.brilliancead.model.msg;

/**
 * @description 去订单列表
 */

public class ToOrderListMsg {

    public ToOrderListMsg() {
    }
}
