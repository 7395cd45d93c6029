/*
 * Holds read-only string fields filled by Gson; every value, timestamp included, stays a string
 * exactly as received, and nothing is converted or signed here.
 */
package com.alvatix.brilliancead.model.paymodel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

// WeChat pay parameters for an order, as the WeChat SDK's PayReq takes them.
public class WxPayModel implements Serializable {
    private String orderNo;
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
