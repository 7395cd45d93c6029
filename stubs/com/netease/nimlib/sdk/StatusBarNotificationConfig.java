// Stand-in for NetEase NIM's StatusBarNotificationConfig: the status-bar notification settings handed to NIMClient.
package com.netease.nimlib.sdk;

/**
 * Holds none of the NIM SDK's settings fields, such as ring or vibrate.
 */
public class StatusBarNotificationConfig {
}
