package com.alvatix.brilliancead.entity;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送接收器
 */
public class MyReceiver extends JPushMessageReceiver {
}
