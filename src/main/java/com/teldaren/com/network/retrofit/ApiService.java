/*
 * Declares the app's HTTP endpoints for Retrofit to implement: each method sends a caller-built
 * RequestBody as a POST body and emits the raw ResponseBody, leaving serialization and parsing to
 * callers. Paths fall under /lobby, /pay, /im, /agent and /auth, and postLogin alone also fills a
 * URL segment. Each returned Observable is cold, so a request is sent only on subscription and
 * again for each further subscriber.
 */
package com.teldaren.com.network.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit accepts these Observable return types only when an RxJava 2 call adapter factory is
 * registered; otherwise it rejects the methods with IllegalArgumentException.
 */
public  interface  ApiService {

    /*GLOBAL*/

    @POST("/lobby/check_update")
    Observable<ResponseBody> checkUpdate(@Body RequestBody body);

    /**
     * Because the element type is ResponseBody, a non-2xx HTTP status arrives as an HttpException
     * in onError rather than as an emitted body, so error payloads must be read from that
     * exception.
     */
    @POST("/lobby/get_oss_key")
    Observable<ResponseBody> getOSSKey(@Body RequestBody body);


    /**
     * Retrofit passes the RequestBody through without a converter; its media type becomes the
     * Content-Type header, and a null argument throws IllegalArgumentException before any request
     * is made.
     */
    @POST("/lobby/comment_list")
    Observable<ResponseBody> requestCommentList(@Body RequestBody body);

    @POST("/lobby/get_label_cfg")
    Observable<ResponseBody> requestLabelConfigList(@Body RequestBody body);

    /**
     * getCitys posts to get_all_city while requestCityList posts to enable_city_cfg, so the two
     * are not interchangeable.
     */
    @POST("/lobby/get_all_city")
    Observable<ResponseBody> getCitys(@Body RequestBody body);

    @POST("/lobby/head_dress_cfg")
    Observable<ResponseBody> getHeadResource(@Body RequestBody body);

    @POST("/lobby/submit_user_info")
    Observable<ResponseBody> submitNickGender(@Body RequestBody body);

    @POST("/lobby/enable_city_cfg")
    Observable<ResponseBody> requestCityList(@Body RequestBody body);

    @POST("/lobby/get_follow_list")
    Observable<ResponseBody> getFollowList(@Body RequestBody body);

    @POST("/pay/get_recharge_order_consume")
    Observable<ResponseBody> getRechargeOrderConsume(@Body RequestBody body);

    @POST("/lobby/get_served_tec_list")
    Observable<ResponseBody> getServedTecList(@Body RequestBody body);

    /**
     * Shares its final segment with agentInviteBind, but this one sits under /lobby and that one
     * under /agent, so the two calls reach different URLs.
     */
    @POST("/lobby/invite")
    Observable<ResponseBody>  inviteBind(@Body RequestBody body);

    @POST("/pay/recharge_order_list")
    Observable<ResponseBody> getRechargeOrderList(@Body RequestBody body);

    @POST("/pay/recharge_list_cfg")
    Observable<ResponseBody> getPayRechargeList(@Body RequestBody body);

    @POST("/pay/get_pay_cfg")
    Observable<ResponseBody> getPayChannelList(@Body RequestBody body);

    @POST("/pay/get_order_comment")
    Observable<ResponseBody> getOrderCommons(@Body RequestBody body);

    @POST("/lobby/get_coupon_num")
    Observable<ResponseBody> gteCoupon(@Body RequestBody body);

    @POST("/lobby/get_map_poi")
    Observable<ResponseBody> getMapPoi(@Body RequestBody body);

    @POST("/lobby/coupon_list")
    Observable<ResponseBody> getCouponList(@Body RequestBody body);

    /**
     * With no leading slash, Retrofit resolves this against the base URL's path rather than the
     * host root: for a base path of /api/ it becomes /api/pay/recharge_order, whereas a
     * leading-slash path such as /pay/order stays /pay/order.
     */
    @POST("pay/recharge_order")
    Observable<ResponseBody>  getRechargeOrder(@Body RequestBody body);

    @POST("/pay/get_balance")
    Observable<ResponseBody>  getBalance(@Body RequestBody body);

    @POST("/pay/order_info")
    Observable<ResponseBody>  fetchOrderDetails(@Body RequestBody body);

    @POST("/pay/commit_order_commons")
    Observable<ResponseBody>  commitOrderCommons(@Body RequestBody body);

    @POST("/pay/get_order_list")
    Observable<ResponseBody>  fetchUserOrderList(@Body RequestBody body);

