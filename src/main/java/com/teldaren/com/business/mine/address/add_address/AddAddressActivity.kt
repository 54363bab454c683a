/*
 * Lets the user enter a name, a phone number and a house detail, combine them with a location
 * picked on a map, and either add a new address or change an existing one through protobuf
 * requests. initView fills the name and phone fields. If AddressHelper.addressInfo is set it uses
 * that, otherwise the logged-in user's profile. Tapping the address field runs the permission
 * check and then opens the map. onResume reads AddressHelper.locationInfo and builds the address
 * text. The save button sends a modify request when addressInfo was present and an add request
 * otherwise. The shared locationInfo is cleared after a successful save and in onDestroy.
 */
package com.teldaren.com.business.mine.address.add_address

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolNumber
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.mine.address.AddressHelper
import com.teldaren.com.business.mine.address.map.MapBean
import com.teldaren.com.business.mine.address.map.MapHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toMap
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.ext.clickNoRepeat
import com.teldaren.com.widget.edittext.WithCodeEditText
import com.teldaren.com.widget.toolbar.CustomToolBar

import okhttp3.ResponseBody

import pblobby.HttpLobby

class AddAddressActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    private var etName: WithCodeEditText? = null
    private var etPhone: WithCodeEditText? = null
    private var etHouse: WithCodeEditText? = null
    private var clAddress: ConstraintLayout? = null
    private var etAddress: EditText? = null


    /**
     * Location read from AddressHelper in onResume. Both save paths refuse to send while it is
     * null.
     */
    private var locationInfo: MapBean? = null
    /**
     * Address text built in onResume from locationInfo. The house field's content is appended to
     * it only when the request is built.
     */
    private var address = ""
    override fun initView(savedInstanceState: Bundle?) {
        val tvSave = findViewById<View>(R.id.tv_add_address_save)
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar_add_address)
        toolbar!!.setCenterTitle("添加地址")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)
        etName = findViewById(R.id.et_add_address_name)
        etPhone = findViewById(R.id.et_add_address_phone)
        etHouse = findViewById(R.id.et_add_address_house)
        clAddress = findViewById(R.id.cl_add_address)
        etAddress = findViewById(R.id.et_add_address_address)
        // Limits the phone field to number input, which the 11-character check in both save paths
        // relies on.
        etPhone?.setInputType(InputType.TYPE_CLASS_NUMBER)
        etName?.setMaxEms(8)
        etAddress?.setOnClickListener { checkPermissions() }
        clAddress?.setOnClickListener { checkPermissions() }
        // A non-null addressInfo means this screen edits an existing address. It is read once
        // here, and the save handler uses the same captured value to choose between modifyData and
        // saveData.
        val addressInfo = AddressHelper.addressInfo
        if (addressInfo != null) {
            etName?.setContent(addressInfo.name)
            etPhone?.setContent(addressInfo.phone.toString())
        } else {
            // With no address to edit, the fields are filled with the profile's nick and phone
            // whenever the user-info callback delivers them.
            LoginHelper.getUserInfo(UserConfig.userId) { model: HttpLobby.GetUserInfoRsp ->
                etName?.setContent(model.nick)
                etPhone?.setContent(model.phone.toString())
            }
        }
        tvSave.clickNoRepeat(1000) {
            if (addressInfo != null) {
                modifyData(addressInfo.id, addressInfo.isDefault)
            } else {
                saveData()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a location chosen on the map screen appears as soon as
        // this screen returns to the front.
        locationInfo = AddressHelper.locationInfo
        if (locationInfo != null) {
            val addressDetail: String = locationInfo!!.addressDetail
            // For an entry whose id is "self" only the title is used. Otherwise the title is
            // appended to the detail unless the detail already ends with it. For example, detail
            // "Main St 5" with title "Park" gives "Main St 5Park", with no separator. With title
            // "5" it stays "Main St 5".
            address = if (locationInfo!!.id != "self") {
                if (addressDetail.endsWith(locationInfo!!.title)) addressDetail else addressDetail + locationInfo!!.title
            } else {
                locationInfo!!.title
            }
            etAddress?.setText(address)
        }
    }

    private fun modifyData(id: Long, isDefault: Int) {
        // Here completeness is checked before the phone length, while saveData checks the phone
        // length first. The two paths can therefore show different toasts for the same input.
        if (etName?.isNotEdit == true
            || etHouse?.isNotEdit == true
            || etPhone?.isNotEdit == true
            || locationInfo == null
        ) {
            ToastUtils.showShort("请输入完整信息")
            return
        }
        val content = etPhone?.content
        // The phone must be exactly 11 characters. A null content fails the check as well.
        if (content == null || content.length != 11) {
            CustomToast.showAppToast("请输入正确手机号")
            return
        }
        // Carries the existing address id and keeps its isDefault value. The province, city,
        // district and coordinates all come from the picked location.
        val req = HttpLobby.ModifyAddressReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setAddressId(id)
            .setProvince(locationInfo!!.provinceName)
            .setCity(locationInfo!!.cityName)
            .setDistrict(locationInfo!!.adName)
            .setAddress(address + etHouse?.content)
            .setIsDefault(isDefault)
            .setLat(locationInfo!!.lat?.toString())
            .setLng(locationInfo!!.lng?.toString())
            .setName(etName?.content)
            .setPhone(ToolNumber.toLong(etPhone?.content))
            .build()
        // The request is serialized to protobuf bytes for the body. The call is then composed with
        // ToolRx.processDefault using this activity.
        RetrofitServiceManager.getInstance().apiService.modifyAddress(
            ProtoBuffUtil.createRequestBody(
                req.toByteArray()
            )
        )
            .compose(ToolRx.processDefault(this as ActivityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody?, HttpLobby.ModifyAddressRsp?>(
                HttpLobby.ModifyAddressRsp::class.java.name
            ) {
                override fun onResponse(
                    isSuccess: Boolean,
                    rsp: HttpLobby.ModifyAddressRsp?
                ) {
                    // Success requires a delivered response, a non-null body and errCode 0.
                    // Clearing locationInfo before finishing keeps the shared location from
                    // carrying over into the next time this screen opens.
                    if (isSuccess && null != rsp) {
                        if (rsp.base.errCode == 0) {
                            CustomToast.showAppToast("修改地址成功")
                            AddressHelper.locationInfo = null
                            finish()
                        } else {
                            // Shows the server's errMsg with its code, and falls back to an empty
                            // message and -1 when the base part is missing.
                            CustomToast.showServiceToast("修改地址失败 " +
                                        (rsp.base?.errMsg ?: ""),
                                rsp.base?.errCode ?: -1
                            )
                        }
                    } else {
                        // Reached when the call did not succeed or the response body was null.
                        CustomToast.showAppToast("修改地址失败")
                    }
                }
            })
    }

    private fun saveData() {
        val content = etPhone?.content
        if (content == null || content.length != 11) {
            CustomToast.showAppToast("请输入正确手机号")
            return
        }
        if (etName?.isNotEdit == true
            || etHouse?.isNotEdit == true
            || etPhone?.isNotEdit == true
            || locationInfo == null
        ) {
            ToastUtils.showShort("请输入完整信息")
            return
        }
        // Builds the same fields as the modify request, but without an address id and with
        // isDefault always 0.
        val req = HttpLobby.AddAddressReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
            .setProvince(locationInfo!!.provinceName).setCity(locationInfo!!.cityName)
            .setDistrict(locationInfo!!.adName).setAddress(address + etHouse?.content)
            .setIsDefault(0).setLat(locationInfo!!.lat?.toString())
            .setLng(locationInfo!!.lng?.toString()).setName(etName?.content)
            .setPhone(ToolNumber.toLong(etPhone?.content)).build()
        RetrofitServiceManager.getInstance().apiService.addAddress(
            ProtoBuffUtil.createRequestBody(
                req.toByteArray()
            )
        )
            .compose(ToolRx.processDefault(this as ActivityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody?, HttpLobby.AddAddressRsp?>(
                HttpLobby.AddAddressRsp::class.java.name
            ) {
                override fun onResponse(
                    isSuccess: Boolean,
                    rsp: HttpLobby.AddAddressRsp?
                ) {
                    // Uses the same success rule as modifyData: errCode 0 clears the shared
                    // location and closes the screen.
                    if (isSuccess && null != rsp) {
                        if (rsp.base.errCode == 0) {
                            CustomToast.showAppToast("添加地址成功")
                            AddressHelper.locationInfo = null
                            finish()
                        } else {
                            CustomToast.showServiceToast(
                                "添加地址失败 " + (rsp.base?.errMsg
                                    ?: ""), rsp.base?.errCode ?: -1
                            )
                        }
                    } else {
                        // Reached when the call did not succeed or the response body was null.
                        CustomToast.showAppToast("添加地址失败")
                    }
                }
            })
    }


    override fun getContentViewResId(): Int {
        return R.layout.activity_add_address
    }

    /**
     * The map opens whether or not permission is granted. A denial only adds a toast first.
     */
    private fun checkPermissions() {
        MapHelper.checkPermissions(
            this
        ) { isGranted: Boolean ->
            if (!isGranted) {
                CustomToast.showAppToast("拒绝权限将无法为您准确定位")
            }
            toMap(this@AddAddressActivity)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared location so the next instance of this screen starts without a
        // previously picked place.
        AddressHelper.locationInfo = null
    }

}
