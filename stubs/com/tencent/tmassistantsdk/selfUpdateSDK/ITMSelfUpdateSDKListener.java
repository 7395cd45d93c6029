// Stand-in for Tencent TMSelfUpdateSDK's ITMSelfUpdateSDKListener.
package com.tencent.tmassistantsdk.selfUpdateSDK;

public interface ITMSelfUpdateSDKListener {
    void OnCheckNeedUpdateInfo(TMSelfUpdateSDKUpdateInfo info);

    void OnDownloadAppProgressChanged(long receivedBytes, long totalBytes);

    void OnDownloadAppStateChanged(int state, int errorCode, String errorMsg);

    void OnDownloadYYBStateChanged(String url, int state, int errorCode, String errorMsg);

    void OnDownloadYYBProgressChanged(String url, long receiveDataLen, long totalDataLen);
}
