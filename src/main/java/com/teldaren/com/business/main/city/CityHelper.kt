/*
 * Keeps the app's chosen city in step with the device location and the server's lists of cities.
 * requestCityList loads the visible open cities into mCurrentCityList and mCurrentCityMap.
 * isSameCity and setFirstPermissionCity compare a location's city against those lists, then write
 * UserConfig.cityCfg and report through a callback or an EmptyCityEvent. getChooseCityList builds
 * cityList, which hasCityInChoose, chooseCity, searchCityList and getChooseCityName read, so they
 * find nothing until that request has succeeded. chooseCity sets isChangeByDialog, and the next
 * isSameCity for a city that is not open reads it and clears it.
 */
package com.teldaren.com.business.main.city

import android.Manifest
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.Utils
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.permission.PermissionHelper
import com.galnovo.base.tools.tool.ToolList
import com.galnovo.base.tools.tool.ToolText
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.main.city.choose_city.CityBean
import com.teldaren.com.business.mine.address.map.MapHelper
import com.teldaren.com.event.EmptyCityEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import pblobby.HttpLobby
import pblobby.HttpLobby.CityCfg
import pblobby.HttpLobby.EnableCityReq
import pblobby.HttpLobby.EnableCityRsp
import pblobby.HttpLobby.GetAllCityRsp
import pub.devrel.easypermissions.EasyPermissions

/**
 * A singleton, so its lists and flags are shared by every caller; the network callbacks that
 * rewrite them are observed on the main thread.
 */
object CityHelper {
    /**
     * Holds index header entries (built from the index code, an empty string and 0) mixed with
     * city entries, in the server's index order; only getChooseCityList rebuilds it.
     */
    val cityList: MutableList<CityBean> = ArrayList()

    /**
     * Set by chooseCity to whatever name it is given, even if no entry in cityList matches.
     */
    var mCurrentCityTxt: String? = null

    /**
     * Fallback name used when no city is cached or location permission is missing.
     */
    const val CITY_DEFAULT: String = "未知城市"
    var mCurrentCityList: MutableList<String> = mutableListOf()
    var mCurrentCityMap: MutableMap<String, CityCfg> = mutableMapOf()

    //是否是通过弹窗更换城市
    var isChangeByDialog = false

    //获取开放城市列表
    fun requestCityList(func: ((Boolean, List<String>?, Map<String, CityCfg>?) -> Unit)? = null) {
        val enableCityReq = EnableCityReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()
        RetrofitManager.getInstance().createService(ApiService::class.java)
                .requestCityList(ProtoBuffUtil.createRequestBody(enableCityReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, EnableCityRsp>(EnableCityRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: EnableCityRsp?) {
                        // When the transport fails, neither list is touched and func is never
                        // called, so callers waiting on it get no answer.
                        if (isSuccess && rsp != null) {
                            // Both containers are cleared before errCode is checked, so a server
                            // error leaves them empty rather than stale.
                            mCurrentCityList.clear()
                            mCurrentCityMap.clear()
                            if (rsp.base.errCode == 0) {
                                // Hidden cities are dropped; if two entries share a name,
                                // associateBy keeps the later one in the map while the list holds
                                // the name twice.
                                val list = rsp.cityCfgsList.filter { it.visible }
                                mCurrentCityList.addAll(list.map { it.name })
                                mCurrentCityMap.putAll(list.associateBy { it.name })
                                // func gets the live mutable collections, which the next call to
                                // this method clears and refills.
                                func?.invoke(true, mCurrentCityList, mCurrentCityMap)
                            } else {
                                func?.invoke(false, null, null)
                                CustomToast.showServiceToast("获取城市列表: " + rsp.base.errMsg, rsp.base.errCode)
                            }
                        } else {
                            CustomToast.showAppToast("获取城市列表失败")
                        }
                    }
                })
    }

