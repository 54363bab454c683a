/*
 * Retrofit interface that posts a caller-built RequestBody to its lobby endpoint and emits the
 * reply as an RxJava String Observable.
 */
package com.teldaren.com.ipAddressConfig;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IpAddressConfigService {

    /**
     * 获取ip地址配置
     */
    @POST("/lobby/active_address_cfg")
    Observable<String> getIpAddressConfig(@Body RequestBody requestBody);
}
