/*
 * Wraps the app's technician-related server calls in one singleton. Each public fetch builds a
 * protobuf request with a base header and, in most cases, the device's current coordinates. It
 * posts the request through the shared Retrofit API service on an IO thread and passes the parsed
 * response to an optional callback on the main thread. Location-based lookups first run a silent
 * permission check, then ask MapHelper for a position, and report null when either step fails. On
 * page 0 of the home-page list, recommended technicians are fetched first and placed ahead of the
 * ordinary page, and duplicates by uid are removed.
 */
package com.teldaren.com.business.technician.technician_list

import com.amap.api.location.AMapLocation
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.permission.PermissionHelper
import com.galnovo.base.tools.tool.ToolList
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.main.dialog.CouponDialog
import com.teldaren.com.business.mine.address.map.MapHelper
import com.teldaren.com.business.mine.basic.helper.MineHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toBalance
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby

object TechnicianHelper {
    /**
     * Checks location permission and hands the result to func before any dialog is built, so
     * callers get the answer whether or not the hint appears. The hint is shown only when
     * permission is missing and needDialog is true; its right button opens the app's settings page
     * for the current activity.
     */
    private fun showLocationHintDialog(
        needDialog: Boolean = true,
        func: ((Boolean) -> Unit)? = null
    ) {
        // When no activity is current, the let block is skipped, so func is not invoked and the
        // caller receives no answer from this path.
        MyActivityManager.getInstance().currentActivity()?.let { activity ->
            PermissionHelper.hasLocationPermissions {
                func?.invoke(it)
                if (!it && needDialog) {
                    SimpleHintDialog.Builder()
                        .setContentTxt("我们需要获取您的位置，为您查找附近可服务的理疗师")
                        .setRightClickListener { view ->
                            PermissionHelper.toAppSettingInfo(activity)
                        }
                        .build(activity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * Unlike the other location-based calls, this one skips the permission pre-check and uses the
     * MapHelper overload that takes isRefresh and a denial message. The success flag is ignored,
     * so a request is sent even when positioning failed.
     */
    fun getFollowList(isRefresh: Boolean, callBack: ((List<HttpLobby.TecItem>?) -> Unit)? = null) {
        MapHelper.getCurrentPosition(isRefresh, { success, location ->
            HttpLobby.GetFollowListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .apply {
                    // Each coordinate is written only when present. A missing location therefore
                    // sends a request with lat and lng left at their proto defaults.
                    location?.latitude?.let { lat = it.toString() }
                    location?.longitude?.let { lng = it.toString() }
                }.build()
                .run {
                    RetrofitServiceManager.getInstance().apiService
                        .getFollowList(ProtoBuffUtil.createRequestBody(this.toByteArray()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(object :
                            BasePbObserver<ResponseBody, HttpLobby.GetFollowListRsp>(HttpLobby.GetFollowListRsp::class.java.name) {
                            override fun onResponse(
                                isSuccess: Boolean,
                                rsp: HttpLobby.GetFollowListRsp?
                            ) {
                                // The list is forwarded without looking at isSuccess or any error
                                // code, and no toast is shown; a null rsp gives the callback null.
                                callBack?.invoke(rsp?.tecListList)
                            }
                        })
                }
        }, "拒绝权限将无法为您更新理疗师信息")
    }

    /**
     * Fetches recommended technicians near the user. A denied permission or a failed position
     * lookup both end in callBack(null) without any request being sent.
     */
    fun getRecommendTecList(callBack: ((List<HttpLobby.TecItem>?) -> Unit)? = null) {
        // needDialog is false, so a denial is reported silently instead of showing the settings
        // hint.
        showLocationHintDialog(false, { permission ->
            if (!permission) {
                callBack?.invoke(null)
            } else {
                MapHelper.getCurrentPosition({ success, location ->
                    if (success) {
                        HttpLobby.GetRecommendTecReq.newBuilder()
                            .setBase(ProtoBuffUtil.createBaseReq())
                            .setLat(location?.latitude.toString())
                            .setLng(location?.longitude.toString())
                            .build().run {
                                RetrofitServiceManager.getInstance().apiService
                                    .getRecommendTecList(
                                        ProtoBuffUtil.createRequestBody(
                                            this.toByteArray()
                                        )
                                    ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .safeSubscribe(object :
                                        BasePbObserver<ResponseBody, HttpLobby.GetRecommendTecRsp>(
                                            HttpLobby.GetRecommendTecRsp::class.java.name
                                        ) {
                                        override fun onResponse(
                                            isSuccess: Boolean,
                                            rsp: HttpLobby.GetRecommendTecRsp?
                                        ) {
                                            // The response list is passed on as is; no error code
                                            // is checked and no toast is shown.
                                            callBack?.invoke(rsp?.tecListList)
                                        }
                                    })
                            }
                    } else {
                        // The position lookup reported failure, so no request is made.
                        callBack?.invoke(null)
                    }
                })
            }
        })
    }


    /**
     * Entry point for the paged technician list. The callback receives (hasChange, merged list,
     * raw page response). With a prod_id, every page goes straight to the plain list request.
     * Without one, page 0 first fetches recommendations and any later page goes straight to the
     * list. For example, page=0 and prod_id=null route to fetchRecommonTec, while page=2 routes to
     * fetchTechnicianListInner with hasChange=true.
     */
    fun fetchTechnicianList(
        page: Int,
        type: Int = 0,
        prod_id: Int? = null,
        callBack: ((Boolean?, List<HttpLobby.TecItem>?, HttpLobby.SelectTecListRsp?) -> Unit)? = null
    ) {
        // A project context is recognised only by prod_id being non-null, so a prod_id of 0 still
        // counts as a project.
        val isFromProject: Boolean = (prod_id != null)
        showLocationHintDialog(false, { permission ->
            if (!permission) {
                // Permission denial reports false in the first slot. A failed position lookup
                // further down reports hasChange as true instead, so callers can tell the two
                // cases apart.
                callBack?.invoke(false, null, null)
            } else {
                MapHelper.getCurrentPosition({ success, location ->
                    if (isFromProject) {
                        // Project lists never include the recommended block, whichever page is
                        // asked for.
                        fetchTechnicianListInner(
                            page,
                            type,
                            prod_id,
                            success,
                            location,
                            true,
                            callBack
                        )
                    } else {
                        // Only page 0 of the non-project list starts with the recommendation
                        // request; its result is then chained into the normal page request.
                        if (page == 0) {
                            fetchRecommonTec(page, type, prod_id, success, location, callBack)
                        } else {
                            //首页只有0页展示推荐理疗师列表
                            fetchTechnicianListInner(
                                page,
                                type,
                                prod_id,
                                success,
                                location,
                                true,
                                callBack
                            )
                        }
                    }
                })
            }
        })


    }

    /**
     * 获取推荐列表
     */
    private fun fetchRecommonTec(
        page: Int,
        type: Int = 0,
        prod_id: Int? = null,
        success: Boolean = false,
        aMapLocation: AMapLocation? = null,
        callBack: ((Boolean?, List<HttpLobby.TecItem>?, HttpLobby.SelectTecListRsp?) -> Unit)? = null,
        recommonCallback: ((List<HttpLobby.TecItem>?) -> Unit)? = null,
    ) {
        // Without both a successful lookup and a location, neither request is sent and callBack
        // gets (true, null, null); recommonCallback is not invoked on this path.
        if (!success || aMapLocation == null) {
            callBack?.invoke(true, null, null)
        } else {
            // The city name falls back to an empty string when no city config is loaded, while lat
            // and lng come from the checked location.
            HttpLobby.RecommendTecListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setCity(UserConfig.cityCfg?.cityName ?: "")
                .setLat(aMapLocation.latitude.toString())
                .setLng(aMapLocation.longitude.toString())
                .build()
                .run {
                    RetrofitServiceManager.getInstance().apiService
                        .fetchRecommonTec(ProtoBuffUtil.createRequestBody(this.toByteArray()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(object :
                            BasePbObserver<ResponseBody, HttpLobby.RecommendTecListRsp>(
                                HttpLobby.RecommendTecListRsp::class.java.name
                            ) {
                            override fun onResponse(
                                isSuccess: Boolean,
                                rsp: HttpLobby.RecommendTecListRsp?
                            ) {
                                // hasChange is a constant true here and is passed through
                                // unchanged to the paged callback's first slot.
                                val hasChange: Boolean = true
                                // A failure or a non-zero errCode produces a service toast only
                                // when rsp carries a base block. With a null rsp, nothing is
                                // shown.
                                if (!isSuccess || rsp?.base?.errCode != 0) {
                                    rsp?.base?.run {
                                        CustomToast.showServiceToast(
                                            rsp?.base?.errMsg,
                                            this.errCode
                                        )
                                    }
                                    // recommonCallback is reached only on this error branch.
                                    // Execution then continues below either way, so the paged
                                    // request is still made.
                                    recommonCallback?.invoke(rsp?.tecListList)
                                }

                                // Each recommended item is passed to ProtoConverter.convert with
                                // the field name isRecommend_ and true. This happens before the
                                // items are merged, so the flag travels with them into the
                                // combined list.
                                rsp?.tecListList?.forEach {
                                    ProtoConverter.convert(it, "isRecommend_", hasChange)
                                }

                                //推荐数据是首页在零的时候才需要获取，为空表示不需要处理
                                val recommonList: List<HttpLobby.TecItem>? = rsp?.tecListList


                                // The paged request always follows, even when the recommendation
                                // call failed. In that case recommonList is whatever came back,
                                // possibly null, and the page is just the ordinary list.
                                fetchTechnicianListInner(
                                    page,
                                    type,
                                    prod_id,
                                    success,
                                    aMapLocation,
                                    hasChange,
                                    callBack,
                                    recommonList
                                )
                            }
                        })
                }
        }
    }

    /**
     * Requests one page of up to 100 technicians, ordered by type and optionally limited to
     * prod_id. Any recommended items are placed in front, and the merged list is deduplicated by
     * uid. Example: recommended [A, B] and page [B, C, D] give [A, B, C, D], where B is the
     * recommended copy because distinctBy keeps the first occurrence.
     */
    private fun fetchTechnicianListInner(
        page: Int,
        type: Int = 0,
        prod_id: Int? = null,
        success: Boolean = false,
        aMapLocation: AMapLocation? = null,
        hasChange: Boolean? = null,
        callBack: ((Boolean?, List<HttpLobby.TecItem>?, HttpLobby.SelectTecListRsp?) -> Unit)? = null,
        recommonList: List<HttpLobby.TecItem>? = null
    ) {
        // No usable location means no request; hasChange is echoed back so the caller keeps the
        // same first-slot meaning.
        if (!success || aMapLocation == null) {
            callBack?.invoke(hasChange, null, null)
        } else {
            HttpLobby.SelectTecListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setPageIndex(page)
                .setPageSize(100)
                .setLat(aMapLocation.latitude.toString())
                .setLng(aMapLocation.longitude.toString())
                .setOrderType(type)
                .apply {
                    // prod_id is set only when non-null, so plain lists leave the field at its
                    // proto default.
                    prod_id?.run {
                        setProdId(this)
                    }
                }.build()
                .run {
                    RetrofitServiceManager.getInstance().apiService
                        .fetchTechnicianList(ProtoBuffUtil.createRequestBody(this.toByteArray()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(object :
                            BasePbObserver<ResponseBody, HttpLobby.SelectTecListRsp>(
                                HttpLobby.SelectTecListRsp::class.java.name
                            ) {
                            override fun onResponse(
                                isSuccess: Boolean,
                                rsp: HttpLobby.SelectTecListRsp?
                            ) {
                                // Errors only raise a toast. The merged list and rsp are still
                                // delivered below, so callers must inspect rsp themselves to
                                // detect a failure.
                                if (!isSuccess || rsp?.base?.errCode != 0) {
                                    rsp?.base?.run {
                                        CustomToast.showServiceToast(
                                            rsp?.base?.errMsg,
                                            this.errCode
                                        )
                                    }
                                }


                                // Recommended items go in first so that they win the uid
                                // deduplication and appear at the top.
                                val newList: MutableList<HttpLobby.TecItem> = mutableListOf()
                                recommonList?.also { newList.addAll(it) }
                                rsp?.tecListList?.also { newList.addAll(it) }


                                // The result is always a new list, possibly empty, even when rsp
                                // is null. It is null only on the no-location path above.
                                callBack?.invoke(
                                    hasChange,
                                    newList.distinctBy { it.uid }.toMutableList(),
                                    rsp
                                )
                            }
                        })

                }
        }

    }

    /**
     * Shows the coupon dialog on the current activity; nothing happens when no activity is
     * current.
     */
    fun showCouponDialog(coupon: HttpLobby.NewCoupon?, projectCoupon: HttpLobby.NewProjectCoupon?) {
        MyActivityManager.getInstance().currentActivity()?.run {
            CouponDialog().setData(coupon, projectCoupon).show(supportFragmentManager, "CouponDialog")
        }
    }

    /**
     * Values accepted by requestLabelConfigs as the label config type; the default is
     * TYPE_LABEL_EVALUATE.
     */
    const val TYPE_LABEL_EVALUATE: Int = 1
    const val TYPE_LABEL_FEEDBACK: Int = 2

    /**
     * Loads label configs of the given type. Unlike most calls here, the callback fires only on
     * success and is skipped on any failure.
     */
    fun requestLabelConfigs(type: Int = TYPE_LABEL_EVALUATE, callBack: ((List<HttpLobby.LabelItem>) -> Unit)?) {
        HttpLobby.GetLabelCfgReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setType(type)
            .build()
            .run {
                RetrofitServiceManager.getInstance().apiService
                    .requestLabelConfigList(ProtoBuffUtil.createRequestBody(this.toByteArray()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(object :
                        BasePbObserver<ResponseBody, HttpLobby.GetLabelCfgRsp>(
                            HttpLobby.GetLabelCfgRsp::class.java.name
                        ) {
                        override fun onResponse(
                            isSuccess: Boolean,
                            rsp: HttpLobby.GetLabelCfgRsp?
                        ) {
                            // A null response is reported with errCode -1 and an empty message
                            // suffix.
                            if (!isSuccess || rsp == null || rsp.base.errCode != 0) {
                                CustomToast.showServiceToast(
                                    "获取评价标签配置 ${rsp?.base?.errMsg ?: ""}",
                                    rsp?.base?.errCode ?: -1
                                )
                                // Returning here means the callback never runs for a failed
                                // request, so callers waiting on it get no signal.
                                return
                            }
                            callBack?.invoke(rsp.cfgsList)
                        }
                    })
            }
    }

    /**
     * Fetches technicians the user has been served by. The gating is the same as in searchTech:
     * permission, then a successful lookup with a non-null location, otherwise callBack(null).
     */
    fun getServedTecList(callBack: ((List<HttpLobby.TecItem>?) -> Unit)?) {
        showLocationHintDialog(false, { permission ->
            if (!permission) {
                callBack?.invoke(null)
            } else {
                MapHelper.getCurrentPosition({ success, location ->
                    if (success && location != null) {
                        HttpLobby.GetServedTecListReq.newBuilder()
                            .setBase(ProtoBuffUtil.createBaseReq())
                            .setLat(location.latitude.toString())
                            .setLng(location.longitude.toString())
                            .build().run {
                                RetrofitServiceManager.getInstance().apiService
                                    .getServedTecList(
                                        ProtoBuffUtil.createRequestBody(
                                            this.toByteArray()
                                        )
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .safeSubscribe(object :
                                        BasePbObserver<ResponseBody, HttpLobby.GetServedTecListRsp>(
                                            HttpLobby.GetServedTecListRsp::class.java.name
                                        ) {
                                        override fun onResponse(
                                            isSuccess: Boolean,
                                            rsp: HttpLobby.GetServedTecListRsp?
                                        ) {
                                            // A failure shows a toast but still falls through, so
                                            // the callback receives the list or null.
                                            if (!isSuccess || rsp == null || rsp.base.errCode != 0) {
                                                CustomToast.showServiceToast(
                                                    "获取理疗师列表 ${rsp?.base?.errMsg ?: ""}",
                                                    rsp?.base?.errCode ?: -1
                                                )
                                            }
                                            callBack?.invoke(rsp?.tecListList)
                                        }
                                    })
                            }
                    } else {
                        callBack?.invoke(null)
                    }
                })
            }
        })
    }

    /**
     * Searches technicians by the given text, sent as the nick field, near the current location,
     * optionally limited to prod_id.
     */
    fun searchTech(prod_id: Int? = null, content: String, callBack: ((List<HttpLobby.TecItem>?) -> Unit)? = null) {
        showLocationHintDialog(false, { permission ->
            if (!permission) {
                callBack?.invoke(null)
            } else {
                MapHelper.getCurrentPosition({ success, location ->
                    if (success && location != null) {

                        HttpLobby.SearchReq.newBuilder()
                            .setBase(ProtoBuffUtil.createBaseReq())
                            .setLat(location.latitude.toString())
                            .setLng(location.longitude.toString())
                            .setNick(content)
                            .apply {
                                prod_id?.run {
                                    setProdId(this)
                                }
                            }.build()
                            .run {
                                RetrofitServiceManager.getInstance().apiService
                                    .searchTech(ProtoBuffUtil.createRequestBody(this.toByteArray()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .safeSubscribe(object :
                                        BasePbObserver<ResponseBody, HttpLobby.SearchRsp>(
                                            HttpLobby.SearchRsp::class.java.name
                                        ) {
                                        override fun onResponse(
                                            isSuccess: Boolean,
                                            rsp: HttpLobby.SearchRsp?
                                        ) {
                                            // A missing base block also counts as a failure,
                                            // because its null errCode is not equal to 0.
                                            if (!isSuccess || rsp == null || rsp.base?.errCode != 0) {
                                                CustomToast.showServiceToast(
                                                    "暂无此理疗师 ${rsp?.base?.errMsg ?: ""}",
                                                    rsp?.base?.errCode ?: -1
                                                )
                                            } else if (ToolList.isNullOrEmpty(rsp.tecListList)) {
                                                // A successful response with an empty or null list
                                                // gets a separate app toast instead of a service
                                                // error.
                                                CustomToast.showAppToast("暂无此理疗师")
                                            }
                                            // The callback always receives the response's list or
                                            // null, after any toast has been shown.
                                            callBack?.invoke(rsp?.tecListList)
                                        }
                                    })
                            }
                    } else {
                        callBack?.invoke(null)
                    }
                })
            }
        })
    }

    /**
     * Loads technicians for a map view around caller-supplied coordinates. No permission check or
     * position lookup is made, and no page index, size or order type is set, so those fields keep
     * their proto defaults.
     */
    fun getMapTecList(
        lat: String, lng: String,
        callBack: ((HttpLobby.SelectTecListRsp?) -> Unit)? = null
    ) {
        HttpLobby.SelectTecListReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setLat(lat)
            .setLng(lng)
            .build().run {
                RetrofitServiceManager.getInstance().apiService
                    .getMapTecList(ProtoBuffUtil.createRequestBody(this.toByteArray()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.SelectTecListRsp>(
                        HttpLobby.SelectTecListRsp::class.java.name
                    ) {
                        override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.SelectTecListRsp?) {
                            // An error or non-zero code only raises a toast; the raw response,
                            // possibly null, is still returned to the caller.
                            if (!isSuccess || rsp?.base?.errCode != 0) {
                                rsp?.base?.run {
                                    CustomToast.showServiceToast(rsp?.base?.errMsg, this.errCode)
                                }
                            }
                            callBack?.invoke(rsp)
                        }
                    })
            }
    }

    /**
     * Tells the user that the named project needs at least the membership level named by
     * MineHelper for the given level. No click handler is set for the left button here; only the
     * right button is wired.
     */
    fun showLevelHintDialog(name: String, level: Int) {
        MyActivityManager.getInstance().currentActivity()?.run {
            SimpleHintDialog.Builder()
                .setContentTxt("${name}项目仅限${MineHelper.getVipName(level)}以上用户体验")
                .setLeftTxt("更换项目")
                .setRightTxt("去开通")
                .setRightClickListener {
                    // Navigation to the balance screen waits for the user-info request to call
                    // back. The returned rsp is not used, and toBalance is opened on the same
                    // activity that showed the dialog.
                    LoginHelper.getUserInfo(UserConfig.userId) { rsp ->
                        toBalance(this@run)
                    }
                }
                .build(supportFragmentManager, "SimpleHintDialog-level")
        }
    }
}
