/*
 * Builds one shared Retrofit client against HttpConfig.API and hands out service interfaces from
 * it. Each request first passes LoggerInterceptor. It then passes an interceptor that adds
 * version, clientType and mac headers, a userId header when the stored id is positive, an
 * sbljToken header while logged in, and a jToken MD5 digest. Last comes a LoggingInterceptor,
 * which therefore sees the added headers. The digest covers the sorted URL, the sorted form
 * fields, a fixed string and the time from NetTimeUtils. resetApi discards the client so the next
 * one rereads HttpConfig.API.
 */
package com.my.base.commonui.network;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.pager.QuestBean;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.LoggerInterceptor;
import com.my.base.commonui.utils.NetTimeUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.UrlParamSortUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils {
    /**
     * Read on every request as the version header, so changing it affects the next call without
     * rebuilding the client.
     */
    public static String VERSION ="0.0.1";//接口版本
    private static final String TAG = "===NET REQUEST===";
    private static RxHttpUtils rxHttpUtils;
    private Retrofit retrofit;
    /**
     * In seconds, applied alike to connect, read and write timeouts; it only matters when the
     * constructor runs.
     */
    private int DEFAULT_TIME_OUT = 10;

    /**
     * Creates the client on first use; later calls get the same instance until resetApi clears it.
     */
    public static RxHttpUtils getInstance() {
        if (rxHttpUtils == null) {
            synchronized (RxHttpUtils.class) {
                if (rxHttpUtils == null) {
                    rxHttpUtils = new RxHttpUtils();
                }
            }
        }
        return rxHttpUtils;
    }

    /**
     * 重置baseurl
     */
    public static void resetApi() {
        // Services already obtained from getService stay bound to the old Retrofit instance, so
        // callers must fetch them again to use a new HttpConfig.API.
        rxHttpUtils = null;
        RxHttpUtils.getInstance();
    }

    private RxHttpUtils() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(
                        new LoggerInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        StringBuilder jTokens = new StringBuilder();
                            // Form bodies contribute "?" plus every field, while any other body or
                            // no body contributes a single "&"; for example an empty form gives
                            // just "?" and a GET gives "&".
                            if (request.body() instanceof FormBody){
                                FormBody formBody = (FormBody) request.body();
                                ArrayList<QuestBean> arrayListkey =new ArrayList<>();
                                if (formBody != null) {
                                jTokens.append("?");
                                    for (int i = 0; i < formBody.size(); i++) {
                                        QuestBean questBean = new QuestBean();
                                        questBean.setStrkey(formBody.encodedName(i));
                                        // 签名使用解码后的参数值
                                        questBean.setStrvalues(URLDecoder.decode(formBody.encodedValue(i), "utf-8"));
                                        arrayListkey.add(questBean);
                                    }
                                    // The order comes from QuestBean's own comparison and each
                                    // field's text from its toString, so changing that class
                                    // changes every jToken.
                                    Collections.sort(arrayListkey);
                                    if (!arrayListkey.isEmpty()) {
                                        for (int i = 0; i < arrayListkey.size(); i++) {
                                            jTokens.append(arrayListkey.get(i).toString());
                                        }
                                    }
                                }
                            }else {
                               jTokens.append("&");
                            }
                        // The time part of the digest; its format comes from NetTimeUtils, so
                        // requests with the same URL and fields still differ once this value
                        // changes.
                        String ee = NetTimeUtils.getNetTime();
                        // Only the digest uses the sorted URL; the request itself goes out with
                        // its original URL.
                        String requestUrl = UrlParamSortUtil.sortParam(request.url().toString());
                        LogUtils.d("GJJ","获取的token="+requestUrl+ jTokens +ee);
                        Request newRequest;
                        // All four branches sign the same text; they differ only in whether
                        // sbljToken is sent (logged in) and whether userId is sent (stored id
                        // above zero).
                        if (AppLoginManager.isLogin()){
                            if(UserManager.getUserId()<=0) {
                                newRequest = chain.request()
                                        .newBuilder()
                                        .addHeader("version", VERSION)
                                        .addHeader("clientType", "0")
                                        .addHeader("mac", UserManager.getMac())
                                        .addHeader("jToken", StrUtil.MD5Encode(requestUrl + jTokens + "JTOKEN_SALT_PLACEHOLDER" + ee
                                                , "utf-8"))
                                        .addHeader("sbljToken", UserManager.getUserToken())
                                        .build();
                            }else {
                                newRequest = chain.request()
                                        .newBuilder()
                                        .addHeader("version", VERSION)
                                        .addHeader("clientType", "0")
                                        .addHeader("userId" ,""+ UserManager.getUserId())
                                        .addHeader("mac", UserManager.getMac())
                                        .addHeader("jToken", StrUtil.MD5Encode(requestUrl + jTokens + "JTOKEN_SALT_PLACEHOLDER" + ee
                                                , "utf-8"))
                                        .addHeader("sbljToken", UserManager.getUserToken())
                                        .build();
                            }
                        } else {
                            if(UserManager.getUserId()<=0) {
                                newRequest = chain.request()
                                        .newBuilder()
                                        .addHeader("version", VERSION)
                                        .addHeader("clientType", "0")
                                        .addHeader("mac", UserManager.getMac())
                                        .addHeader("jToken", StrUtil.MD5Encode(requestUrl + jTokens + "JTOKEN_SALT_PLACEHOLDER" + ee
                                                , "utf-8"))
                                        .build();
                            }else {
                                newRequest = chain.request()
                                        .newBuilder()
                                        .addHeader("version", VERSION)
                                        .addHeader("clientType", "0")
                                        .addHeader("userId" ,""+ UserManager.getUserId())
                                        .addHeader("mac", UserManager.getMac())
                                        .addHeader("jToken", StrUtil.MD5Encode(requestUrl + jTokens + "JTOKEN_SALT_PLACEHOLDER" + ee
                                                , "utf-8"))
                                        .build();
                            }
                        }
                        // addHeader appends, so a header the caller already set with the same name
                        // is sent twice rather than replaced.
                        return chain.proceed(newRequest);
                    }
                })
                .addInterceptor(new LoggingInterceptor.Builder()//构建者模式
                        .loggable(true) //是否开启日志打印
                        .setLevel(Level.BASIC) //打印的等级
                        .log(Platform.INFO) // 打印类型
                        .request("request") // request的Tag
                        .response("response")// Response的Tag
                        .build())
                .build();
        // Retrofit requires the base URL to end with a slash, so any new HttpConfig.API value must
        // keep one.
        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.API)
                .build();
    }

    /**
     * Each call returns a new proxy bound to the Retrofit instance built at that time.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

}