    @POST("/pay/del_order")
    Observable<ResponseBody>  deleteOrder(@Body RequestBody body);

    @POST("/pay/finish_order")
    Observable<ResponseBody>  finishOrder(@Body RequestBody body);

    @POST("/pay/del_comment")
    Observable<ResponseBody>  userDeleteCommons(@Body RequestBody body);


    @POST("/pay/cancel_order")
    Observable<ResponseBody>  cancelOrder(@Body RequestBody body);

    /**
     * Method name and path differ here, as they do for verifyOrderPay, getScopeOfServices and
     * getGlobalCfg, so match server-side traffic by path rather than by name.
     */
    @POST("/pay/select_address")
    Observable<ResponseBody>  requestTripCost(@Body RequestBody body);

    @POST("/pay/order")
    Observable<ResponseBody>  verifyOrderPay(@Body RequestBody body);

    /**
     * Also relative, so it resolves against the base URL's path like recharge_order above.
     */
    @POST("pay/upgrade_order")
    Observable<ResponseBody>  upgradeProject(@Body RequestBody body);

    /**
     * Relative path too, resolved against the base URL's path.
     */
    @POST("pay/extend_order")
    Observable<ResponseBody>  addClockPay(@Body RequestBody body);

    @POST("/pay/get_order_refund_apply")
    Observable<ResponseBody>  getOrderRefundApply(@Body RequestBody body);

    @POST("/pay/submit_order_refund")
    Observable<ResponseBody>  submitOrderRefund(@Body RequestBody body);

    @POST("/lobby/user_certify")
    Observable<ResponseBody>  certification(@Body RequestBody body);

    @POST("/lobby/app_launch")
    Observable<ResponseBody>  appLaunch(@Body RequestBody body);

    @POST("/lobby/app_active")
    Observable<ResponseBody>  appActive(@Body RequestBody body);

    @POST("/lobby/cash_withdraw")
    Observable<ResponseBody>  cashWithdraw(@Body RequestBody body);

    @POST("/lobby/get_user_certify")
    Observable<ResponseBody> getCertificationInfo(@Body RequestBody body);

    @POST("/pay/get_order_refund_record")
    Observable<ResponseBody> getOrderRefundRecord(@Body RequestBody body);

    /**
     * Relative path, unlike the neighbouring leading-slash entries.
     */
    @POST("pay/order_pay")
    Observable<ResponseBody> orderPay(@Body RequestBody body);

    @POST("/lobby/user_certify_query")
    Observable<ResponseBody>  verification(@Body RequestBody body);

    @POST("/lobby/get_cash_withdraw_record")
    Observable<ResponseBody>  getCashWithdrawRecord(@Body RequestBody body);

    @POST("/lobby/get_technician_business_info")
    Observable<ResponseBody> getTechnicianBusinessInfo(@Body RequestBody body);

    @POST("/pay/get_order_distance")
    Observable<ResponseBody> getScopeOfServices(@Body RequestBody body);

    @POST("/lobby/get_cash_agreement")
    Observable<ResponseBody>  getCashAgreement(@Body RequestBody body);

    @POST("/lobby/get_cash_withdraw_account")
    Observable<ResponseBody>  getCashWithdrawAccount(@Body RequestBody body);

    @POST("/lobby/get_user_info")
    Observable<ResponseBody>  getUserInfo(@Body RequestBody body);

    @POST("/lobby/set_cash_withdraw_account")
    Observable<ResponseBody>  withdrawBindAccount(@Body RequestBody body);

    @POST("/lobby/set_default_address")
    Observable<ResponseBody> setDefaultAddress(@Body RequestBody body);

    @POST("/lobby/modify_address")
    Observable<ResponseBody> modifyAddress(@Body RequestBody body);

    @POST("/pay/check_before_order")
    Observable<ResponseBody>  checkCanSubscribe(@Body RequestBody body);

    @POST("/lobby/select_tec_list")
    Observable<ResponseBody>  fetchTechnicianList(@Body RequestBody body);

    @POST("/lobby/user_location")
    Observable<ResponseBody>  uploadLocation(@Body RequestBody body);

    @POST("/lobby/get_technician_artificer_apply")
    Observable<ResponseBody> getTecEnterDetails(@Body RequestBody body);


    @POST("/lobby/get_address_list")
    Observable<ResponseBody>  getAddressList(@Body RequestBody body);

    @POST("/lobby/add_address")
    Observable<ResponseBody>  addAddress(@Body RequestBody body);

    @POST("/lobby/del_address")
    Observable<ResponseBody>  delAddress(@Body RequestBody body);

