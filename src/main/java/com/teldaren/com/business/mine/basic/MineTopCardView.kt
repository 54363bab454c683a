/*
 * Builds a header card that shows either logged-out placeholders or the fetched user profile, and
 * sends taps on its fields to other screens. Calling onResume runs requestUserInfo, which fills
 * the views and ends in callback. callback compares the new login state with the stored status and
 * tells the host, through the function set with setCallBack, whether the state changed, along with
 * the profile. The view listens on EventBus only while it is attached to a window.
 */
package com.teldaren.com.business.mine.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ImageUtils
import com.galnovo.base.tools.tool.ToolClip
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.login.psw.LoginPhoneActivity
import com.teldaren.com.business.main.mine.MineRefreshEvent
import com.teldaren.com.business.mine.basic.helper.MineHelper
import com.teldaren.com.business.web.WebHelper
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.route.toBalance
import com.teldaren.com.route.toCollect
import com.teldaren.com.route.toComment
import com.teldaren.com.route.toCoupon
import com.teldaren.com.route.toEditInfo
import com.teldaren.com.route.toLogin
import com.teldaren.com.route.toLoginPhone
import com.teldaren.com.route.toTecEnter
import com.teldaren.com.route.toWebView
import com.teldaren.com.tools.ChannelHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pblobby.HttpLobby

/**
 * 我的头部视图
 */
class MineTopCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var mineHead: ImageView
    private lateinit var mineNick: TextView
    private lateinit var mineVipLevel: ImageView
    private lateinit var mineUserId: TextView
    private lateinit var mineUserIdCopy: ImageView
    private lateinit var mineCollectionNum: TextView
    private lateinit var mineCouponNum: TextView
    private lateinit var mineCommentNum: TextView
    private lateinit var mineMoney: TextView
    private lateinit var mineRecharge: TextView

    private lateinit var line2: View
    private lateinit var mineCommentHint: TextView

    /**
     * Last login state passed to callback: 1 when logged in, 0 otherwise. It is seeded in init
     * from loginStatus.
     */
    private var status = 0
    /**
     * Profile from the latest successful fetch. The ID copy action reads its uid, and it stays
     * null until a fetch returns.
     */
    private var mUserInfoRsp: HttpLobby.GetUserInfoRsp? = null
    /**
     * Receives (changed, profile) from callback. The profile is null in the logged-out branch.
     */
    private var mCallBack: ((Boolean, HttpLobby.GetUserInfoRsp?) -> Unit)? = null

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_mine_top_cardview, this, true)
        mineHead = inflate.findViewById(R.id.mine_head)
        mineNick = inflate.findViewById(R.id.mine_nick)
        mineVipLevel = inflate.findViewById(R.id.mine_vip_level)
        mineUserId = inflate.findViewById(R.id.mine_userid)
        mineUserIdCopy = inflate.findViewById(R.id.mine_userid_copy)
        mineCollectionNum = inflate.findViewById(R.id.mine_collection_num)
        mineCouponNum = inflate.findViewById(R.id.mine_coupon_num)
        mineCommentNum = inflate.findViewById(R.id.mine_comment_num)

        mineMoney = inflate.findViewById(R.id.mine_money)
        mineRecharge = inflate.findViewById(R.id.mine_recharge)

        line2 = inflate.findViewById(R.id.line2)
        mineCommentHint = inflate.findViewById(R.id.mine_comment_hint)

        // The hint labels share onClick with their number views, and each pair maps to the same
        // destination in the when.
        inflate.findViewById<View>(R.id.mine_collection_hint).setOnClickListener(this)
        inflate.findViewById<View>(R.id.mine_coupon_hint).setOnClickListener(this)
        inflate.findViewById<View>(R.id.mine_comment_hint).setOnClickListener(this)
        inflate.findViewById<View>(R.id.mine_money_bg).setOnClickListener(this)

        val mineInvite = inflate.findViewById<MineADView>(R.id.mine_invite)
        val mineRecruit = inflate.findViewById<MineADView>(R.id.mine_recruit)

        mineInvite.setData(
            "邀请好友", "领取100元优惠券", R.mipmap.ic_mine_invite, R.drawable.bg_12r_dffff0_fff3ed
        ) {
            // Context is cast to an activity type here and in onClick, so this view must be
            // created with an activity context or the cast throws ClassCastException.
            toWebView(context as AppCompatActivity, "邀请好友", HtmlConst.INVITE_FRIEND, false, true)
        }

        mineRecruit.setData(
            "理疗师招募", "领高额保底补贴", R.mipmap.ic_mine_recruit, R.drawable.bg_10r_fff7f1_fddee2
        ) {
            // Unlike the invite card, recruiting requires login first.
            if (!LoginHelper.isLogin()) {
                toLogin()
                return@setData
            }
            // When enterStatus equals 3, this opens the page built from HtmlConst.DOWNLOAD. Any
            // other value opens the entry flow.
            if (UserConfig.enterStatus == 3) {
                toWebView(
                    context as FragmentActivity,
                    "理疗师招募",
                    WebHelper.buildUrl(HtmlConst.DOWNLOAD, true),
                    false,
                    true
                )
            } else {
                toTecEnter(context as AppCompatActivity)
            }
        }

        mineNick.setOnClickListener(this)
        mineCollectionNum.setOnClickListener(this)
        mineCouponNum.setOnClickListener(this)
        mineCommentNum.setOnClickListener(this)
        mineRecharge.setOnClickListener(this)
        mineUserId.setOnClickListener(this)
        mineUserIdCopy.setOnClickListener(this)
        mineHead.setOnClickListener(this)

        status = loginStatus()

        // On the channel that isHuaWeiChannel reports, both promo cards are hidden, along with the
        // comment count, its label and the divider line.
        if (ChannelHelper.getInstance().isHuaWeiChannel()) {
            mineInvite.visibility = View.GONE
            mineRecruit.visibility = View.GONE
            mineCommentHint.visibility = View.GONE
            line2.visibility = View.GONE
            mineCommentNum.visibility = View.GONE
        }
    }


    /**
     * 请求用户信息
     */
    private fun requestUserInfo() {
        //未登录
        if (!LoginHelper.isLogin()) {
            // The logged-out branch fills placeholders and reports state 0 with no profile,
            // without any fetch.
            mineHead.setImageBitmap(ImageUtils.toRound(ImageUtils.getBitmap(R.mipmap.ic_default_head_round)))
            mineNick.text = "授权登录"
            mineVipLevel.visibility = View.GONE
            mineUserId.text = "立即开启上门新体验"
            mineUserIdCopy.visibility = View.GONE
            mineCollectionNum.text = "***"
            mineCouponNum.text = "***"
            mineCommentNum.text = "***"
            mineMoney.text = "0.0"

            callback(0, null)

        } else {
            // Fetches the profile for UserConfig.userId. The lambda fills every field from the
            // response and then reports state 1 with that response.
            LoginHelper.getUserInfo(UserConfig.userId) {
                mUserInfoRsp = it

                GlideUtils.getInstance().loadCircle(mineHead, it.head, R.mipmap.ic_default_head_round)
                mineNick.text = it.nick

                MineHelper.setMineLvIconByLv(it.vip, mineVipLevel)

                mineUserId.text = "ID：${it.uid}"
                mineUserIdCopy.visibility = View.VISIBLE
                mineCollectionNum.text = it.subs.toString()
                mineCouponNum.text = it.tickets.toString()
                mineCommentNum.text = it.comments.toString()
                // The balance is formatted by TextConversionHelper, not shown as its raw value.
                mineMoney.text = TextConversionHelper.getInstance().getShowAmount(it.money)

                callback(1, it)
            }
        }
    }


    override fun onClick(v: View?) {
        // Every tap first checks login, so while logged out any tapped field opens login instead
        // of its own target.
        if (!LoginHelper.isLogin()) {
            toLogin()
            return
        }
        when (v?.id) {
            R.id.mine_collection_hint, R.id.mine_collection_num -> {
                toCollect(context as AppCompatActivity)
            }
            R.id.mine_coupon_hint, R.id.mine_coupon_num -> {
                toCoupon(context as AppCompatActivity)
            }
            R.id.mine_comment_hint, R.id.mine_comment_num -> {
                toComment(context as AppCompatActivity)
            }
            R.id.mine_recharge, R.id.mine_money_bg -> {
                // A userPhone of 0 is treated as no bound phone, so recharge and balance taps open
                // phone binding instead of the balance page.
                if (UserConfig.userPhone == 0L) {
                    toLoginPhone(context as AppCompatActivity, LoginPhoneActivity.TYPE_PHONE_BINDING)
                } else {
                    toBalance(context as AppCompatActivity)
                }
            }
            R.id.mine_head -> {
                toEditInfo(context as AppCompatActivity)
            }
            R.id.mine_userid, R.id.mine_userid_copy -> {
                // Copies only after a profile has been fetched. Before that, the tap does nothing.
                mUserInfoRsp?.let { ToolClip.copyToClipboard(context, it.uid.toString()) }
            }
        }
    }

    /**
     * The first call after construction always reports changed = true, because needRefresh starts
     * true and is cleared here. After that the flag is just status != target: stored 1 with target
     * 0 gives true, and stored 1 with target 1 gives false. status takes target either way, and
     * the host function, if set, gets the flag and rsp.
     */
    fun callback(target: Int, rsp: HttpLobby.GetUserInfoRsp?) {
        val change: Boolean
        if (needRefresh) {
            change = true
            needRefresh = false
        } else {
            change = status != target
        }
        status = target
        mCallBack?.let {
            it.invoke(change, rsp)
        }
    }

    /**
     * Passing null, the default, removes the host function, and later callback runs then report to
     * no one.
     */
    fun setCallBack(callBack: ((Boolean, HttpLobby.GetUserInfoRsp?) -> Unit)? = null) {
        this.mCallBack = callBack
    }

    /**
     * Starts true so the first report counts as a change even when it matches the seeded status.
     * Only callback writes it, and it only sets it to false.
     */
    private var needRefresh = true
    /**
     * No code in this class calls this method, so the card stays unfilled until the host calls it.
     * Each call reloads the login state and all fields.
     */
    fun onResume() {
        requestUserInfo()
    }

    private fun loginStatus(): Int {
        // Maps login to the same 1/0 codes that callback receives.
        return if (LoginHelper.isLogin()) 1 else 0
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister in onDetachedFromWindow, so the bus holds this
        // view only while it is in a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MineRefreshEvent) {
    }


}
