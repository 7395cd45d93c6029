/*
 * Reads and writes the user's profile, location, tokens and assorted display flags, each under its
 * own key in AppCacheSharedPreferences, with nothing cached in this class. Getters fall back to
 * fixed defaults when a key was never written. RxHttpUtils pulls the user id, mac and sbljToken
 * from here on every request, so a new value is used by the next call. Login and first-run flags
 * come from AppLoginManager.
 */
package com.my.base.commonui.config;

import com.my.base.commonui.utils.AppCacheSharedPreferences;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.TypeCastUtil;

import java.math.BigDecimal;

/**
 * user Config管理
 */
public class UserManager extends AppLoginManager {
    public static void setGaoDeLat(String lat) {
        AppCacheSharedPreferences.putCacheString("GaoDeLat", lat );
    }

    /**
     * TypeCastUtil turns the stored text into a double, and BigDecimal.valueOf then uses that
     * double's shortest decimal form; with nothing stored, the fixed default string is parsed
     * instead.
     */
    public static BigDecimal getGaoDeLat() {
        return BigDecimal.valueOf(TypeCastUtil.toDouble(AppCacheSharedPreferences.getCacheString("GaoDeLat", "30.098411")));
    }
    /**
     * The parameter is named lat but holds the city name that getGaoDeCity reads back.
     */
    public static void setGaoDeCity(String lat) {
        AppCacheSharedPreferences.putCacheString("GaoDeCity", lat );
    }
    /**
     * Stores the longitude as text; parsing to a number happens only in getGaoDeLon.
     */
    public static void setGaoDeLon(String lat) {
        AppCacheSharedPreferences.putCacheString("GaoDeLon", lat );
    }

    public static BigDecimal getGaoDeLon() {
        return BigDecimal.valueOf(TypeCastUtil.toDouble(AppCacheSharedPreferences.getCacheString("GaoDeLon", "120.159644")));
    }
    public static String getGaoDeCity() {
        return AppCacheSharedPreferences.getCacheString("GaoDeCity", "杭州市");
    }
    public static void setUserId(Long lat) {
        AppCacheSharedPreferences.putCacheLong("userid", lat );
    }
    /**
     * RxHttpUtils compares this with zero to decide whether to send a userId header, so only a
     * positive id counts as an account.
     */
    public static Long getUserId() {
        return AppCacheSharedPreferences.getCacheLong("userid");
    }

    public static Long getShopId() {
        return AppCacheSharedPreferences.getCacheLong("shopId");
    }

    public static void setShopId(Long lat) {
        AppCacheSharedPreferences.putCacheLong("shopId", lat );
    }

    public static int getRegisterActiveType() {
        return AppCacheSharedPreferences.getCacheInteger("registerActiveType");
    }
    /**
     * Sent as the sbljToken header by RxHttpUtils, but only while AppLoginManager.isLogin() is
     * true.
     */
    public static void setUserToken(String lat) {
        AppCacheSharedPreferences.putCacheString("sbljToken", lat );
    }
    public static String getUserToken() {
        return AppCacheSharedPreferences.getCacheString("sbljToken", "");
    }
    public static void setRegisterActiveType(int lat) {
        AppCacheSharedPreferences.putCacheInteger("registerActiveType",lat);
    }
    public static void setuserName(String string) {
        AppCacheSharedPreferences.putCacheString("userName", string);
    }


    public static String getuserName(){
        return  AppCacheSharedPreferences.getCacheString("userName", "");
    }
    /**
     * Sent as the mac header on every request from both network clients.
     */
    public static void setMac(String string) {
        AppCacheSharedPreferences.putCacheString("mac", string);
    }


    public static String getMac(){
        return  AppCacheSharedPreferences.getCacheString("mac", "");
    }
    public static void setPoiCity(String string) {
        AppCacheSharedPreferences.putCacheString("poi", string);
    }


    public static String getPoiCity(){
        return  AppCacheSharedPreferences.getCacheString("poi", "杭州");
    }
    public static void setCity(String city) {
        AppCacheSharedPreferences.putCacheString("city", city);
    }

    /**
     * Uses the stored city, or getLocalCity when none is stored, then drops one trailing 市; for
     * example a stored "A市" comes back as "A".
     */
    public static String getCity() {
        String city = AppCacheSharedPreferences.getCacheString("city", "");
        if (TextUtils.isEmpty(city)) {
            city = getLocalCity();
        }
        // Only a single last character is removed, so a name with 市 elsewhere in it is kept whole.
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        return city;
    }
    public static void setLocalCity(String city){
        AppCacheSharedPreferences.putCacheString("LocalCity",city);
    }
    /**
     * Applies the same trailing 市 strip as getCity, so both return names in the same form.
     */
    public static String getLocalCity(){
        String city = AppCacheSharedPreferences.getCacheString("LocalCity", "杭州");
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        return city;
    }
    public static void setAuthentication(int string) {
        AppCacheSharedPreferences.putCacheInteger("authentication", string);
    }
    public static Integer getAuthentication(){
        return  AppCacheSharedPreferences.getCacheInteger("authentication");
    }

