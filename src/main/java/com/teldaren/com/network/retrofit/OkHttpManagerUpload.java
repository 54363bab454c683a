/*
 * Builds one shared OkHttp client for uploads. Every request gets multipart form-data Accept and
 * Content-type headers and the user token, may have its path prefixed by PrefixPathInterceptor,
 * and is logged at basic level while logging is enabled. The client is built once with the lazily
 * created singleton, and getClient returns that same client each time.
 */
package com.teldaren.com.network.retrofit;

import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.network.logger.Level;
import com.teldaren.com.network.logger.LoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManagerUpload {

    private static OkHttpClient mClient;
    private static volatile OkHttpManagerUpload mOkHttpManager;
    private boolean mIsProductionEnvironment = true;
    /**
     * There is no setter for this value, unlike in OkHttpManager, so every request on this client
     * carries it.
     */
    private static String dataFormType = "multipart/form-data;charset=UTF-8";

    public static OkHttpManagerUpload getInstance() {
        if (mOkHttpManager == null) {
            synchronized (OkHttpManagerUpload.class){
                if (mOkHttpManager==null){
                    mOkHttpManager = new OkHttpManagerUpload();
                }
            }
        }
        return mOkHttpManager;
    }

    private OkHttpManagerUpload() {
        // Headers are added before the prefix rewrite, and both run before the logger sees the
        // request.
        OkHttpClient.Builder client = new OkHttpClient().newBuilder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(60,TimeUnit.SECONDS)
                .addInterceptor(new ForbiddenInterceptor())
                .addInterceptor(new PrefixPathInterceptor());

        if (mIsProductionEnvironment) {
            client.addInterceptor(new LoggingInterceptor.Builder()
                    .loggable(true).setLevel(Level.BASIC).log(4)
                    .request("Request").response("Response").build());
        }

        mClient = client.build();
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public static class ForbiddenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            String url = httpUrl.toString();
            String path = httpUrl.host();


            // The token is read on each request, so it reflects the value at send time rather than
            // at client creation.
            Request.Builder builder = request.newBuilder()
                    .header("Accept", dataFormType)
                    .header("Content-type", dataFormType)
                    .header("token", UserConfig.INSTANCE.getUserToken());

            return chain.proceed(builder.build());
        }
    }
}
