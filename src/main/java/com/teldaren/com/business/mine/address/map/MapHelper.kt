/*
 * A singleton that gets the device location through AMap, checks location permission, runs
 * district searches and reverse geocoding, and requests nearby points of interest from the server.
 * The two location methods share one lazily created client and option held in object fields.
 * getPosition leaves the client running after a fix, while getCurrentPosition first checks
 * permission and releases the client through deact on its first callback. A successful fix goes to
 * the caller and then to HomeHelper.uploadLocation. The searches and the POI request answer
 * asynchronously through callbacks, and the POI callback runs on the main thread.
 */
package com.teldaren.com.business.mine.address.map

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.Utils
import com.galnovo.base.tools.permission.PermissionHelper
import com.teldaren.com.business.main.home.HomeHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby
import pub.devrel.easypermissions.EasyPermissions

object MapHelper {
    /**
     * Created together with mlocationClient whenever the client is null, so after deact a new
     * option replaces this one.
     */
    private var mLocationOption: AMapLocationClientOption? = null
    private var mlocationClient: AMapLocationClient? = null


    fun getPosition(result: (Boolean, AMapLocation?) -> Unit) {
        try {
            // Builds the client only on first use or after deact, so repeated calls reuse one
            // client.
            if (mlocationClient == null) {
                mlocationClient = AMapLocationClient(Utils.getApp())
                mLocationOption = AMapLocationClientOption()
            }

            mlocationClient?.setLocationListener {
                // A null location or a nonzero errorCode is a failure, and the caller gets (false,
                // null).
                if (it == null || it.errorCode != 0) {
                    result.invoke(false, null)
                    Log.e("amap", "onMyLocationChange 定位失败，" + it?.errorCode)
                } else {
                    //解析定位结果
                    Log.e("amap", "onMyLocationChange 定位成功， lat: " + it.latitude + " lon: " + it.longitude)
                    result.invoke(true, it)
                    // The upload runs after the caller's callback and only for successful fixes.
                    HomeHelper.uploadLocation(it)
                }
            }

            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            // 启动定位
            mlocationClient?.startLocation()
        } catch (e: Exception) {
            // An exception while building or starting the client is reported like a failed fix, as
            // (false, null).
            result.invoke(false, null)
            e.printStackTrace()
        }
    }

    /**
     * Stops and destroys the client and clears the field, so the next location call builds a fresh
     * client.
     */
    fun deact() {
        mlocationClient?.apply {
            stopLocation()
            onDestroy()
        }
        mlocationClient = null
    }

    /**
     * 获取当前定位，有回调
     */
    fun getCurrentPosition(result: (Boolean, AMapLocation?) -> Unit) {
        // Shortcut that shows the permission dialog and uses the default hint text.
        getCurrentPosition(true, result)
    }

    fun getCurrentPosition(
        needDialog: Boolean = true,
        result: (Boolean, AMapLocation?) -> Unit,
        noPermissionHint: String = "拒绝权限将无法为您展示理疗师"
    ) {
        val context = Utils.getApp()

        // The callback may arrive only after the user answers a permission request, and location
        // starts only when access is granted.
        checkPermissions(needDialog, context) { hasPermission: Boolean ->
            if (hasPermission) {
                try {
                    if (mlocationClient == null) {
                        mlocationClient = AMapLocationClient(Utils.getApp())
                        mLocationOption = AMapLocationClientOption()
                    }

                    mlocationClient?.setLocationListener {
                        // Releasing the client before reporting makes this a single fix. Because
                        // the client is shared, this also stops updates started by getPosition.
                        deact() //用完要释放
                        if (it == null || it.errorCode != 0) {
                            result.invoke(false, null)
                            CustomToast.showAppToast("请检查位置信息和定位权限，获取和理疗师的距离失败")
                        } else {
                            //解析定位结果

                            result.invoke(true, it)
                            HomeHelper.uploadLocation(it)
                        }
                    }

                    mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                    //设置定位参数
                    mlocationClient?.setLocationOption(mLocationOption)
                    // 启动定位
                    mlocationClient?.stopLocation()
                    mlocationClient?.startLocation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.invoke(false, null)
                    CustomToast.showAppToast("获取和理疗师的距离异常: $e")
                }
            } else {
                // On denial, the hint is shown and the caller gets (false, null) without any
                // location attempt.
                CustomToast.showAppToast(noPermissionHint)
                result.invoke(false, null)
            }
        }
    }


