/*
 * Starts continuous location updates through the AMap location client and copies each successful
 * fix into UserManager. getInstance stores the application context in a static field and
 * constructs an instance, whose constructor calls initLocation. initLocation reads that static
 * context, so getInstance has to run first. The client, its options and the listener are static
 * and shared by every instance. The listener writes longitude, latitude, POI name and city on
 * success, and logs a readable report of each result.
 */
package com.alvatix.brilliancead.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.Utils;

import java.math.BigDecimal;

/**
 * Every getInstance call stops the previous client, then builds a new one and starts it; the static
 * fields keep only the latest client.
 */
public class MapUtils {
    private static AMapLocationClientOption locationOption ;
    public static  AMapLocationClient locationClient ;
    private static Context mContext;
    /**
     * Storing the application context rather than the passed one keeps the static field from
     * holding an Activity.
     */
    public static  MapUtils getInstance(Context context){
        mContext = context.getApplicationContext();
        return  new MapUtils();
    }
    public MapUtils(){
        initLocation();
    }

    /**
     * Destroying the old client before replacing it leaves one client delivering callbacks to the
     * shared listener.
     */
    public static void initLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(mContext);
        locationOption = getDefaultOption();//获取默认的参数
        locationClient.setLocationOption(locationOption);//设置参数
        locationClient.setLocationListener(locationListener);//设置监听获得结果
        locationClient.startLocation();//启动定位
    }

    /**
     * 获得默认参数
     */
    public static AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不使用gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        // 200000 ms is 200 s; with setOnceLocation(false) the listener fires repeatedly at this
        // spacing.
        mOption.setInterval(200000);//设置定位间隔为200秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This setter is static, so the protocol applies to every client, not only to this option
        // object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    /**
     * 定位监听
     */
    static AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result or a non-zero error code leaves the values from the last successful
            // fix in UserManager unchanged.
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(loc.getErrorCode() == 0){
                    // Coordinates are stored as strings built by concatenation, so they keep
                    // Double.toString's form.
                    UserManager.setGaoDeLon(loc.getLongitude()+"");
                    UserManager.setGaoDeLat(loc.getLatitude()+"");
                    UserManager.setPoiCity(loc.getPoiName());
                    UserManager.setLocalCity(loc.getCity());//本地城市
                    LogUtils.d("GJJ","原经纬度"+BigDecimal.valueOf(loc.getLongitude())+"---"+BigDecimal.valueOf(loc.getLatitude())+"----");
                    LogUtils.d("GJJ","经纬度"+UserManager.getGaoDeLon()+"---"+UserManager.getGaoDeLat()+"----");
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + Utils.formatUTC(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                sb.append("回调时间: " + Utils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

                String result = sb.toString();
                // The report is only written to the log; nothing is returned or stored from it.
                LogUtils.d("gaode",result);
            } else {
                LogUtils.d("gaode","定位失败，loc is null");
            }
        }
    };
}
