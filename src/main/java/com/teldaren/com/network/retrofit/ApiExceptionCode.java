/*
 * Maps numeric server exception codes to named constants, so callers can switch on a constant
 * instead of a raw int.
 */
package com.teldaren.com.network.retrofit;

public enum  ApiExceptionCode {
    LOGIN_REPEAT(17),//重复登录
    UN_KNOW(-1);//未知

    ApiExceptionCode(int exceptionCode){
        this.exceptionCode = exceptionCode;
    }


    int exceptionCode;

    public int getExceptionCode() {
        return exceptionCode;
    }

    /**
     * Linear scan over values(); any code without a match, such as 42, falls back to UN_KNOW, and
     * -1 reaches UN_KNOW through the scan itself.
     */
    public static ApiExceptionCode getCode(int exCode){
        for (ApiExceptionCode code : ApiExceptionCode.values()){
            if(code.getExceptionCode() == exCode)
                return code;
        }
        return ApiExceptionCode.UN_KNOW;
    }
}
