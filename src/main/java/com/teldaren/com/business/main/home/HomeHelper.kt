/*
 * Sets up the home screen's two project-list tabs and runs several one-shot home requests.
 * initFragmentTitles and initFragments return parallel lists in the same order, and
 * initMagicIndicator7 pairs them by index to build a tab strip bound to a ViewPager2. Each network
 * helper builds a protobuf request with a fresh base header, sends it through the shared Retrofit
 * service on the io scheduler, and handles the reply in a BasePbObserver. uploadLocation stays on
 * io and only logs, while globalCfg and getCoupon handle their replies on the main thread, where
 * they write UserConfig, run callbacks or show dialogs. Dialogs go on whatever activity
 * MyActivityManager reports as current and are skipped when there is none.
 */
package com.teldaren.com.business.main.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.common.ui.indeicator.HXLinePagerIndicator
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.interfaces.SimpleCallBack
import com.galnovo.base.tools.utils.log.Logger
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.main.dialog.CouponDialog
import com.teldaren.com.business.main.dialog.NotificationDialog
import com.teldaren.com.business.project.home_list.ProjectHomeListFragment
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.push.PushHelper
import com.teldaren.com.toast.CustomToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import okhttp3.ResponseBody

import pblobby.HttpLobby

object HomeHelper {
    /**
     * Titles are in the same order as the fragments from initFragments, and initMagicIndicator7
     * matches them by index, so both lists must change together.
     */
    fun initFragmentTitles(): ArrayList<String> {
        val titles: ArrayList<String> = ArrayList()
        titles.add("全部项目")
        titles.add("价格")

        return titles
    }

    /**
     * Builds two instances of the same list fragment that differ only in the int argument stored
     * under the shared key. The first is the all-projects list and the second is the by-price
     * list.
     */
    fun initFragments(): ArrayList<FragmentBaseBusiness<*, *>> {

        val allProjectsFragment = ProjectHomeListFragment()
        val allProjectsBundle = Bundle()
        allProjectsBundle.putInt(
            "key_home_project_type_fragment",
            ProjectHomeListFragment.PROJECT_HOME_LIST_ALL
        )
        allProjectsFragment.arguments = allProjectsBundle

        val byPriceFragment = ProjectHomeListFragment()
        val byPriceBundle = Bundle()
        byPriceBundle.putInt(
            "key_home_project_type_fragment",
            ProjectHomeListFragment.PROJECT_HOME_LIST_BY_PRICE
        )
        byPriceFragment.arguments = byPriceBundle
        val fragments: ArrayList<FragmentBaseBusiness<*, *>> = ArrayList()
        fragments.add(allProjectsFragment)
        fragments.add(byPriceFragment)
        return fragments

    }

    /**
     * The tab count comes from fragments, or zero when it is null, while tab text is looked up in
     * titles by the same index. titles therefore needs at least as many entries as fragments, or
     * getTitleView throws IndexOutOfBoundsException. The adapter is attached before it is
     * returned.
     */
    fun initMagicIndicator7(
        activity: Activity,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2,
        fragments: List<Fragment>?,
        titles: List<String>
    ): CommonNavigatorAdapter {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the tabs across the indicator's full width instead of letting the
        // strip scroll.
        commonNavigator.isAdjustMode = true
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ClipPagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.setText(titles[index])
                simplePagerTitleView.textSize = UIUtil.dip2px(context, 15.0).toFloat()
                simplePagerTitleView.textColor = Color.parseColor("#000000")
                simplePagerTitleView.clipColor = Color.parseColor("#FE5E10")
                // Tapping a tab moves the pager to that tab's page.
                simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HXLinePagerIndicator(context)
                indicator.mode = 2
                indicator.setColor("#FE5E10")
                // Line height, width and corner radius are given in dp and converted to pixels for
                // the current screen.
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator

            }
        }
        commonNavigator.adapter = adapter
        magicIndicator.navigator = commonNavigator
        // Binds the indicator to the pager, and then the pager jumps to page 0 without a scroll
        // animation.
        ViewPagerHelper2.bind(magicIndicator, viewPager)
        // ViewPager2 keeps one page on each side of the current page alive. With only two pages,
        // both stay created.
        viewPager.offscreenPageLimit = 1
        viewPager.setCurrentItem(0, false)
        return adapter

    }

    /**
     * Shows the prompt only when there is a current activity and PushHelper reports notifications
     * as disabled. Otherwise it returns without doing anything.
     */
    fun showNotificationDialog() {
        val activity = MyActivityManager.getInstance().currentActivity() ?: return
        if (PushHelper.isNotificationEnabled()) return
        val dialog = NotificationDialog()
        dialog.show(activity.supportFragmentManager, "NotificationDialog")
    }

    /**
     * Sends latitude and longitude as decimal strings, together with the stored city id. The reply
     * is observed on the io thread and only logged, so a failure changes no other state.
     */
    fun uploadLocation(aMapLocation: Location) {
        Logger.write("上传用户位置",
            " " + aMapLocation.latitude + " ," + aMapLocation.longitude
        )
        val req = HttpLobby.UserLocationReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setLat(aMapLocation.latitude.toString())
            .setLng(aMapLocation.longitude.toString())
            .setCityId(UserConfig.userCityId)
            .build()

        RetrofitServiceManager.getInstance()
            .apiService
            .uploadLocation(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .safeSubscribe(object :
                BasePbObserver<ResponseBody, HttpLobby.UserLocationRsp>(HttpLobby.UserLocationRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, p: HttpLobby.UserLocationRsp?) {
                    Logger.write("上传用户位置",
                        "" + isSuccess + p?.base?.errMsg + p?.base?.errCode)
                }
            })
    }

    /**
     * Sets UserConfig.globalCfg from the reply and then always runs callback on the main thread,
     * whatever the outcome.
     */
    fun globalCfg(callback: SimpleCallBack) {
        val req = HttpLobby.EnableCityReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()
        RetrofitServiceManager.getInstance().apiService.getGlobalCfg(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.EnableCityRsp>(HttpLobby.EnableCityRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, p: HttpLobby.EnableCityRsp?) {

                    // The flag is true when the reply is null, has no base or carries a non-zero
                    // errCode, and false only when errCode is 0. isSuccess is not consulted.
                    UserConfig.globalCfg = !(p!=null && p.base != null && p.base.errCode == 0)
                    callback.callBack()

                }

            })

    }

    fun getCoupon(callBack: (() -> Unit)? = null) {
        val req = HttpLobby.GetCouponNumReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .build()

        RetrofitServiceManager.getInstance()
            .apiService
            .gteCoupon(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object :
                BasePbObserver<ResponseBody, HttpLobby.GetCouponNumRsp>(HttpLobby.GetCouponNumRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.GetCouponNumRsp?) {
                    if (!(isSuccess && ((rsp != null && rsp.base != null && rsp.base.errCode == 0)))) {
                        // A toast appears only when the failed reply still carries a base, and it
                        // uses the server's message and code.
                        rsp?.base?.let { base ->
                            CustomToast.showServiceToast(base.errMsg, base.errCode)
                        }
                        return
                    }

                    // Only a successful response opens the dialog. A failed or null response skips
                    // both the dialog and callBack.
                    rsp?.run {
                        MyActivityManager
                            .getInstance()
                            .currentActivity()
                            ?.apply {
                                CouponDialog()
                                    .setData(rsp.coupon, rsp.projectCoupon)
                                    .show(supportFragmentManager, "CouponDialog")
                            }

                        // Runs after any successful response, even when there is no current
                        // activity and the dialog was skipped.
                        callBack?.invoke()
                    }
                }
            })
    }
}
