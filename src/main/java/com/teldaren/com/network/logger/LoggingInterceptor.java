/*
 * Wraps each OkHttp call, builds one text block for the request and one for the response at the
 * Builder's level, and hands each block to LogUtil with the Builder's priority and tag. The
 * interceptor keeps the Builder itself rather than copying its fields, so every setting is read
 * again on each call. When the call throws, the request block has already been written but no
 * response block is.
 */
package com.teldaren.com.network.logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response through LogUtil: the method and url
 * at BASIC, plus headers at HEADERS, plus the body sizes at BODY. NONE or loggable(false) logs
 * nothing.
 */
public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call goes through untouched here. Builder starts with loggable false, so a Builder
        // that never got loggable(true) logs nothing.
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder requestLog = new StringBuilder(request.method()).append(' ').append(request.url());
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            requestLog.append('\n').append(request.headers());
        }
        // contentLength() is the declared size, and OkHttp gives -1 when that size is not known,
        // so "-1 bytes" can appear.
        if (builder.level == Level.BODY && request.body() != null) {
            requestLog.append("\nbody: ").append(request.body().contentLength()).append(" bytes");
        }
        print(builder.requestTag, requestLog.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division gives whole milliseconds, so 2_600_000 ns becomes 2ms. The span covers
        // every later interceptor and the network.
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        StringBuilder responseLog = new StringBuilder().append(response.code()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            responseLog.append('\n').append(response.headers());
        }
        if (builder.level == Level.BODY && response.body() != null) {
            // peekBody copies the body into a buffer and returns the copy, so the caller can still
            // read the original. Its length counts the bytes actually received.
            responseLog.append("\nbody: ").append(response.peekBody(Long.MAX_VALUE).contentLength()).append(" bytes");
        }
        print(builder.responseTag, responseLog.toString());
        return response;
    }

    private void print(String tag, String message) {
        LogUtil.log(builder.type, tag, message);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = android.util.Log.DEBUG;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * The android.util.Log priority the lines are written with.
         */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
