/*
 * Runs the withdrawal screen, which fetches the user's withdraw account and balance through
 * WithdrawHelper each time it resumes. The response fills the payout list and sets mAccountInfo.
 * Tapping confirm runs isAppropriate, shows a confirmation dialog, checks again, and then submits
 * the amount in cents. The payout choice in mSelectedPay is written both by buildPayList and by
 * list taps, and withdraw reads it with !!, so withdraw must only run after validation passes. The
 * agreement line holds a clickable span that loads agreement entries into a bottom dialog, and
 * each entry opens a web page.
 */
package com.teldaren.com.business.mine.recharge.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.BottomListDialog
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.tool.ToolNumber
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.route.toBindWithdraw
import com.teldaren.com.route.toWebView
import com.teldaren.com.route.toWithdrawRecord
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.text.CustomClickSpan
import com.teldaren.com.widget.toolbar.CustomToolBar
import java.math.BigDecimal
import pblobby.HttpLobby

class WithdrawActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    private val mAdapterAgreement: WithdrawAgreementAdapter by lazy { WithdrawAgreementAdapter() }
    private val mAdapterConfig: WithdrawConfigAdapter by lazy { WithdrawConfigAdapter() }
    /**
     * Chosen payout entry. It is null until buildPayList adds a type 1 entry or the user taps a
     * row.
     */
    private var mSelectedPay: WithdrawConfigBean? = null
    /**
     * Set only when a response reports isExists. A later response without an account does not
     * clear it.
     */
    private var mAccountInfo: HttpLobby.CashWithdrawAccount? = null
    private var tvBalance: TextView? = null
    private var etBalance: EditText? = null
    private var tvAgreementCheck: AppCompatCheckBox? = null
    private var tvRecyclerView: RecyclerView? = null
    override fun getContentViewResId() = R.layout.activity_withdraw

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CustomToolBar>(R.id.toolbar)
            .apply {
                ToolStatusBar.setStatusBarFullTransparentMargin(this@WithdrawActivity, this, true)
                setCenterTitle("提现")
                setRightText("提现记录")
                setOnClick(rightTextClick = {
                    toWithdrawRecord(this@WithdrawActivity)
                })
            }
        tvBalance = findViewById(R.id.withdraw_money_title)
        etBalance = findViewById(R.id.withdraw_money_edit)
        tvRecyclerView = findViewById<RecyclerView>(R.id.withdraw_recyclerview)
            .apply {
                layoutManager = LinearLayoutManager(this@WithdrawActivity)
                // Marks every entry whose paymentType equals the tapped one and clears the rest.
                // The adapter then redraws all rows, so only the matching checkboxes show as
                // checked.
                mAdapterConfig.setOnItemClickListener { _, _, position ->
                    mSelectedPay = mAdapterConfig.data[position]
                    mAdapterConfig.data.forEach {
                        it.isSelected = (mSelectedPay != null && it.paymentType == mSelectedPay?.paymentType)
                    }
                    mAdapterConfig.notifyDataSetChanged()
                }
                adapter = mAdapterConfig
            }
        tvAgreementCheck = findViewById(R.id.withdraw_agree_check)
        findViewById<TextView>(R.id.withdraw_money_way_add_hint).setOnClickListener(this)
        findViewById<TextView>(R.id.withdraw_confirm).setOnClickListener(this)
        initAgreement(findViewById(R.id.withdraw_agree))
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Ignores repeated taps on the same view within the debounce window, so one quick double
        // tap cannot open two dialogs.
        if (!DebouncingUtils.isValid(view))
            return
        when (view.id) {
            R.id.withdraw_confirm           -> {
                if (!isAppropriate()) return
                SimpleHintDialog.Builder()
                    .setContentTxt("确定提现${etBalance!!.text}元吗？")
                    .setLeftTxt("再想想")
                    .setRightTxt("确定")
                    .setRightClickListener {
                        // Validates again at confirm time, because the input, checkbox or account
                        // may have changed while the dialog was open.
                        if (!isAppropriate()) return@setRightClickListener
                        withdraw()
                    }.build(supportFragmentManager, "SimpleHintDialog_withdraw_confirm")
            }
            R.id.withdraw_money_way_add_hint -> {
                toBindWithdraw(this)
            }
        }
    }

    //提交提现申请，金额以分为单位
    private fun withdraw() {
        // Converts yuan to cents with BigDecimal to avoid double rounding: "25" becomes 2500.
        // longValueExact throws if any fraction of a cent remains.
        val money = BigDecimal(etBalance?.text.toString()).multiply(BigDecimal("100")).longValueExact()

        mAccountInfo?.let {
            // Payment type 1 sends the account number and any other type sends bankNo. The
            // callback gets the new balance, which is shown, and then the input is cleared.
            WithdrawHelper.cashWithdraw(
                this,
                if (mSelectedPay!!.paymentType == 1) it.accountNumber else it.bankNo,
                money,
                mSelectedPay!!.paymentType
            ) { b ->
                CustomToast.showAppToast(
                    "提现成功"
                )
                tvBalance?.text = TextConversionHelper.getInstance().getShowAmount(b)
                etBalance?.setText(Editable.Factory.getInstance().newEditable(""))
            }
        }
    }

    //是否符合提现条件
    private fun isAppropriate(): Boolean {
        // 用户存在 提现方式存在  协议勾选了  金额为1元的整数倍且输入合法
        if (mAccountInfo == null) {
            // With no bound account, the bind dialog replaces a toast. Cancelling it closes the
            // screen.
            showNoAccountHint()
            return false
        }
        if (mSelectedPay == null) {
            CustomToast.showAppToast("请选择支付方式")
            return false
        }

        if (tvAgreementCheck?.isChecked == false) {
            CustomToast.showAppToast("请先阅读并勾选协议")
            return false
        }
        // Parses the typed text as a double. money % 1 rejects fractions, so "10.5" leaves 0.5 and
        // fails, while "10" passes.
        val money = ToolNumber.toDouble((etBalance?.text.toString()))
        if (money < 1 || money % 1 != 0.0) {
            CustomToast.showAppToast("请输入1元的整数倍金额")
            return false
        } else if (etBalance == null || TextUtils.isEmpty(etBalance!!.text.toString())) {
            CustomToast.showAppToast("请输入提现金额")
            return false
        } else if (!WithdrawHelper.isMoneyInputCorrect(etBalance!!)) {
            return false
        }
        return true
    }

    //协议文本处理
    private fun initAgreement(mTvAgreement: TextView) {
        val childText =
            getString(R.string.withdraw_agreement)
        val agreeHint =
            String.format(getString(R.string.withdraw_agree), childText)

        // The span covers exactly the inserted agreement title inside the formatted sentence, so
        // only that part reacts to clicks and takes the colour.
        val startIndex = agreeHint.indexOf(childText)
        val span = SpannableString(agreeHint)
        span.setSpan(
            CustomClickSpan({ showAgreementDialog() }, "#FE5E10"),
            startIndex,
            startIndex + childText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        mTvAgreement.text = span
    }

    //显示协议对话框
    private fun showAgreementDialog() {
        WithdrawHelper.getCashAgreement(this){
            val dialog = BottomListDialog()
            // The shared adapter gets a fresh listener and list on each fetch, so the dialog
            // always shows the latest agreement entries.
            mAdapterAgreement.setOnItemClickListener { _, _, position ->
                mAdapterAgreement.data.get(position).also { item ->
                    toWebView(
                        this, title = item.name,
                        url = item.url
                    )
                }
            }

            mAdapterAgreement.setList(it.cashAgreementList)
            dialog.setCustomAdapter(mAdapterAgreement)
                .show(supportFragmentManager, "BottomListDialog-WithdrawAgreement")
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so coming back from the bind screen rebuilds the list and picks
        // up a newly bound account.
        WithdrawHelper.getCashWithdrawAccount(this) { response ->
            val list = buildPayList(response)

            mAdapterConfig.setList(list)
            tvBalance?.text =
                TextConversionHelper.getInstance().getShowAmount(response.userBalance.balance)
            // Without an account the bind dialog appears again on each resume until one is bound.
            if (response.isExists) {
                mAccountInfo = response.account
            } else {
                showNoAccountHint()
            }

        }
    }

    //提现方式列表
    fun buildPayList(response: HttpLobby.GetCashWithdrawAccountRsp): List<WithdrawConfigBean> {
        // The list is empty when no account exists. It holds at most one type 1 entry and one type
        // 2 entry.
        val list = ArrayList<WithdrawConfigBean>()
        if (response.isExists) {
            if (!TextUtils.isEmpty(response.account.accountNumber)) {
                // The type 1 entry is created selected and stored in mSelectedPay, so each refresh
                // resets the choice to it. If only a bank exists, mSelectedPay keeps its earlier
                // value.
                val itemBeanAli = WithdrawConfigBean(
                    R.mipmap.ic_pay_ali,
                    "支付宝",
                    1,
                    true,
                    response.account.accountNumber
                ).also { mSelectedPay = it }
                list.add(itemBeanAli)
            }
            if (!TextUtils.isEmpty(response.account.bankName) && !TextUtils.isEmpty(response.account.bankNo)) {
                // The bank entry's title is the bank name, not its number.
                val bankNo = response.account.bankName
                // Only the last four digits are shown: "6222001234" gives "1234". Numbers shorter
                // than four digits appear unchanged.
                val bankNoFinal = response.account.bankNo.let { bank ->
                    if (bank.length >= 4)
                        bank.substring(bank.length - 4)
                    else
                        bank
                }
                val itemBeanBank =
                    WithdrawConfigBean(R.mipmap.ic_pay_bank, bankNo, 2, false, bankNoFinal)
                list.add(itemBeanBank)
            }
        }
        return list
    }

    //弹窗提示用户去绑定账户
    private fun showNoAccountHint() {
        SimpleHintDialog.Builder()
            .setContentTxt("请先绑定提现账户，然后发起提现")
            .setLeftTxt("取消")
            .setLeftClickListener {
                finish()
            }
            .setRightTxt("去绑定")
            .setRightClickListener {
                toBindWithdraw(this)
            }
            .build(supportFragmentManager, "SimpleHintDialog-WithdrawActivity")
    }
}
