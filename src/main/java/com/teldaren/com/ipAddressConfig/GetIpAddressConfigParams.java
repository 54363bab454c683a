/*
 * Extends RequestParams with one int, is_test, read and written through a plain getter and setter;
 * it is 0 until set.
 */
package com.teldaren.com.ipAddressConfig;

import com.teldaren.com.params.RequestParams;

/**
 * desc   : 获取ip地址配置参数
 */
public class GetIpAddressConfigParams extends RequestParams {

    private int is_test;

    public int getIs_test() {
        return is_test;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }
}
