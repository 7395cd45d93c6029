/*
 * Holds the base addresses the network clients are built from; the page links below are formed
 * once, when the class loads, from the value API_WX has at that moment.
 */
package com.my.base.commonui.config;

/**
 * 接口域名后缀配置
 */
public class HttpConfig {
    /**
     * RxHttpUtils reads this only when it builds its client, so a new value takes effect only
     * after resetApi.
     */
    public static String API = "http://203.0.113.10:8086/";
    public static String API_WX = "https://wx.shop.example/";

    public static String UPDATEIMG = "https://img.wx.shop.example/";  //图片上传地址

    public static String ANNOUNCEMENTAPI = "http://notice.shop.example:8888/"; //公告地址
    public static String QR_CODE_LINK_API = API_WX +"FenXiaoDian/html/Lingshou_shangpinxiangqing.html";
    public static String INVITE_PEOPLE = API_WX +"FenXiaoDian/html/InvitePeople_play_app.html?userId=";
    public static String INVITE_SHARE = API_WX +"FenXiaoDian/html/InvitePeople_play2.html?shopid="; //分享页面
    public static String INVITE_REGISTER = API_WX +"FenXiaoDian/html/register.html?qrCodeShopId="; //注册页面
}
