/*
 * Shows the user's balance and lets them recharge it. Two two-column grids offer recharge packages
 * and pay channels, an optional technician can be attached, and the recharge button requests an
 * order through BalanceHelper, then passes it to PayHelper. The chosen items are held in the
 * activity's fields and copied into each proto's isSelect_ field through ProtoConverter, so the
 * adapters can draw the selection. initView registers with EventBus, loads both lists and
 * preselects the first entry of each, while onResume refreshes the balance text and onDestroy
 * unregisters.
 */
package com.teldaren.com.business.mine.recharge.balance

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.BottomListDialog
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.galnovo.base.tools.utils.GlideUtils
import com.galnovo.base.tools.utils.SpacesGridItemDecoration
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.mine.recharge.BalanceHelper
import com.teldaren.com.business.technician.dialog.TechnicianDialog
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.chinapay.PayResultEvent
import com.teldaren.com.route.toBalanceRecord
import com.teldaren.com.route.toConsumption
import com.teldaren.com.route.toRefund
import com.teldaren.com.route.toWebView
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ChannelHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.ext.clickNoRepeat
import com.teldaren.com.tools.wechat.PayHelper
import com.teldaren.com.widget.toolbar.CustomToolBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pblobby.HttpLobby
import pbpay.Pay

class BalanceActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    /**
     * Pay channel used by the recharge button. It stays null until the channel list returns at
     * least one item or the user taps one, and while it is null a recharge click does nothing.
     */
    private var mSelectedPay: Pay.PayCfg? = null
    /**
     * Recharge package whose id is sent when the order is created. If it is null, a recharge click
     * does nothing even when a channel is chosen.
     */
    private var mSelectedRechargeInfo: Pay.RechargeInfo? = null
    /**
     * Technician confirmed in TechnicianDialog. Its uid goes into the order request, and a null
     * value sends no technician.
     */
    var mTecItem: HttpLobby.TecItem? = null

    /**
     * Kept as a field because onResume writes the balance into it long after initView looked it
     * up.
     */
    private var rechargeBalanceTxt: TextView? = null

    private val mAdapter: BalanceConfigAdapter by lazy { BalanceConfigAdapter() }
    private val mAdapterPay: BalancePayConfigAdapter by lazy { BalancePayConfigAdapter() }

    /**
     * Positions 0, 1 and 2 map to the three routes in showBottomListDialog, so this order must
     * match the branches there.
     */
    private val mBottomListSource: MutableList<String> by lazy {
        mutableListOf("充值记录", "储值消费明细", "退款管理")
    }

    public override fun initView(bundle: Bundle?) {
        // Paired with the unregister in onDestroy; without it onPayResult never receives events.
        EventBus.getDefault().register(this)

        findViewById<CustomToolBar>(R.id.toolbar).apply {
            ToolStatusBar.setStatusBarFullTransparentMargin(this@BalanceActivity, this, true)
            setCenterTitle("余额")
            setRightIcon(R.mipmap.ic_more_point)
            // The only non-null handler passed here opens the bottom menu of record screens.
            setOnClick(null, null, null, { showBottomListDialog() }, null)
        }

        val rechargeBtn = findViewById<LinearLayout>(R.id.balance_recharge)
        val hintTxt = findViewById<TextView>(R.id.balance_recharge_txt_hint)
        rechargeBalanceTxt = findViewById<TextView>(R.id.balance_money)

        findViewById<RecyclerView>(R.id.balance_recyclerview_config).apply {
            layoutManager = GridLayoutManager(this@BalanceActivity, 2)
            addItemDecoration(
                SpacesGridItemDecoration(11, 10, 2, true)
            )

            mAdapter.setOnItemClickListener { _, _, position ->
                mSelectedRechargeInfo = mAdapter.data[position]
                showRechargeHint(hintTxt, mSelectedRechargeInfo)

                // Selection state is stored in the proto's isSelect_ field
                mAdapter.data.forEach {
                    // Only entries whose id equals the chosen id get true, and every other entry
                    // is reset to false, so the previous highlight is cleared.
                    val isSelect = mSelectedRechargeInfo != null && it.id == mSelectedRechargeInfo?.id
                    ProtoConverter.convert(it, "isSelect_", isSelect)
                }
                // A full rebind is used because at least two rows, the old and the new selection,
                // can change at once.
                mAdapter.notifyDataSetChanged()
            }
            adapter = mAdapter
        }

        findViewById<RecyclerView>(R.id.balance_recyclerview_pay).apply {
            layoutManager = GridLayoutManager(this@BalanceActivity, 2)

            mAdapterPay.setOnItemClickListener { _, _, position ->
                mSelectedPay = mAdapterPay.data[position]
                mAdapterPay.data.forEach {
                    // Matching is by appPayChannel, so any two entries sharing that value would
                    // both show as selected.
                    val isSelect = mSelectedPay != null && it.appPayChannel == mSelectedPay!!.appPayChannel
                    ProtoConverter.convert(it, "isSelect_", isSelect)
                }
                mAdapterPay.notifyDataSetChanged()
            }
            adapter = mAdapterPay
        }

        val technicianLayout = findViewById<LinearLayout>(R.id.balance_select_technician)
        val technicianHintTxt = findViewById<TextView>(R.id.balance_select_technician_hint)
        val technicianImg = findViewById<ImageView>(R.id.balance_select_technician_head)
        technicianLayout.setOnClickListener {
            // The dialog receives the current choice, and its confirm callback replaces mTecItem,
            // including with null.
            TechnicianDialog().init(mTecItem)
                    .setOnConfirmClickListener {
                        mTecItem = it
                        // A null confirmation clears the technician: the hint text is shown again
                        // and the avatar is hidden.
                        if (it == null) {
                            technicianHintTxt.visibility = View.VISIBLE
                            technicianImg.visibility = View.GONE
                        } else {
                            technicianHintTxt.visibility = View.GONE
                            technicianImg.visibility = View.VISIBLE
                            GlideUtils.getInstance().loadPictures(
                                this,
                                technicianImg,
                                it.head,
                                R.mipmap.pic_default_head,
                                R.mipmap.pic_default_head,
                                14f.dp2px()
                            )
                        }
                    }
                    .show(supportFragmentManager, "TechnicianDialog-balance")
        }

        rechargeBtn.clickNoRepeat(1000L) {
            if (mSelectedPay == null) return@clickNoRepeat

            // The channel is read once here, so the pay call uses the same channel the order was
            // created with even if the user taps another channel before the callback.
            val mAppPayChannel = mSelectedPay!!.appPayChannel

            mSelectedRechargeInfo?.also {
                BalanceHelper.getRechargeOrder(
                    this@BalanceActivity,
                    it.id,
                    mAppPayChannel,
                    mTecItem?.uid
                ) { result ->
                    val payHelper = PayHelper.getInstance()
                    // The order response's data and url are passed together with the user token,
                    // and the outcome arrives later as a PayResultEvent.
                    payHelper.pay(this@BalanceActivity, mAppPayChannel, result.data, result.url, UserConfig.userToken)
                }
            }
        }

        // The first package is marked selected in both the field and its proto before setList, so
        // the first draw already shows it highlighted with its hint. An empty list leaves the
        // selection null.
        BalanceHelper.getPayRechargeList(this) { data ->
            if (data.rechargesList.size > 0) {
                mSelectedRechargeInfo = data.rechargesList[0]
                showRechargeHint(hintTxt, mSelectedRechargeInfo)
                ProtoConverter.convert(mSelectedRechargeInfo, "isSelect_", true)
            }
            mAdapter.setList(data.rechargesList)
        }

        // Same preselection as the package list. The two requests are independent, and neither
        // waits for the other.
        BalanceHelper.getPayChannelList(this) { data ->
            if (data.itemList.size > 0) {
                mSelectedPay = data.itemList[0]
                ProtoConverter.convert(mSelectedPay, "isSelect_", true)
            }
            mAdapterPay.setList(data.itemList)
        }

        findViewById<TextView>(R.id.balance_money_h5).apply {
            setOnClickListener {
                toWebView(
                    this@BalanceActivity,
                    "我的会员",
                    HtmlConst.NOTIFICATION_MINE_LEVEL,
                    false,
                    true,
                    false
                )
            }

            // The member-level link is hidden only when ChannelHelper reports the oppo channel.
            if (ChannelHelper.getInstance().isOppoChannel) {
                visibility = View.GONE
            }
        }
    }

    private fun showBottomListDialog() {
        // Items dismiss the dialog automatically after a click. Any index outside 0 to 2 only
        // dismisses it.
        BottomListDialog().setItemClickNeedAutoDismiss(true).setItemSource(mBottomListSource, { dialog, _, _, i ->
            when (i) {
                0 -> toBalanceRecord(this)
                1 -> toConsumption(this)
                2 -> toRefund(this)
                else -> dialog.dismissAllowingStateLoss()
            }
        }).setCancelColor(R.color.c_666666).show(supportFragmentManager, "BottomListDialog-balance")
    }

    /**
     * For a package with a positive give, the hint reads "(充" + formatted price + "元送" + formatted
     * give + "元)". A null package, or one with give of zero or less, hides the hint.
     */
    private fun showRechargeHint(textView: TextView, data: Pay.RechargeInfo?) {
        if ((data?.give ?: 0) > 0) {
            textView.text = StringBuilder("(充")
                .append(TextConversionHelper.getInstance().getShowAmount(data?.price ?: 0))
                .append("元")
                .append("送")
                .append(TextConversionHelper.getInstance().getShowAmount(data?.give ?: 0))
                .append("元)")
                .toString()
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread, so the toast and finish run there. A result that is not a
     * success is ignored, and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(result: PayResultEvent) {
        if (result.isSuccess) {
            // The user info is refreshed with an empty callback, so nothing here waits for it
            // before the screen closes.
            LoginHelper.getUserInfo(UserConfig.userId) {}
            CustomToast.showAppToast("支付成功")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Run on every resume so the balance is current after returning from payment or the record
        // screens. A balance of exactly 0 shows as "0.0", and any other value goes through
        // getShowAmount.
        LoginHelper.getUserInfo(UserConfig.userId) {
            rechargeBalanceTxt?.text = if (it.money == 0) {
                "0.0"
            } else {
                TextConversionHelper.getInstance().getShowAmount(it.money)
            }
        }
    }

    override fun getContentViewResId() = R.layout.activity_balance
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so that a destroyed activity no longer receives PayResultEvent.
        EventBus.getDefault().unregister(this)
    }
}
