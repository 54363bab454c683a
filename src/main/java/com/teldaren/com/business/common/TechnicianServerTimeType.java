package com.teldaren.com.business.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means the IntDef check runs only in lint at compile time. At runtime these are
 * plain ints, and any int value passes.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        TechnicianServerTimeType.STATUS_0, //未选择服务时间
        TechnicianServerTimeType.STATUS_1,//服务时间 - 待开始
        TechnicianServerTimeType.STATUS_2,//服务时间 - 进行中
        TechnicianServerTimeType.STATUS_3,//服务时间 - 结束一段

})
public @interface TechnicianServerTimeType {

    int STATUS_0 = 0;     //未选择服务时间
    int STATUS_1 = 1;     //服务时间 - 待开始
    int STATUS_2 = 2;      //服务时间 - 进行中
    int STATUS_3 = 3;  //服务时间 - 结束一段
}
