/*
 * Creates Retrofit instances on OkHttpManager's shared client with Wire and FastJson converters
 * and the RxJava2 call adapter. The singleton targets the HTTP address that IpAddress reports when
 * it is first created. The public constructor builds a separate, uncached instance that uses the
 * caller's base URL only when it is non-empty and useBaseUrl is true. Callers get services from
 * either through createService.
 */
package com.teldaren.com.network.retrofit;

import android.text.TextUtils;

import com.galnovo.base.consts.IpAddress;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.wire.WireConverterFactory;

public class RetrofitManager {

    /**
     * Read from IpAddress in each constructor; the singleton keeps the value from its first
     * creation.
     */
    public String BASE_URL;
    private static volatile RetrofitManager mRetrofitManager;
    private static RetrofitManager mRetrofitManagerMsg;
    private static RetrofitManager mRetrofitManagerUpload;
    private static RetrofitManager mRetrofitManagerIpAddress;
    private Retrofit mRetrofit;

    public static RetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            synchronized (RetrofitManager.class){
                if (mRetrofitManager==null){
                    mRetrofitManager = new RetrofitManager();
                }
            }
        }
        return mRetrofitManager;
    }


    private RetrofitManager() {
        BASE_URL = IpAddress.getInstance().getHttpUrl();
        Retrofit.Builder builder = new Retrofit.Builder();
        // getClient("") also resets OkHttpManager's static sign to empty for every later request
        // on the shared client.
        mRetrofit = builder.client(OkHttpManager.getInstance().getClient(""))
                .baseUrl(BASE_URL)
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    public  RetrofitManager(String baseUrl , boolean useBaseUrl){
        BASE_URL = IpAddress.getInstance().getHttpUrl();
        // For example, ("", true) and (url, false) both fall back to BASE_URL. Retrofit rejects a
        // base URL whose path does not end in a slash.
        if (TextUtils.isEmpty(baseUrl)||!useBaseUrl){
            baseUrl = BASE_URL;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        mRetrofit = builder.client(OkHttpManager.getInstance().getClient(""))
                .baseUrl(baseUrl)
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }


    public <T> T createService(Class<T> clz) {
        return mRetrofit.create(clz);
    }

}