    /**
     * @note 是否是同一城市
     * @param aMapLocation
     */
    fun isSameCity(aMapLocation: AMapLocation?, cityCallBack: ((Boolean, Boolean) -> Unit)? = null) {
        // A missing location or blank city clears the cached city and reports (true, true).
        if (aMapLocation == null || TextUtils.isEmpty(aMapLocation.city)) {
            clearLocalCityByNull(cityCallBack)
            return
        }
        requestCityList { b, it, map ->
            if (!b || it == null) {
                clearLocalCityByNull(cityCallBack)
                return@requestCityList
            }
            // userCityId follows the located city whenever it is open, even if the user later
            // declines the switch dialog.
            map?.get(aMapLocation.city)?.apply { UserConfig.userCityId = cityId }
            val loginCity = aMapLocation.city
            val cacheCity = UserConfig.cityCfg?.cityName
            val isLoginCity = hasCity(loginCity, it)
            // The cached city is still among the open cities. The check for a city that is not
            // open tests both this and the object flag isChangeByDialog.
            val cachedCityOpen = hasCity(cacheCity, it)
            // Example: the location is "A" and the cache is "B", both open, so the dialog is
            // shown. Accepting stores A and declining keeps B; both report (true, false). If the
            // cache is empty, not open, or already "A", A is stored at once.
            if (isLoginCity) {
                if (cachedCityOpen && !TextUtils.isEmpty(cacheCity) && loginCity != cacheCity) {
                    showCityHintDialog(loginCity) {
                        // Here it is the dialog choice and shadows the city list parameter.
                        if (it) {
                            UserConfig.cityCfg = buildCityLocationBean(map?.get(loginCity)?.cityId, map?.get(loginCity)?.name)
                        }
                        cityCallBack?.invoke(true, false)
                    }
                } else {
                    UserConfig.cityCfg = buildCityLocationBean(map?.get(loginCity)?.cityId, map?.get(loginCity)?.name)
                    cityCallBack?.invoke(true, false)
                }
            } else {
                // When the located city is not open, the cached city survives only if chooseCity
                // set the flag. The flag is reset here, so it is used once.
                if (cachedCityOpen && CityHelper.isChangeByDialog) {
                    CityHelper.isChangeByDialog = false
                    UserConfig.cityCfg = buildCityLocationBean(map?.get(cacheCity)?.cityId, map?.get(cacheCity)?.name)
                    cityCallBack?.invoke(true, false)
                } else {
                    clearLocalCityByNull(cityCallBack)
                }
            }
        }
    }


    //首次权限定位
    //用于用户同意权限后，首次定位，定位所在地是否开放，来设置用户默认城市,没有定位权限情况下
    fun setFirstPermissionCity() {
        // Nothing happens unless the permission is granted. If the city request fails, no event is
        // posted at all.
        PermissionHelper.requestLocation(true){
            if (it){
                MapHelper.getCurrentPosition { b: Boolean, a: AMapLocation? ->
                    if (a == null || TextUtils.isEmpty(a.city)) {
                        // An empty location posts EmptyCityEvent(false), the same event as for a
                        // city that is not open.
                        EventBus.getDefault().post(EmptyCityEvent(false))
                        return@getCurrentPosition
                    }
                    requestCityList { b, it, map ->
                        if (!b || it == null) {
                            return@requestCityList
                        }
                        val city = a.city
                        val hasCity = hasCity(city, it)
                        if (hasCity) {
                            UserConfig.cityCfg = buildCityLocationBean(map?.get(city)?.cityId, map?.get(city)?.name)
                            EventBus.getDefault().post(EmptyCityEvent(true))
                        } else {
                            //非开放城市
                            EventBus.getDefault().post(EmptyCityEvent(false))
                        }
                    }
                }
            }
        }

    }

    //清除城市缓存
    private fun clearLocalCityByNull(cityCallBack: ((Boolean, Boolean) -> Unit)? = null) {
        // The second callback flag is true only on this path, which tells the caller the cache was
        // cleared.
        UserConfig.cityCfg = null
        cityCallBack?.invoke(true, true)
    }


