// Stand-in for NetEase NIM's LoginInfo: the account and token a login uses.
package com.netease.nimlib.sdk.auth;

/**
 * Has no getters, unlike the NIM SDK's getAccount and getToken.
 */
public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
