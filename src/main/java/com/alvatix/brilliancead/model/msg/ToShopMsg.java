/*
 * Carries no fields; an instance's type is all it conveys.
 */
package com.alvatix.brilliancead.model.msg;

/**
 * @description 从收藏去关注的店铺
 */

public class ToShopMsg {

    public ToShopMsg() {
    }
}
