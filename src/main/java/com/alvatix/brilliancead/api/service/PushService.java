/*
 * Subclasses the JPush JCommonService without adding or overriding anything.
 */
package com.alvatix.brilliancead.api.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
