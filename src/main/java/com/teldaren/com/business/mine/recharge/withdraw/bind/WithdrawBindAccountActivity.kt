/*
 * Collects and submits a user's withdrawal account details: name, ID number, address, Alipay
 * account, bank card number, bank name, bank area, branch, phone, SMS code and two ID photos. On
 * creation it starts a request that prefills the form from the stored account. It also loads
 * province and city lists for the bank-area picker and registers on EventBus to receive a bank
 * chosen on another screen. Requesting an SMS code stores the returned msgId, which bindAccount
 * needs before it will send a protobuf request. On success, both WithdrawActivity and this screen
 * are closed.
 */
package com.teldaren.com.business.mine.recharge.withdraw.bind

import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolNumber
import com.galnovo.base.tools.tool.ToolPhone
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.galnovo.base.tools.utils.GetJsonDataUtil
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.bean.AddressBean
import com.teldaren.com.business.common.TimeCountDown
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawActivity
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toSelectBank
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.PhotoHelper
import com.teldaren.com.widget.edittext.WithCodeEditText
import com.teldaren.com.widget.toolbar.CustomToolBar

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

import pblobby.HttpLobby

import java.util.regex.Pattern

class WithdrawBindAccountActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    /**
     * Each view is looked up lazily on first access, so none may be touched before the content
     * view is set; a null lookup would be cached for the life of the activity.
     */
    private val etName by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_name) }
    private val etCardNum by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_cardnum) }
    private val etAddress by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_address) }
    private val etAlipayNum by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_alipay) }
    private val etBankNum by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_bank_num) }
    private val etBank by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_bank) }
    private val etBankAddress by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_bank_address) }
    private val etBankBranch by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_bank_branch) }
    private val etPhone by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_phone) }
    private val etCode by lazy { findViewById<WithCodeEditText>(R.id.et_withdraw_bind_account_code) }
    private val ivFront by lazy { findViewById<ImageView>(R.id.iv_withdraw_bind_front) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_withdraw_bind_back) }
    private val tvSure by lazy { findViewById<TextView>(R.id.tv_withdraw_bind_sure) }

    override fun getContentViewResId(): Int {
        return R.layout.activity_withdraw_bind_account
    }

    /**
     * Photo references for the two ID images, filled from the prefilled account or from a
     * PhotoHelper result; bindAccount refuses to submit while either is empty.
     */
    private var frontUrl = ""
    private var backUrl = ""

    /**
     * Parallel lists: city[i] holds the city names of provice[i], and selectCity indexes both with
     * the same first picker option.
     */
    private val provice = mutableListOf<String>()
    private val city = mutableListOf<MutableList<String>>()

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; because the subscriber is sticky, a SelectBankEvent
        // posted before registration is delivered as soon as this runs.
        EventBus.getDefault().register(this)
        val toolBar = findViewById<CustomToolBar>(R.id.toolbar_withdraw_bind_account)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar, true)
        toolBar.setCenterTitle("提现账户绑定")

        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER)

        etBank.setOnClickListener { toSelectBank(this) }

        etBankAddress.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            selectCity(provice, city)
        }

        ivFront.setOnClickListener { uploadPic(true) }

        ivBack.setOnClickListener { uploadPic(false) }

        tvSure.setOnClickListener { bindAccount() }
        // The send-code button first rejects an empty phone, then an invalid one, and only then
        // requests a code; the callback saves the msgId and starts the button countdown.
        etCode.setClickListener {
            if (etPhone.isNotEdit) {
                CustomToast.showAppToast("请输入手机号")
                return@setClickListener
            }
            if (ToolPhone.isValidPhone(etPhone.content)) {
                LoginHelper.sendCode(ToolNumber.toLong(etPhone.content)) {
                    msgId = it
                    changeCode()
                }
            } else {
                CustomToast.showAppToast("手机号输入有误")
            }
        }

        // Prefill arrives asynchronously and overwrites whatever the user typed meanwhile; msgId
        // is not restored, so a new code must always be requested before submitting.
        WithdrawHelper.getCashWithdrawAccount(this) {
            etName.setContent(it.account.fullName)
            etCardNum.setContent(it.account.idNumber)
            etAddress.setContent(it.account.address)
            etAlipayNum.setContent(it.account.accountNumber)
            etBankNum.setContent(it.account.bankNo)
            etBank.setContent(it.account.bankName)
            etBankAddress.setContent(it.account.bankArea)
            etBankBranch.setContent(it.account.bankBranchName)
            // A stored phone of 0 means none is set and is shown as an empty field, e.g. 0L gives
            // "" while 13800000000L gives "13800000000".
            etPhone.setContent(if (it.account.phone == 0L) "" else it.account.phone.toString())
            frontUrl = it.account.idPhoto1
            backUrl = it.account.idPhoto2
            GlideUtils.getInstance().loadPictures(this, ivFront, it.account.idPhoto1,
                    R.mipmap.ic_card_front, R.mipmap.ic_card_front)
            GlideUtils.getInstance().loadPictures(this, ivBack, it.account.idPhoto2,
                    R.mipmap.ic_card_back, R.mipmap.ic_card_back)
        }

        // Runs synchronously after the prefill request starts; if parsing fails, the picker lists
        // stay empty or partial.
        initJsonData()
    }

    /**
     * isFront picks which photo reference and which ImageView are updated and which placeholder is
     * used while loading.
     */
    private fun uploadPic(isFront: Boolean) {
        PhotoHelper.takePhoto(this) {
            if (isFront) {
                frontUrl = it
            } else {
                backUrl = it
            }
            GlideUtils.getInstance().loadPictures(this, if (isFront) ivFront else ivBack, it,
                    if (isFront) R.mipmap.ic_card_front else R.mipmap.ic_card_back,
                    if (isFront) R.mipmap.ic_card_front else R.mipmap.ic_card_back)
        }
    }

    /**
     * Two-level picker; the chosen province and city are joined, except when both names are equal,
     * so only one copy is shown, e.g. "A"/"A" gives "A" while "P"/"C" gives "PC".
     */
    private fun selectCity(options1Items: List<String>, options1Items2: List<List<String>>) {
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, _, _ ->
            if (options1Items[options1] == options1Items2[options1][option2]) {
                etBankAddress.setContent(options1Items2[options1][option2])
            } else {
                etBankAddress.setContent(options1Items[options1] + options1Items2[options1][option2])
            }

        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .build<String>()
        // Only two levels are supplied, so the third and fourth selection indexes in the listener
        // are ignored.
        pvOptions.setPicker(options1Items, options1Items2)
        pvOptions.show()
    }

    private fun initJsonData() {
        // Reads province.json from the app's assets; each array element is an AddressBean whose
        // cityList supplies the second picker level.
        val jsonStr = GetJsonDataUtil().getJson(this, "province.json")
        // Any exception stops the loop, but entries already appended stay in provice and city.
        try {
            val jsonArray = JSONArray(jsonStr)

            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)

                val addressBean: AddressBean = gson.fromJson(jsonObject.toString(), AddressBean::class.java)

                provice.add(addressBean.name)
                val cities: MutableList<String> = mutableListOf()
                addressBean.cityList.forEach {
                    cities.add(it.name)
                }
                city.add(cities)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Validation order: every field, msgId and both photo references must be non-empty; then the
     * Alipay account must contain no Chinese characters; only then is the request built.
     */
    private fun bindAccount() {
        if (etName.isNotEdit || etCardNum.isNotEdit || etAddress.isNotEdit ||
                etAlipayNum.isNotEdit || etBankNum.isNotEdit || etBank.isNotEdit ||
                etBankAddress.isNotEdit || etBankBranch.isNotEdit || etPhone.isNotEdit ||
                etCode.isNotEdit || ToolText.isEmptyOrNull(frontUrl) || ToolText.isEmptyOrNull(msgId)
                || ToolText.isEmptyOrNull(backUrl)) {
            CustomToast.showAppToast("请先完善信息")
            return
        }
        if (isHasChinese(etAlipayNum.content)){
            CustomToast.showAppToast("请输入正确的支付宝账号")
            return
        }
        val req = HttpLobby.SetCashWithdrawAccountReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setFullName(etName.content)
                .setIdNumber(etCardNum.content)
                .setAddress(etAddress.content)
                .setAccountNumber(etAlipayNum.content)
                .setBankNo(etBankNum.content)
                .setBankName(etBank.content)
                .setBankArea(etBankAddress.content)
                .setBankBranchName(etBankBranch.content)
                .setPhone(ToolNumber.toLong(etPhone.content))
                .setCode(etCode.content)
                .setIdPhoto1(frontUrl)
                .setIdPhoto2(backUrl)
                .setMsgId(msgId)
                .build()
        val retrofitService = RetrofitServiceManager.getInstance().apiService
        // The protobuf bytes are sent as the request body, and BasePbObserver decodes the reply as
        // SetCashWithdrawAccountRsp, named by its class.
        retrofitService.withdrawBindAccount(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(object :
                        BasePbObserver<ResponseBody, HttpLobby.SetCashWithdrawAccountRsp>(HttpLobby.SetCashWithdrawAccountRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.SetCashWithdrawAccountRsp?) {
                        if (isSuccess && rsp != null) {
                            // errCode 0 means the server accepted the account; WithdrawActivity is
                            // finished through the activity manager before this activity finishes
                            // itself.
                            if (rsp.base.errCode == 0) {
                                CustomToast.showAppToast("提交账号信息成功")
                                MyActivityManager.getInstance().finishActivity(WithdrawActivity::class.java)
                                finish()
                            } else {
                                // Server-side failure: the toast carries the server's errMsg and
                                // errCode, with "" and -1 used when base is missing.
                                CustomToast.showServiceToast("提现账号信息提交失败  ${rsp.base?.errMsg ?: ""}", rsp.base?.errCode
                                        ?: -1)
                            }
                        } else {
                            CustomToast.showAppToast("提交账号信息失败")
                        }
                    }
                })
    }

    /**
     * Set only by the sendCode callback, so it stays empty until a code is requested on this
     * screen.
     */
    private var msgId = ""

    /**
     * Counts down from 60. While the remaining value is above 0, the button shows e.g. "59s" in
     * grey and is disabled; at 0 it shows "获取验证码" again in orange and is enabled. The subscription
     * is handed to addDisposable.
     */
    private fun changeCode() {
        addDisposable(TimeCountDown.countdown(60)
                .subscribe({
                    if (it > 0) {
                        etCode.setBtnStyle("${it}s", R.color.c_A8A8A8, false)
                    } else {
                        etCode.setBtnStyle("获取验证码", R.color.c_FE5E10, true)
                    }
                }) {
                    it.printStackTrace()
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives the bank picked on the bank selection screen on the main thread; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun updateSelectBankName(event: SelectBankEvent?) {
        if (event != null) {
            etBank.setContent(event.bankName)
        }
    }

    /**
     * On every touch-down, the keyboard is hidden when the touch falls outside the focused
     * EditText; the event is always passed on to normal dispatch afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {   //判断用户点击的是否是输入框以外的区域
                KeyboardUtils.hideSoftInput(this)   //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with the EditText's on-screen bounds. The inequalities are
     * strict, so with left 100 and width 200 (right 300), a touch at rawX 300 counts as outside
     * and hides the keyboard. Focus on a view that is not an EditText, or no focus at all, returns
     * false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {  //判断得到的焦点控件是否包含EditText
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom) //判断用户在EditText控件中了，则不隐藏键盘
        }
        return false
    }

    /**
     * Returns true if any character falls in U+4E00–U+9FA5; an empty string gives false, and the
     * pattern is compiled again on each call.
     */
    fun isHasChinese(content: String): Boolean {
        val p = Pattern.compile("[\u4e00-\u9fa5]")   //表达式：验证内容是否包含中文
        val m = p.matcher(content)//利用Pattern.compile方法传入一个指定的规则，得到一个Pattern实例，再调用此实例的matcher方法，传入要检查的内容，得到一个match对象
        return m.find()//使用find方法查找第一个匹配的对象
    }
}
