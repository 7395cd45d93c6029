// Stand-in for the AMap location SDK's AMapLocationClient (a device): every start reports "no location permission" (error 12).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // Stored but never read, so no option changes what startLocation reports.
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        // One result per start; the SDK repeats at each interval unless once-location is set.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation("lbs");
                location.setError(ERROR_NO_PERMISSION, "缺少定位权限",
                        "no location provider or permission on this device");
                target.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        listener = null;
    }
}
