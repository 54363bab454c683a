/*
 * Holds Retrofit instances configured with Wire and FastJson converters and the RxJava2 call
 * adapter, from which callers build service interfaces through createService. The default instance
 * targets the address returned for the key "dndj" and uses OkHttpManager's shared client. Each
 * name passed to getInstance(String) gets its own cached instance whose base URL is that name's
 * address and whose client comes from OkHttpManagerUpload. Converter order matters: Retrofit tries
 * Wire first and falls back to FastJson for types Wire does not handle.
 */
package com.teldaren.com.network.retrofit;

import com.galnovo.base.common.CloneBagConst;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.wire.WireConverterFactory;

public class CloneBagRetrofitManager {

    /**
     * Resolved once when the class loads, so the default instance keeps this address even if the
     * configured one changes later.
     */
    public static final String BASE_URL = CloneBagConst.getInstance().getCloneBagAddress("dndj");
    private static volatile CloneBagRetrofitManager mRetrofitManager;
    private static CloneBagRetrofitManager mRetrofitManagerMsg;
    private static volatile CloneBagRetrofitManager mRetrofitManagerUpload;
    /**
     * Keyed by address name and only touched under the class lock in getInstance(String), so
     * repeated names return the same instance.
     */
    private static final Map<String, CloneBagRetrofitManager> mRetrofitManagerByName = new HashMap<>();
    private Retrofit mRetrofit;

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static CloneBagRetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            synchronized (CloneBagRetrofitManager.class){
                if (mRetrofitManager==null){
                    mRetrofitManager = new CloneBagRetrofitManager();
                }
            }
        }
        return mRetrofitManager;
    }

    public static CloneBagRetrofitManager getInstance(String name) {
        synchronized (CloneBagRetrofitManager.class){
            CloneBagRetrofitManager manager = mRetrofitManagerByName.get(name);
            if (manager == null){
                manager = new CloneBagRetrofitManager(name);
                mRetrofitManagerByName.put(name, manager);
            }
            // Records the most recently requested named instance, whether it was new or cached.
            mRetrofitManagerUpload = manager;
            return manager;
        }
    }

    private CloneBagRetrofitManager() {
        Retrofit.Builder builder = new Retrofit.Builder();
        mRetrofit = builder.client(OkHttpManager.getInstance().getClient(""))
                .baseUrl(BASE_URL)
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Passes sign to OkHttpManager.getClient, which stores it in a static field, so it becomes the
     * sign header for every later request on that shared client.
     */
    private CloneBagRetrofitManager(String baseUrl, String sign) {
        Retrofit.Builder builder = new Retrofit.Builder();
        mRetrofit = builder.client(OkHttpManager.getInstance().getClient(sign))
                .baseUrl(BASE_URL)
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }


    private CloneBagRetrofitManager(String name) {
        Retrofit.Builder builder = new Retrofit.Builder();
        mRetrofit = builder.client(OkHttpManagerUpload.getInstance().getClient())
                .baseUrl(CloneBagConst.getInstance().getCloneBagAddress(name))
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    private ProtoConverterFactory createProtoFactory() {
        return ProtoConverterFactory.create();
    }

    public <T> T createService(Class<T> clz) {
        return mRetrofit.create(clz);
    }

}
