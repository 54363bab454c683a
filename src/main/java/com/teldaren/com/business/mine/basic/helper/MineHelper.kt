/*
 * Builds the rows shown on the mine screen, and maps a member level to its badge icon and display
 * name. Each row carries one of the SETTINGS_* ids, and these ids are distinct, so a row can be
 * identified apart from its position in the list.
 */
package com.teldaren.com.business.mine.basic.helper

import android.view.View
import android.widget.ImageView
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.mine.basic.bean.SettingsBean
import com.teldaren.com.tools.ChannelHelper
import pblobby.HttpLobby

object MineHelper {

    // 代理中心
    const val SETTINGS_AGENT = 1
    // 地址管理
    const val SETTINGS_ADDRESS = 2
    // 联系客服
    const val SETTINGS_CUSTOMER = 3
    // 意见反馈
    const val SETTINGS_FREE_BACK = 4
    // 申诉管理
    const val SETTINGS_COMPLAIN = 5
    // 邀请好友(底部),华为渠道
    const val SETTINGS_INVITE_BOTTOM = 6
    // 我的会员
    const val SETTINGS_LEVEL = 7
    // 退款管理
    const val SETTINGS_REFUND = 8

    /**
     * Rows appear in the order they are added. Off the HuaWei channel this gives 6 rows. On that
     * channel the invite row is added first, making 7, and when UserConfig.globalCfg is also true
     * the refund row is added last, making 8.
     */
    fun getMineSettingsData(rsp: HttpLobby.GetUserInfoRsp?): List<SettingsBean> {

        val list = ArrayList<SettingsBean>()

        // 是否是华为渠道的包，展示邀请好友在前
        if (ChannelHelper.getInstance().isHuaWeiChannel) {
            list.add(SettingsBean(SETTINGS_INVITE_BOTTOM, R.mipmap.ic_mine_invite_bottom, "邀请好友", "领取100元优惠券"))
        }

        list.add(SettingsBean(SETTINGS_AGENT, R.mipmap.ic_mine_agent, "代理中心", "最高10%分成"))
        list.add(SettingsBean(SETTINGS_ADDRESS, R.mipmap.ic_mine_address, "地址管理"))

        list.add(SettingsBean(SETTINGS_LEVEL, R.mipmap.ic_mine_level, "我的会员"))

        list.add(SettingsBean(SETTINGS_CUSTOMER, R.mipmap.ic_mine_customer, "联系客服"))
        list.add(SettingsBean(SETTINGS_FREE_BACK, R.mipmap.ic_mine_freeback, "意见反馈"))

        list.add(SettingsBean(SETTINGS_COMPLAIN, R.mipmap.ic_mine_complain, "申诉管理"))

        if (ChannelHelper.getInstance().isHuaWeiChannel && UserConfig.globalCfg) {
            list.add(SettingsBean(SETTINGS_REFUND, R.mipmap.ic_mine_refund, "退款管理"))
        }
        return list
    }

    /**
     * Levels of 0 or below hide the badge. Level 1 shows the VIP icon and level 2 the SVIP icon. A
     * level above 2 makes the view visible but sets no image, so the view keeps whatever image it
     * already had.
     */
    fun setMineLvIconByLv(lv: Int, view: ImageView) {
        view.visibility = View.GONE

        if (lv > 0) {
            view.visibility = View.VISIBLE
        }

        when (lv) {
            1 -> {
                view.setImageResource(R.mipmap.icon_mine_vip)
            }
            2 -> {
                view.setImageResource(R.mipmap.icon_mine_svip)
            }
        }
    }

    /**
     * Only level 2 gives SVIP. Every other value, including 0 and negative levels, gives VIP.
     */
    fun getVipName(level: Int): String {
        return when (level) {
            2 -> {
                "SVIP"
            }
            else -> {
                "VIP"
            }
        }
    }
}