    fun checkPermissions(context: Context, result: (Boolean) -> Unit) {
        checkPermissions(true, context, result)
    }

    /**
     * Both coarse and fine location must already be granted. Otherwise PermissionHelper asks for
     * them, and its answer is passed through unchanged.
     */
    fun checkPermissions(needDialog: Boolean, context: Context, result: (Boolean) -> Unit) {
        if (EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            result.invoke(true)
        } else {
            PermissionHelper.requestLocation(needDialog) {
                if (!it) {
                    result.invoke(false)
                } else {
                    result.invoke(true)
                }
            }
        }
    }


    /**
     * Each call makes a new DistrictSearch for the keyword, and results reach the listener
     * asynchronously.
     */
    fun getDistrict(content: Context, key: String, listener: DistrictSearch.OnDistrictSearchListener) {
        val districtSearch = DistrictSearch(content)
        val districtSearchQuery = DistrictSearchQuery()
        districtSearchQuery.keywords = key //传入关键字

        districtSearch.query = districtSearchQuery
        districtSearch.setOnDistrictSearchListener(listener)

        districtSearch.searchDistrictAsyn()//开始搜索
    }

    /**
     * 逆地理编码, callBack -》 regeocodeAddress
     */
    fun geocoderSearch(latLonPoint: LatLonPoint, callBack: ((LatLng, RegeocodeAddress?) -> Unit)? = null) {
        //构建 GeocodeSearch 对象,并设置监听
        val geocoderSearch = GeocodeSearch(Utils.getApp())
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                //逆地理编码查询回调,解析成功 rCode 返回为 1000
                val currentLativat = LatLng(latLonPoint.latitude, latLonPoint.longitude, true)
                // On success, the address may still be null if result is null. On any other code,
                // the caller gets the same coordinates with a null address, and a toast is shown.
                if (rCode == 1000) {
                    callBack?.invoke(currentLativat, result?.regeocodeAddress)
                } else {
                    callBack?.invoke(currentLativat, null)
                    CustomToast.showAppToast("地理编码解析失败")
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) { //地理编码转换信息回调
            }
        })
        // Reverse geocoding searches within 200 meters of the point, using AMap's coordinate
        // system.
        val query = RegeocodeQuery(
            latLonPoint,
            200.toFloat(),
            GeocodeSearch.AMAP
        ) //param1、当前维度坐标点   param2、范围单位:米
        geocoderSearch.getFromLocationAsyn(query) //异步请求
    }


    fun getMapPoi(page: Int, lat: String, lng: String, city: String? = null,
        keyWords: String? = null, func: ((MutableList<HttpLobby.MapPOIItem>?) -> Unit)? = null) {
        // The page size is fixed at 25, and the caller chooses which page.
        val builder =
            HttpLobby.GetMapPOIReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setLat(lat).setLng(lng).setPageIndex(page)
                .setPageSize(25)
        //地址搜索时 keyWord放搜索字段出city
        if (!TextUtils.isEmpty(city)) builder.city = city!!
        if (!TextUtils.isEmpty(keyWords)) builder.keyWord = keyWords!!
        val request = builder.build()

        // The protobuf request is sent as raw bytes on the IO scheduler, and the response is
        // handled on the Android main thread.
        RetrofitServiceManager.getInstance().apiService.getMapPoi(ProtoBuffUtil.createRequestBody((request.toByteArray())))
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.GetMapPOIRsp>(HttpLobby.GetMapPOIRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, response: HttpLobby.GetMapPOIRsp?) {
                    // There are three outcomes. Server errCode 0 passes listList to func. A
                    // nonzero errCode gives null plus a service toast, using -1 when base is
                    // missing. A failed or empty response gives null plus a generic toast.
                    if (isSuccess && response != null) {
                        if (response?.base?.errCode == 0) {
                            func?.invoke(response?.listList)
                        } else {
                            func?.invoke(null)
                            CustomToast.showServiceToast("获取兴趣点失败 ${response.base?.errMsg ?: ""}",
                                response?.base?.errCode ?: -1)
                        }
                    } else {
                        func?.invoke(null)
                        CustomToast.showAppToast("获取兴趣点失败")
                    }
                }
            })
    }

}
