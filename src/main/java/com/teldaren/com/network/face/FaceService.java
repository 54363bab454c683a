package com.teldaren.com.network.face;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/*
 *人脸验证 网络请求类
 */
public interface FaceService {
    /**
     * 人工审核信息获取接口
     * @param uid
     * @param certifyId
     * @return
     */
    @GET("/daojia/face/verification")
    Observable<FaceResponseBean> verification(@Query("uid") String uid,
                                              @Query("certifyId") String certifyId);

    /**
     * Every identity field, including the ID card number and phone, is sent in the form body of a
     * POST, so none of them appears in the URL.
     */
    @FormUrlEncoded
    @POST("/daojia/face/checkIdentity")
    Observable<FaceResponseBean> checkIdentity(@Field("realName") String realName,
                                               @Field("idCard") String idCard,
                                               @Field("phone") String phone,
                                               @Field("uid") String uid,
                                               @Field("userType") String userType);

    /**
     * Each Part goes out as its own multipart section, and the response body is read as a String.
     */
    @Multipart
    @POST("/daojia/face/uploadLogFiles")
    Observable<String> uploadLogFiles(@Part List<MultipartBody.Part> parts);
}
