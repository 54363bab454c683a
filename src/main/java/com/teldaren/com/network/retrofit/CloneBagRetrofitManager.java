package com.teldaren.com.network.retrofit;

import com.galnovo.base.common.CloneBagConst;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.wire.WireConverterFactory;

public class CloneBagRetrofitManager {

    public static final String BASE_URL = CloneBagConst.getInstance().getCloneBagAddress("dndj");
    private static CloneBagRetrofitManager mRetrofitManager;
    private static CloneBagRetrofitManager mRetrofitManagerMsg;
    private static CloneBagRetrofitManager mRetrofitManagerUpload;
    private Retrofit mRetrofit;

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
        if (mRetrofitManagerUpload == null) {
            synchronized (CloneBagRetrofitManager.class){
                if (mRetrofitManagerUpload==null){
                    mRetrofitManagerUpload = new CloneBagRetrofitManager(name);
                }
            }
        }
        return mRetrofitManagerUpload;
    }

    private CloneBagRetrofitManager() {
        Retrofit.Builder builder = new Retrofit.Builder();
        mRetrofit = builder.client(OkHttpManager.getInstance().getClient(""))
                .baseUrl(BASE_URL)
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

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
        T service = mRetrofit.create(clz);
        return service;
    }

}
