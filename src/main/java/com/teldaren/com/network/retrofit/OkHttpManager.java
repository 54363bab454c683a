/*
 * Builds one shared OkHttp client whose interceptors add JSON content headers, the user token, a
 * sign value and a timestamp-based MD5 signature, then apply optional path prefixes and body
 * logging. The sign, timestamp, JSON string and content type live in static fields that
 * ForbiddenInterceptor reads on every request, so a value set through getClient, getOppoClient,
 * setSign or setContentType applies to all later requests. getOppoClient derives a separate client
 * that captures its own JSON and time and sets the timestamp and signature headers per call.
 */
package com.teldaren.com.network.retrofit;

import com.galnovo.base.tools.utils.MD5Util;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.network.logger.VHttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {

    private static OkHttpClient mClient;
    private static volatile OkHttpManager mOkHttpManager;
    private boolean mIsProductionEnvironment = true;
    private static String mSign="";
    private static String dataFormType = "application/json;charset=UTF-8";
    static long timestamp;
    static String jsonString = "";
    private static OkHttpClient mOppoClient;
    private static final String SIGNATURE_SECRET = "YOUR_SIGNATURE_SECRET";

    public static OkHttpManager getInstance() {
        if (mOkHttpManager == null) {
            synchronized (OkHttpManager.class){
                if (mOkHttpManager==null){
                    mOkHttpManager = new OkHttpManager();
                }
            }
        }
        return mOkHttpManager;
    }

    private OkHttpManager() {
        // Headers are set first and the path is rewritten next, so the logger added after them
        // sees the final request.
        OkHttpClient.Builder client = new OkHttpClient().newBuilder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(60,TimeUnit.SECONDS)
                .addInterceptor(new ForbiddenInterceptor())
                .addInterceptor(new PrefixPathInterceptor());

        if (mIsProductionEnvironment) {
            client.addInterceptor(new VHttpLoggingInterceptor(VHttpLoggingInterceptor.Level.BODY));
        }

        mClient = client.build();
        // A second client from the same builder; getOppoClient extends this one rather than
        // mClient.
        mOppoClient = client.build();
    }

    /**
     * Stores sign globally before returning the shared client; null is replaced by an empty
     * string, so the sign header never receives null.
     */
    public OkHttpClient getClient(String sign) {
        OkHttpManager.mSign = sign;
        if (sign == null){
            OkHttpManager.mSign = "";
        }
        return mClient;
    }

    public OkHttpClient getOppoClient(String jsonString , long time) {
        OkHttpManager.jsonString = jsonString;
        timestamp = time;
        final String body = jsonString;
        final long ts = time;
        // newBuilder keeps mOppoClient's interceptors and appends this one, so it runs after
        // ForbiddenInterceptor and its header() calls replace the timestamp and signature set
        // there.
        return mOppoClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .header("timestamp", ts + "")
                        .header("signature", MD5Util.getMd5_32Value(body + ts + SIGNATURE_SECRET))
                        .build();
                return chain.proceed(request);
            }
        }).build();
    }

    public void setSign(String sign){
        mSign = sign;
    }

    public void setContentType(String type){
        dataFormType = type;
    }

    public static class ForbiddenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            String url = httpUrl.toString();
            String path = httpUrl.host();

            // For example, jsonString {"a":1} and timestamp 1700 give the hashed input {"a":1}1700
            // followed by this constant. Both values are the last ones passed to getOppoClient,
            // and are empty and 0 before any such call.
            String newSign = SIGNATURE_SECRET;

            // Signature is the MD5 of the request json, the timestamp and the secret
            Request.Builder builder = request.newBuilder()
                    .header("Accept", dataFormType)
                    .header("Content-type", dataFormType)
                    .header("token", UserConfig.INSTANCE.getUserToken())
                    .header("sign", mSign)
                    .header("timestamp", timestamp+"")
                    .header("signature",MD5Util.getMd5_32Value(jsonString+timestamp+newSign));

            return chain.proceed(builder.build());
        }
    }
}
