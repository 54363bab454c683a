/*
 * Prepends the value of a request's prefix_path header to its path when need_prefix_path is true,
 * and strips both control headers before passing the request on. A request that lacks either
 * header, or whose flag does not parse as true, goes through unchanged with its headers still
 * attached.
 */
package com.teldaren.com.network.retrofit;

import android.text.TextUtils;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PrefixPathInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        String needPrefixPath = oldRequest.header("need_prefix_path");
        String prefixPath = oldRequest.header("prefix_path");

        if (TextUtils.isEmpty(needPrefixPath) || TextUtils.isEmpty(prefixPath)) {
            //The original request does not carry a header, directly request the next interceptor
            try {
                return chain.proceed(oldRequest);
            } catch (ConnectException e) {
                throw e;
            }
        }

        // Boolean.parseBoolean accepts only "true", ignoring case; for example, "yes" or "1"
        // leaves the request and its control headers as they are.
        boolean needPrefixPathBool = Boolean.parseBoolean(needPrefixPath);
        if (!needPrefixPathBool) {
            return chain.proceed(oldRequest);
        }

        HttpUrl oldHttpUrl = oldRequest.url();
        String oldPath = oldHttpUrl.toString();
        String path = oldHttpUrl.encodedPath();
        // The prefix is joined to the encoded path as given: prefix /api and path /user/info give
        // /api/user/info, with host and query kept. A prefix that does not start with a slash
        // makes encodedPath throw IllegalArgumentException.
        String newPath = oldHttpUrl.newBuilder().encodedPath(prefixPath + path).build().toString();

        Request newRequest = oldRequest.newBuilder()
                .removeHeader("need_prefix_path")
                .removeHeader("prefix_path")
                .url(newPath)
                .build();

        return chain.proceed(newRequest);
    }
}
