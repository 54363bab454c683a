/*
 * Logs each call in the chain to logcat at the chosen level under the tag VHttp, marking outgoing
 * lines with --> and incoming lines with <--. A failed call is logged and its IOException is
 * thrown again.
 */
package com.teldaren.com.network.logger;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the app's server calls to logcat: the method and url at BASIC, plus headers at HEADERS,
 * plus the body sizes (the bodies are protobuf) at BODY.
 */
public class VHttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "VHttp";

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private final Level level;

    public VHttpLoggingInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE skips every line, including the failure line below.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Computed once. It is true for HEADERS and BODY, because BODY includes everything HEADERS
        // logs.
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (headers) {
            Log.d(TAG, request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            Log.d(TAG, "--> body " + request.body().contentLength() + " bytes");
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            // Thrown again so the caller still sees the failure; logging does not swallow it.
            throw e;
        }
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url());
        if (headers) {
            Log.d(TAG, response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            // peekBody buffers a copy and leaves the original body readable. The count is the
            // bytes received, not a header value.
            Log.d(TAG, "<-- body " + response.peekBody(Long.MAX_VALUE).contentLength() + " bytes");
        }
        return response;
    }
}
