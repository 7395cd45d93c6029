// Stand-in for Tencent TMSelfUpdateSDK's TMSelfUpdateSDKUpdateInfo: the outcome of an update check.
package com.tencent.tmassistantsdk.selfUpdateSDK;

public class TMSelfUpdateSDKUpdateInfo {
    private final int status;
    private final long newApkSize;
    private final String updateDownloadUrl;
    private final String newFeature;

    TMSelfUpdateSDKUpdateInfo(int status, long newApkSize, String updateDownloadUrl, String newFeature) {
        this.status = status;
        this.newApkSize = newApkSize;
        this.updateDownloadUrl = updateDownloadUrl;
        this.newFeature = newFeature;
    }

    /** 0 when the check succeeded. */
    public int getStatus() {
        return status;
    }

    /** Size of the newer apk; 0 when there is no newer version. */
    public long getNewApkSize() {
        return newApkSize;
    }

    public String getUpdateDownloadUrl() {
        return updateDownloadUrl;
    }

    public String getNewFeature() {
        return newFeature;
    }
}
