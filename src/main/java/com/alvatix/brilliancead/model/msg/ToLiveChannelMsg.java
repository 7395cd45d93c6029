/*
 * Data-free message type; the class itself is the whole message.
 */
package com.alvatix.brilliancead.model.msg;

/**
 * @description 去首页直播频道
 */
public class ToLiveChannelMsg {

    public ToLiveChannelMsg() {
    }
}