    fun showCityHintDialog(city: String, func: ((Boolean) -> Unit)?) {
        // With no current activity no dialog appears and func is never called, so the isSameCity
        // callback waiting on it never fires.
        MyActivityManager.getInstance().currentActivity()?.apply {
            SimpleHintDialog.Builder()
                    .setContentTxt("您当前定位到${city}，是否切换到" + city)
                    .setRightTxt("切换")
                    .setLeftTxt("取消")
                    .setCancelOutside(false)
                    .setRightClickListener {
                        func?.invoke(true)
                    }
                    .setLeftClickListener {
                        func?.invoke(false)
                    }
                    .build(this.supportFragmentManager, "SimpleHintDialog-city-hint")
        }
    }

    //获取用户选择城市名称
    fun getUserCityName(): String {
        // Both location permissions are needed; without them the fallback is returned even when a
        // city is cached.
        return if (EasyPermissions.hasPermissions(Utils.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            UserConfig.cityCfg?.cityName ?: CITY_DEFAULT
        } else {
            CITY_DEFAULT
        }
    }


    /**
     * @note 获取当前用户仪表盘城市
     * @param func
     */
    fun getChooseCityName(func: ((String, Boolean) -> Unit)?, usePosition: Boolean) {
        // The whole method does nothing, and func is never called, when there is no current
        // activity.
        MyActivityManager.getInstance().currentActivity()?.apply {
            // Starts from the cached name; if positioning fails, func later gets this name with
            // true.
            var cityName = UserConfig.cityCfg?.cityName ?: CITY_DEFAULT
            MapHelper.getCurrentPosition { b, it ->
                if (b && it != null && !TextUtils.isEmpty(it.city)) {
                    //主动 定位
                    if (usePosition) {
                        //主动定位 + 定位城市在已开放城市中
                        if (hasCityInChoose(it.city)) {
                            // Explicit mode: an open located city replaces the choice through
                            // chooseCity, which also posts CityActionEvent.
                            cityName = it.city
                            chooseCity(cityName)
                        } else {
                            //主动定位 + 定位城市不在已开放城市中
                            SimpleHintDialog.Builder()
                                    .setContentTxt("定位所在" + it.city + "暂未开放，请手动选择就近开放城市查看")
                                    .setLeftShow(false)
                                    .setRightTxt("确定")
                                    .build(supportFragmentManager, "SimpleHintDialog-ChooseCity")

                            // Reports the unchanged cached name with false so the caller knows the
                            // located city was rejected.
                            func?.invoke(cityName, false)
                            return@getCurrentPosition
                        }
                    } else {
                        //被动定位
                        val city = UserConfig.cityCfg
                        // Passive mode keeps an already cached city; the location is used only
                        // when nothing is cached and the city is open.
                        if (city != null && ToolText.isNotEmpty(city.cityName)) {
                            //已选中城市 沿用已选城市 未选中城市根据 定位城市是否开放状态
                            cityName = city.cityName
                        } else {
                            if (hasCityInChoose(it.city)) {
                                cityName = it.city
                                chooseCity(cityName)
                            }
                        }
                    }
                }
                func?.invoke(cityName, true)
            }
        }
    }

    fun chooseCity(cityName: String) {
        // The flag and text are set before any match, so an unknown name still marks a dialog
        // change for the next isSameCity.
        isChangeByDialog = true
        mCurrentCityTxt = cityName
        for (bean in cityList) {
            if (cityName == bean.name) {
                val beforeCity = UserConfig.cityCfg?.cityName ?: ""
                // Example: cached "B" and choosing "A" gives isChange true, while choosing "B"
                // again gives false. With no cache, the comparison is against an empty string.
                val isChange = cityName != beforeCity
                UserConfig.cityCfg = buildCityLocationBean(bean.id, bean.name)
                EventBus.getDefault().post(CityActionEvent(isChange))
                break
            }
        }
    }

    /**
     * Only searches cityList, so it returns false until getChooseCityList has filled it.
     */
    private fun hasCityInChoose(target: String): Boolean {
        if (TextUtils.isEmpty(target)) return false
        for (bean in cityList) {
            if (target == bean.name) {
                return true
            }
        }
        return false
    }

    /**
     * A null or empty target is never found, even if the list holds an empty name.
     */
    private fun hasCity(target: String?, strings: List<String>): Boolean {
        if (TextUtils.isEmpty(target)) return false
        for (string in strings) {
            if (target == string) {
                return true
            }
        }
        return false
    }

    /**
     * A null id becomes 0 and a null name becomes an empty string, so a name absent from the map
     * still produces a bean.
     */
    private fun buildCityLocationBean(cityId: Int?, cityName: String?) = CityLocationBean(cityId ?: 0, cityName
            ?: "", true)

    /**
     * 选择城市列表
     * @param func 选择回调
     */
    fun getChooseCityList(func: ((List<CityBean>, List<String>) -> Unit)?) {
        val enableCityListReq = HttpLobby.GetAllCityReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()
        RetrofitManager.getInstance().createService(ApiService::class.java)
                .getCitys(ProtoBuffUtil.createRequestBody(enableCityListReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, GetAllCityRsp>(GetAllCityRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: GetAllCityRsp?) {
                        if (isSuccess && rsp != null) {
                            if (rsp.base.errCode == 0) {
                                // Collects the index codes in order. A header is added only when
                                // the code differs from the last one added, so a code that
                                // reappears later after a different one gets a second header.
                                val EnumCities = mutableListOf<String>()
                                // Cleared only on a server success; an errCode response keeps the
                                // previous list.
                                cityList.clear()
                                try {
                                    if (ToolList.isNotEmpty(rsp.indexListList)) {
                                        for (indexListBean in rsp.indexListList) {
                                            if (ToolList.isNotEmpty(indexListBean.cityListList)) {
                                                for (cityListBean in indexListBean.cityListList) {
                                                    // The code is upper-cased per city. A group with no
                                                    // cities adds neither a header nor a code, e.g.
                                                    // groups a(2 cities), b(0), c(1) give A, city, city,
                                                    // C, city.
                                                    val indexCode = indexListBean.indexCode.uppercase(Locale.getDefault())
                                                    if (ToolList.isNotEmpty(EnumCities)) {
                                                        if (EnumCities[EnumCities.size - 1] != indexCode) {
                                                            EnumCities.add(indexCode)
                                                            cityList.add(CityBean(indexCode, "", 0))
                                                        }
                                                    } else {
                                                        EnumCities.add(indexCode)
                                                        cityList.add(CityBean(indexCode, "", 0))
                                                    }
                                                    cityList.add(CityBean(indexCode, cityListBean.cityName, cityListBean.cityId))
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // After an exception the partly rebuilt list is still passed
                                    // to func below.
                                    CustomToast.showAppToast("城市列表重组失败：$e")
                                }
                                // func receives cityList itself, which later calls to this method
                                // clear and refill.
                                func?.invoke(cityList, EnumCities)
                            } else {
                                CustomToast.showServiceToast("获取城市列表失败: " + rsp.base.errMsg, rsp.base.errCode)
                            }

                        } else {
                            CustomToast.showAppToast("获取城市列表失败")
                        }
                    }
                })
    }

    /**
     * 搜索查询城市列表
     */
    fun searchCityList(search: String) :List<String>{
        // Pinyin matches ignore case and name matches keep it; an empty search matches every
        // entry, since indexOf of an empty string is 0.
        var EnumCities  = mutableListOf<String>()
        for (bean in cityList){
            if (bean.pinyin.uppercase(Locale.getDefault()).indexOf(search.uppercase(Locale.getDefault())) !=-1 || bean.name.contains(search)){
                EnumCities.add(bean.name)
            }
        }
        return EnumCities
    }
}
