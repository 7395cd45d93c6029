/*
 * HYWXShareFunc.send maps shareTimeLine to Moments and every other value to a chat.
 */
package com.alvatix.brilliancead.share;

// Where a WeChat share goes: a chat (shareWechat) or Moments (shareTimeLine).
public enum ShareType {
    shareWechat,
    shareTimeLine
}
