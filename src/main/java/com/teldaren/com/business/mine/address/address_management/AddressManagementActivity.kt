/*
 * Shows the user's addresses in a pull-to-refresh list where each one can be edited, deleted or
 * set as the default. When the screen is opened with the common_key extra set to true, a tapped
 * row is also picked as the address for an order. The adapter holds the same list instance that
 * every callback changes, and each change is followed by notifyDataSetChanged. The list reloads
 * through AddressHelper.getDataList in onResume and on pull-to-refresh. The set-default and delete
 * requests go to the server as protobuf, and UserConfig.address is updated only when the
 * response's errCode is 0.
 */
package com.teldaren.com.business.mine.address.address_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.mine.address.AddressHelper
import com.teldaren.com.business.order.common_helper.OrderOperationHelper
import com.teldaren.com.event.UpdateOrderPayAddressEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toAddAddress
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.ext.clickNoRepeat
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import pblobby.HttpLobby

class AddressManagementActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    /**
     * Set from the intent in initView. When true, initRv registers a row-tap listener that returns
     * the tapped address to the caller.
     */
    private var isItemClick: Boolean = false
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * The adapter is built on this exact instance, so the view changes only by mutating this list
     * and then notifying the adapter.
     */
    val list = mutableListOf<HttpLobby.AddressInfo>()
    private val adapterAddressManagement by lazy{ AdapterAddressManagement(list) }
    private val rvAddressManagement: RecyclerView by lazy{ findViewById(R.id.rv_address_management)}

    override fun initView(bundle: Bundle?) {
        val titleBar: CustomToolBar = findViewById(R.id.toolbar_address_management)
        titleBar.setCenterTitle("地址管理")
        //设置沉浸式状态栏,防遮挡
        ToolStatusBar.setStatusBarFullTransparentMargin(this, titleBar, true)
        val tvAdd: View = findViewById(R.id.tv_address_management)
        tvAdd.clickNoRepeat(1000L) {
            // The edit click sets this shared field to the tapped row, so it is cleared here to
            // keep an earlier edit from carrying over into a new address.
            AddressHelper.addressInfo = null
            toAddAddress(this)
        }
        isItemClick = intent.getBooleanExtra("common_key", false)
        smartRefreshLayout = findViewById(R.id.srl_address_management)
        smartRefreshLayout?.setOnRefreshListener { getDataList() }
        initRv()
    }

    /**
     * Reloads on every return to this screen, so changes made on the add/edit screen appear when
     * it closes.
     */
    override fun onResume() {
        super.onResume()
        getDataList()
    }

    private fun initRv() {
        rvAddressManagement.adapter = adapterAddressManagement
        rvAddressManagement.layoutManager = LinearLayoutManager(this)
        // Only views with these ids pass their clicks to the child-click listener below.
        adapterAddressManagement.addChildClickViewIds(
            R.id.tv_item_address_management_del,
            R.id.iv_check_item_address_management,
            R.id.iv_item_address_management)
        adapterAddressManagement.setOnItemChildClickListener { _, view, i ->
            when(view.id) {
                R.id.iv_item_address_management -> {
                    AddressHelper.addressInfo = list[i]
                    toAddAddress(this)
                }
                R.id.tv_item_address_management_del -> {
                    SimpleHintDialog.Builder().setContentTxt("您是否删除此地址").setLeftTxt("取消").setLeftColor(android.R.color.black).setRightTxt("确定")
                        .setRightColor(android.R.color.black).setRightClickListener {
                            delAddress(i)
                        }.build(supportFragmentManager, "SimpleHintDialog")
                }
                R.id.iv_check_item_address_management -> {
                    // Returns early when the tapped row is already the default, so no request is
                    // sent. For example, tapping row 2 while row 2 has isDefault 1 does nothing.
                    // Any other row goes on to setDefaultAddress.
                    list.forEachIndexed { index, addressInfo ->
                        if (index == i && addressInfo.isDefault == 1) {
                            return@setOnItemChildClickListener
                        }
                    }
                    setDefaultAddress(i)
                }
            }
        }
        // Selection mode only; otherwise tapping a row body has no effect.
        if (isItemClick) {
            adapterAddressManagement.setOnItemClickListener { _, _, i ->
                val technicianData = OrderOperationHelper.getInstance().technicianData
                // The address is rejected only when the range check succeeds and the distance
                // exceeds tecRange. With distance 12 and tecRange 10 a toast is shown. With
                // distance 8, or if the call fails or returns null, the address is posted through
                // EventBus and the screen closes.
                AddressHelper.getScopeOfServices(list[i].id, technicianData.uid) { success, rsp ->
                    if (success && rsp != null && rsp.distance > rsp.tecRange) {
                        CustomToast.showAppToast("该地址不在理疗师服务范围")
                    } else {
                        EventBus.getDefault().post(UpdateOrderPayAddressEvent(list[i]))
                        finish()
                    }
                }
            }
        }
    }

    private fun setDefaultAddress(position: Int) {
        val req: HttpLobby.SetDefaultAddressReq = HttpLobby.SetDefaultAddressReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setAddressId(
            list[position].id).build()
        RetrofitServiceManager.getInstance().apiService.setDefaultAddress(ProtoBuffUtil.createRequestBody(req.toByteArray())).compose(
            ToolRx.processDefault(this)).safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.SetDefaultAddressRsp>(HttpLobby.SetDefaultAddressRsp::class.java.name) {
            override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.SetDefaultAddressRsp?) {
                // Stops any refresh animation that is running, whatever the result.
                smartRefreshLayout?.finishRefresh()
                if (!isSuccess || rsp == null) {
                    CustomToast.showAppToast("设置默认地址失败")
                    return
                }
                if (rsp.base.errCode == 0) {
                    CustomToast.showAppToast("设置默认地址成功")
                    // Saves the entry before getDataList replaces the list contents. position must
                    // still point to the same row when the response arrives.
                    UserConfig.address = list[position]
                    getDataList()
                    // Redraws the current rows right away; the reload started above redraws again
                    // when it finishes.
                    adapterAddressManagement.notifyDataSetChanged()
                } else {
                    CustomToast.showServiceToast("设置默认地址失败: ${rsp.base?.errMsg?: ""}", rsp.base?.errCode?: -1)
                }
            }
        })
    }

    private fun delAddress(position: Int) {
        val req: HttpLobby.DelAddressReq = HttpLobby.DelAddressReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setAddressId(list[position].id).build()
        RetrofitServiceManager.getInstance().apiService.delAddress(ProtoBuffUtil.createRequestBody(req.toByteArray())).compose(ToolRx.processDefault(this)).safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.DelAddressRsp>(HttpLobby.DelAddressRsp::class.java.name) {
            override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.DelAddressRsp?) {
                smartRefreshLayout?.finishRefresh()
                if (!isSuccess || rsp == null) {
                    CustomToast.showAppToast("删除地址失败")
                    return
                }
                if (rsp.base.errCode == 0) {
                    // If the deleted row was the default, UserConfig.address is reset to an
                    // AddressInfo built with no fields set.
                    list.forEachIndexed { index, addressInfo ->
                        if (index == position && addressInfo.isDefault == 1) {
                            val addressInfoNull = HttpLobby.AddressInfo.newBuilder().build()
                            UserConfig.address = addressInfoNull
                        }
                    }
                    // The row is removed locally rather than reloaded. position must still match
                    // the row the dialog was opened for.
                    list.removeAt(position)
                    adapterAddressManagement.notifyDataSetChanged()
                    CustomToast.showAppToast("删除地址成功")
                } else {
                    CustomToast.showServiceToast("删除地址失败 ${rsp.base?.errMsg?: ""}", rsp.base?.errCode?: -1)
                }
            }
        })
    }

    private fun getDataList() {
        showLoadingDialog()
        AddressHelper.getDataList { success, rsp, _ ->
            dismissLoadingDialog()
            smartRefreshLayout?.finishRefresh()
            // Called on every response. The adapter shows this view only while the list is empty.
            setEmptyView()
            if (success) {
                list.clear()
                // On success the old rows are cleared, and a null rsp leaves the list empty. On
                // failure the old rows stay as they were.
                rsp?.let { list.addAll(it.addressListList) }
                adapterAddressManagement.notifyDataSetChanged()
            }
        }
    }

    fun setEmptyView() {
        // The parent is passed only so the layout parameters resolve. attach is false because the
        // adapter places the view itself.
        val view = LayoutInflater.from(this).inflate(R.layout.empty_recyclerview, (rvAddressManagement.parent) as ViewGroup, false)
        val mTvEmpty = view.findViewById<TextView>(R.id.tv_empty_recyclerview)
        val mIvEmpty = view.findViewById<ImageView>(R.id.iv_empty_recyclerview)
        mIvEmpty.setImageResource(R.mipmap.empty_address)
        mTvEmpty.text = "暂无地址，赶紧添加吧～"
        adapterAddressManagement.setEmptyView(view)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_address_management
    }
}
