/*
 * Builds a second shared Retrofit client whose base address is HttpConfig.ANNOUNCEMENTAPI, fixed
 * for the life of the instance since there is no reset. Its interceptor always adds userId and mac
 * headers and a jToken MD5 digest. The digest covers the unsorted URL, the sorted form fields with
 * values left encoded, a fixed string and the current hour. A network interceptor then logs full
 * request and response bodies through LogUtils.
 */
package com.my.base.commonui.network;

import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.pager.QuestBean;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils2 {
    private static final String TAG = "===NET REQUEST===";
    private static RxHttpUtils2 rxHttpUtils;
    private Retrofit retrofit;
    private int DEFAULT_TIME_OUT = 10;

    /**
     * Lazily creates the single instance; every caller shares it.
     */
    public static RxHttpUtils2 getInstance() {
        if (rxHttpUtils == null) {
            synchronized (RxHttpUtils2.class) {
                if (rxHttpUtils == null) {
                    rxHttpUtils = new RxHttpUtils2();
                }
            }
        }
        return rxHttpUtils;
    }

    private RxHttpUtils2() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        StringBuilder jTokens = new StringBuilder();
                        // As in RxHttpUtils, a form body adds "?" plus its sorted fields and
                        // anything else adds "&".
                        if (request.body() instanceof FormBody){
                            FormBody formBody = (FormBody) request.body();
                            ArrayList<QuestBean> arrayListkey =new ArrayList<>();
                            if (formBody != null) {
                                jTokens.append("?");
                                for (int i = 0; i < formBody.size(); i++) {
                                    QuestBean questBean = new QuestBean();
                                    questBean.setStrkey(formBody.encodedName(i));
                                    // Values stay form-encoded here, so a field with a space or
                                    // non-ASCII text is hashed differently from the decoded form
                                    // RxHttpUtils uses.
                                    questBean.setStrvalues((formBody.encodedValue(i)));
                                    arrayListkey.add(questBean);
                                    LogUtils.d("GJJ","大萨达是否对对方水电费水电费"+ URLEncoder.encode(formBody.encodedValue(i), "utf-8"));
                                }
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
                        // The time part is the two-digit hour in GMT+08:00 regardless of the
                        // device zone; at 09:45 there it is "09", so the signature text changes
                        // only on the hour.
                        SimpleDateFormat dff = new SimpleDateFormat("HH");
                        dff.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                        String ee = dff.format(new Date());
                        LogUtils.d("GJJ","系统时区时间"+ ee);
                        // Unlike RxHttpUtils, no version, clientType or sbljToken header is sent,
                        // and the URL is hashed as given rather than sorted.
                        Request newRequest = chain.request()
                                .newBuilder()
                                .addHeader("userId" ,""+ UserManager.getUserId())
                                .addHeader("mac", UserManager.getMac())
                                .addHeader("jToken", StrUtil.MD5Encode(request.url().toString() + jTokens + "JTOKEN_SALT_PLACEHOLDER" + ee
                                        , "utf-8"))
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.i(TAG, message);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.ANNOUNCEMENTAPI)
                .build();
    }

    /**
     * Returns a new proxy for the given interface on this client.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

}
