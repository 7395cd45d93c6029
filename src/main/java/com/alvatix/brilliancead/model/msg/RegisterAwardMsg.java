package com.alvatix.brilliancead.model.msg;

/**
 *  首页登陆获取红包
 */

public class RegisterAwardMsg {
}