    public static void setGender(int string) {
        AppCacheSharedPreferences.putCacheInteger("gender", string);
    }
    public static Integer getGender(){
        return  AppCacheSharedPreferences.getCacheInteger("gender");
    }


    public static void setLogo(String string) {
        AppCacheSharedPreferences.putCacheString("logo", string);
    }
    public static String getLogo(){
        return  AppCacheSharedPreferences.getCacheString("logo", "");
    }
    public static void setPhone(Long phone) {
        AppCacheSharedPreferences.putCacheLong("phone", phone);
    }
    public static Long getPhone(){
        return  AppCacheSharedPreferences.getCacheLong("phone");
    }


    public static void setRealName(String realName) {
        AppCacheSharedPreferences.putCacheString("realName", realName);
    }
    public static String getRealName(){
        return  AppCacheSharedPreferences.getCacheString("realName", "");
    }

    public static void setIDNumber(String IDNumber) {
        AppCacheSharedPreferences.putCacheString("IDNumber", IDNumber);
    }
    public static String getIDNumber(){
        return  AppCacheSharedPreferences.getCacheString("IDNumber", "");
    }


    public static void setUserLevel(Integer lat) {
        AppCacheSharedPreferences.putCacheInteger("userLevel", lat);
    }
    public static Integer getUserLevel(){
        return  AppCacheSharedPreferences.getCacheInteger("userLevel");
    }

    public static void setNickName(String NickName) {
        AppCacheSharedPreferences.putCacheString("NickName", NickName);
    }
    public static String getNickName(){
        return  AppCacheSharedPreferences.getCacheString("NickName", "");
    }

    /**公告是否展示*/
    public static void setAnnoShow(Integer isShow) {
        AppCacheSharedPreferences.putCacheInteger("annoshow", isShow);
    }
    /**
     * Defaults to 0 when nothing is stored, unlike the integer getters above, which use the
     * one-argument getCacheInteger.
     */
    public static Integer getAnnoShow(){
        return  AppCacheSharedPreferences.getCacheInteger("annoshow",0);
    }


    /**接口前缀*/
    public static void setApi(String api) {
        // RxHttpUtils and RxHttpUtils2 take their base address from HttpConfig, not from this key.
        AppCacheSharedPreferences.putCacheString("api", api);
    }
    public static String getApi(){
        return  AppCacheSharedPreferences.getCacheString("api","");
    }

    /**接口返回码*/
    public static void setCode(String api) {
        // The parameter is named api here and in setMsg, but it holds a response code or message,
        // kept under httpCode and msg.
        AppCacheSharedPreferences.putCacheString("httpCode", api);
    }
    public static String getCode(){
        return  AppCacheSharedPreferences.getCacheString("httpCode","");
    }
    /**接口返回Msg*/
    public static void setMsg(String api) {
        AppCacheSharedPreferences.putCacheString("msg", api);
    }
    public static String getMsg(){
        return  AppCacheSharedPreferences.getCacheString("msg","");
    }

    public static void setDataTotal(int code) {
        AppCacheSharedPreferences.putCacheInteger("dataTotal", code);
    }
    public static int getDataTotal(){
        return  AppCacheSharedPreferences.getCacheInteger("dataTotal",0);
    }

    /**
     * The caller's name is the key itself, so it must differ from LmTip, Checkout and any other
     * key written through the two-argument putCacheBoolean, or the flags overwrite each other;
     * unknown names read as false.
     */
    public static void setCleanCatchStatus(String name,boolean clearStatus) {
        AppCacheSharedPreferences.putCacheBoolean(name, clearStatus);
    }
    public static boolean getCleanCatchStatus(String name) {
        return  AppCacheSharedPreferences.getCacheBoolean(name,false);
    }

    /**Lm 提示*/
    public static void setLmTip() {
        // Always stores false; since getLmTip defaults to true, the tip reads true until this is
        // called once and false from then on.
        AppCacheSharedPreferences.putCacheBoolean("LmTip",false );
    }
    public static boolean getLmTip() {
        return  AppCacheSharedPreferences.getCacheBoolean("LmTip",true);
    }

    public static void setCheckout(boolean isCheck) {
        AppCacheSharedPreferences.putCacheBoolean("Checkout", isCheck );
    }
    public static boolean getCheckout() {
        return  AppCacheSharedPreferences.getCacheBoolean("Checkout",true);
    }
    public static long getLottery(){
        return AppCacheSharedPreferences.getCacheLong("lotteryTip");
    }
    public static void setLottery(long lotteryNum){
        AppCacheSharedPreferences.putCacheLong("lotteryTip",lotteryNum);
    }
}
