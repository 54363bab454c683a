/*
 * Shows the user's wallet balance and lets them top it up. A two-column grid of recharge options,
 * a grid of payment channels and an optional technician choice feed a debounced recharge button,
 * which requests an order through BalanceHelper and passes the reply to PayHelper. Selection is
 * kept both in the mSelected* fields and in each item's isSelect_ value, and the adapters redraw
 * from that value after notifyDataSetChanged. The activity registers with EventBus in initView and
 * unregisters in onDestroy, so a successful PayResultEvent arriving in between closes the screen.
 */
package com.teldaren.com.business.main.basics.mine.wallet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.BaseDialogFragment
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
import com.teldaren.com.business.mine.recharge.balance.BalanceConfigAdapter
import com.teldaren.com.business.mine.recharge.balance.BalancePayConfigAdapter
import com.teldaren.com.business.technician.dialog.TechnicianDialog
import com.teldaren.com.chinapay.PayResultEvent
import com.teldaren.com.route.toBalanceRecord
import com.teldaren.com.route.toConsumption
import com.teldaren.com.route.toRefund
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.ext.clickNoRepeat
import com.teldaren.com.tools.wechat.PayHelper
import com.teldaren.com.widget.toolbar.CustomToolBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pblobby.HttpLobby.TecItem

import pbpay.Pay.PayCfg
import pbpay.Pay.RechargeInfo
import pbpay.Pay.RechargeListRsp

class DndjWalletActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    private var rechargeBalanceTxt: TextView? = null
    /**
     * Chosen recharge option. It is preset to the first entry of the loaded list and replaced on
     * each grid tap.
     */
    private var mSelectedRechargeInfo: RechargeInfo? = null
    /**
     * Chosen payment channel. It stays null until the user taps a channel, because the channel
     * list is loaded without a default.
     */
    private var mSelectedPay: PayCfg? = null
    /**
     * Technician confirmed in TechnicianDialog, or null. When set, its uid is sent with the
     * recharge order.
     */
    private var mTecItem: TecItem? = null
    private var selectTechnicianHint: ShapeTextView? = null
    private var selectTechnicianHead: ImageView? = null

    override fun getContentViewResId(): Int = R.layout.activity_wallet

    override fun initView(bundle: Bundle?) {
        EventBus.getDefault().register(this)

        val rechargeTV = findViewById<LinearLayout>(R.id.balance_recharge)
        val rechargeHintTV = findViewById<TextView>(R.id.balance_recharge_txt_hint)
        rechargeBalanceTxt = findViewById<TextView>(R.id.balance_money)
        // A missing bundle or key yields 0, which is shown as the literal "0.0" instead of a
        // formatted amount.
        val money = bundle?.getInt("common_key") ?: 0
        rechargeBalanceTxt?.text =
            if (money == 0) "0.0" else TextConversionHelper.getInstance().getShowAmount(money)

        //toolBar
        val toolBar = findViewById<CustomToolBar>(R.id.toolbar)
        toolBar.apply {
            ToolStatusBar.setStatusBarFullTransparentMargin(
                this@DndjWalletActivity,
                this,
                true
            )
            setCenterTitle("余额")
            setRightIcon(R.mipmap.ic_more_point)
            // Only the fourth handler is supplied, and it opens the bottom menu.
            setOnClick(null, null, null, {
                showBottomListDialog()
            })
        }
        //充值列表
        val rechargeRecyclerview = findViewById<RecyclerView>(R.id.balance_recyclerview_config)
        rechargeRecyclerview.layoutManager = GridLayoutManager(this, 2)
        rechargeRecyclerview.addItemDecoration(SpacesGridItemDecoration(11, 10, 2, true))
        // A tap records the option and updates the bonus hint. It then rewrites isSelect_ on every
        // item so only items whose id matches are flagged, and the full refresh redraws both the
        // old and the new selection.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mSelectedRechargeInfo = mAdapter.data[position]
            showRechargeHint(rechargeHintTV, mSelectedRechargeInfo)
            mAdapter.data.forEach { info ->
                ProtoConverter.convert(
                    info, "isSelect_",
                    mSelectedRechargeInfo != null && info.id == mSelectedRechargeInfo!!.id
                )
            }
            mAdapter.notifyDataSetChanged()
        }
        rechargeRecyclerview.adapter = mAdapter
        //支付列表
        val payRecyclerview = findViewById<RecyclerView>(R.id.balance_recyclerview_pay)
        payRecyclerview.layoutManager = GridLayoutManager(this, 2)
        // Same scheme for payment channels, except that items are matched by appPayChannel and no
        // hint is shown.
        mAdapterPay.setOnItemClickListener { adapter, view, position ->
            mSelectedPay = mAdapterPay.data[position]
            mAdapterPay.data.forEach { data ->
                ProtoConverter.convert(
                    data, "isSelect_",
                    mSelectedPay != null && data.appPayChannel == mSelectedPay!!.appPayChannel
                )
            }
            mAdapterPay.notifyDataSetChanged()
        }
        payRecyclerview.adapter = mAdapterPay

        //技师
        selectTechnicianHint = findViewById<ShapeTextView>(R.id.balance_select_technician_hint)
        selectTechnicianHead = findViewById<ImageView>(R.id.balance_select_technician_head)
        selectTechnicianHead?.setOnClickListener { selectTec() }
        selectTechnicianHint?.setOnClickListener { selectTec() }
        //点击充值
        rechargeTV.clickNoRepeat(1000L) {
            if (mSelectedPay == null) return@clickNoRepeat
            val appPayChannel = mSelectedPay!!.appPayChannel
            mSelectedRechargeInfo?.also {
                // The order reply's data and url are handed to PayHelper together with the current
                // user token.
                BalanceHelper.getRechargeOrder(
                    this, it.id, appPayChannel,
                    mTecItem?.uid
                ) { rsp ->
                    PayHelper.getInstance().pay(
                        this,
                        appPayChannel,
                        rsp.data,
                        rsp.url,
                        UserConfig.userToken
                    )
                }
            }
        }
        // On a non-empty list the first option is flagged before setList, so the grid shows it
        // selected on first draw.
        BalanceHelper.getPayRechargeList(this) { rsp: RechargeListRsp ->
            if (rsp.rechargesList.size > 0) {
                mSelectedRechargeInfo = rsp.rechargesList[0]
                showRechargeHint(rechargeHintTV, mSelectedRechargeInfo)
                ProtoConverter.convert(mSelectedRechargeInfo, "isSelect_", true)
            }
            mAdapter.setList(rsp.rechargesList)
        }
        // Channels are listed with none preselected.
        BalanceHelper.getPayChannelList(this) { rsp -> mAdapterPay.setList(rsp.itemList) }
    }

    /**
     * Opens the picker seeded with the current choice. Confirming null shows the hint and hides
     * the avatar. Confirming a technician hides the hint and loads their head image, with
     * pic_default_head passed for both fallback images.
     */
    private fun selectTec() {
        TechnicianDialog()
            .init(mTecItem)
            .setOnConfirmClickListener {
                mTecItem = it
                if (it == null) {
                    selectTechnicianHint?.visibility = View.VISIBLE
                    selectTechnicianHead?.visibility = View.GONE
                } else {
                    selectTechnicianHint?.visibility = View.GONE
                    selectTechnicianHead?.visibility = View.VISIBLE
                    GlideUtils.getInstance().loadPictures(
                        this@DndjWalletActivity,
                        selectTechnicianHead,
                        it.head,
                        R.mipmap.pic_default_head,
                        R.mipmap.pic_default_head,
                        14f.dp2px()
                    )
                }
            }.show(supportFragmentManager, "TechnicianDialog-balance")
    }

    /**
     * Shows the bonus line only when give is above zero. For example, price 100 and give 20
     * produce "(充" + getShowAmount(100) + "元送" + getShowAmount(20) + "元)". A null info or a give
     * of 0 hides the view.
     */
    private fun showRechargeHint(textView: TextView, info: RechargeInfo?) {
        if ((info?.give ?: 0) > 0) {
            val hint = StringBuilder("(充")
                .append(TextConversionHelper.getInstance().getShowAmount(info?.price ?: 0))
                .append("元")
                .append("送")
                .append(TextConversionHelper.getInstance().getShowAmount(info?.give ?: 0))
                .append("元)").toString()
            textView.text = hint
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Positions 0, 1 and 2 follow the order of mBottomListSource, so reordering that list means
     * changing this mapping. Auto-dismiss closes the dialog after any item tap.
     */
    private fun showBottomListDialog() {
        BottomListDialog()
            .setItemClickNeedAutoDismiss(true)
            .setItemSource(mBottomListSource,
                { dialog: BaseDialogFragment, _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                    when (position) {
                        0 -> toBalanceRecord(this)
                        1 -> toConsumption(this)
                        2 -> toRefund(this)
                        else -> dialog.dismissAllowingStateLoss()
                    }
                })
            .setCancelColor(R.color.c_666666)
            .show(supportFragmentManager, "BottomListDialog-balance")
    }

    /**
     * Runs on the main thread, so the toast and finish touch the UI safely from EventBus delivery.
     * A failed result is ignored and the screen stays open for another attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(result: PayResultEvent) {
        if (result.isSuccess) {
            CustomToast.showAppToast("支付成功")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches user info on every resume, so the balance shown after returning from payment
        // or the menu screens replaces the bundle value. A money of 0 again shows "0.0".
        LoginHelper.getUserInfo(UserConfig.userId) {
            rechargeBalanceTxt?.apply {
                text = if (it.money == 0) "0.0" else TextConversionHelper.getInstance()
                    .getShowAmount(it.money)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the start of initView. Without it the bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    private val mBottomListSource: List<String> by lazy {
        mutableListOf("充值记录", "储值消费明细", "退款管理")
    }
    /**
     * Both adapters are created on first use in initView, where their click listeners are attached
     * before they are set on the RecyclerViews.
     */
    private val mAdapter: BalanceConfigAdapter by lazy {
        BalanceConfigAdapter()
    }
    private val mAdapterPay: BalancePayConfigAdapter by lazy {
        BalancePayConfigAdapter()
    }

}