    @POST("/lobby/get_cash_withdraw_bank")
    Observable<ResponseBody>  getBankList(@Body RequestBody body);

    @POST("/lobby/get_invoice_account")
    Observable<ResponseBody>  invoiceInfo(@Body RequestBody body);

    @POST("/lobby/submit_invoice")
    Observable<ResponseBody>  invoiceApply(@Body RequestBody body);

    @POST("/lobby/get_invoice_record")
    Observable<ResponseBody> invoiceRecord(@Body RequestBody body);

    @POST("/pay/get_invoice_order_list")
    Observable<ResponseBody>  getInvoiceOrder(@Body RequestBody body);

    @POST("/lobby/follow")
    Observable<ResponseBody>  follow(@Body RequestBody body);

    @POST("/lobby/technician_artificer_apply")
    Observable<ResponseBody>  tecCommitApply(@Body RequestBody body);

    @POST("/lobby/banner")
    Observable<ResponseBody> getHomeBanner(@Body RequestBody body);

    @POST("/lobby/prod_list")
    Observable<ResponseBody> getHomeProjectList(@Body RequestBody body);

    @POST("/lobby/recommend_tec_list")
    Observable<ResponseBody> fetchRecommonTec(@Body RequestBody body);

    @POST("/lobby/search")
    Observable<ResponseBody> searchTech(@Body RequestBody body);

    @POST("/pay/cancel_order_cfg")
    Observable<ResponseBody> getOrderCancelReason(@Body RequestBody body);

    @POST("/im/get_msg")
    Observable<ResponseBody>  getMessages(@Body RequestBody body);


    @POST("/im/del_msg")
    Observable<ResponseBody>  deleteMessages(@Body RequestBody body);

    @POST("/im/get_session")
    Observable<ResponseBody>  getSession(@Body RequestBody body);

    @POST("/lobby/recommend_tec")
    Observable<ResponseBody> getRecommendTecList(@Body RequestBody body);

    /**
     * Posts to /agent/bind, while bindPhone below posts to /auth/bind; only the prefix separates
     * the two URLs.
     */
    @POST("/agent/bind")
    Observable<ResponseBody>  bind(@Body RequestBody body);

    @POST("/pay/get_self_order_comment")
    Observable<ResponseBody> getSelfOrderCommons(@Body RequestBody body);

    @POST("/lobby/map_tec_list")
    Observable<ResponseBody>  getMapTecList(@Body RequestBody body);

    @POST("/agent/invite")
    Observable<ResponseBody>  agentInviteBind(@Body RequestBody body);

    @POST("/lobby/get_tec_s_prod")
    Observable<ResponseBody>  fetchTechnicianProjectList(@Body RequestBody body);

    @POST("/pay/get_privacy_number")
    Observable<ResponseBody>  getSecretPhone(@Body RequestBody body);

    @POST("/pay/upgradeable_list")
    Observable<ResponseBody>  requestCanUpgradeProject(@Body RequestBody body);

    @POST("/lobby/get_tec_plan")
    Observable<ResponseBody>  requestOrderPayDateList(@Body RequestBody body);

    @POST("/lobby/submit_complaint")
    Observable<ResponseBody>  submitComplaint(@Body RequestBody body);

    @POST("/pay/get_tec_commons")
    Observable<ResponseBody>  getTecCommons(@Body RequestBody body);

    @POST("/lobby/is_audit")
    Observable<ResponseBody>  getGlobalCfg(@Body RequestBody body);

    @POST("/lobby/submit_jpush")
    Observable<ResponseBody>  submitJPush(@Body RequestBody body);

    /*USER*/
    @POST("/auth/send_code")
    Observable<ResponseBody> sendCode(@Body RequestBody body);

    @POST("/auth/refresh_token")
    Observable<ResponseBody> refreshToken(@Body RequestBody body);

    /**
     * The clone value is URL-encoded and spliced directly after /auth, e.g. "_v2" yields
     * /auth_v2/login; a null value makes Retrofit throw IllegalArgumentException, and a '/' inside
     * it is sent as %2F rather than as a new path segment.
     */
    @POST("/auth{clone}/login")
    Observable<ResponseBody> postLogin(@Body RequestBody body, @Path("clone") String clone);

    @POST("/auth/bind")
    Observable<ResponseBody> bindPhone(@Body RequestBody body);

    @POST("/auth/bind_check")
    Observable<ResponseBody> bindCheck(@Body RequestBody body);

    @POST("/auth/written_off_account")
    Observable<ResponseBody> writeOff(@Body RequestBody body);

}
