/*
 * Shows the id, nickname, gender and avatar from UserConfig, and lets the nickname, gender and
 * avatar be edited. Each edit goes through SubmitUserinfoHelper.submitNickGender with only one
 * field filled: an empty string for the nickname or head URL when they are unchanged, and 0 for
 * the gender. UserConfig and the matching view are updated only when the submit callback reports
 * true, so a failed submit leaves the shown value and the cached profile as they were. Changing
 * the avatar first needs camera and photo permission, and then PhotoHelper supplies the new URL.
 */
package com.teldaren.com.business.mine.setting.edit_info

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.BottomListDialog
import com.galnovo.base.tools.permission.PermissionHelper
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.SubmitUserinfoHelper
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.common.dialog.EditDialog
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.PhotoHelper
import com.teldaren.com.widget.roundview.CustomRoundView
import com.teldaren.com.widget.toolbar.CustomToolBar

/**
 * 编辑资料
 */
class EditInfoActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * These lazy lookups resolve on first access, so they must not be touched before the layout is
     * inflated.
     */
    private val tvNick: TextView by lazy {
        findViewById<TextView>(R.id.tv_edit_nick)
    }
    private val tvID: TextView by lazy {
        findViewById<TextView>(R.id.tv_edit_id)
    }
    private val tvGender: TextView by lazy {
        findViewById<TextView>(R.id.tv_edit_gender)
    }
    val crvHead: CustomRoundView by lazy {
        findViewById<CustomRoundView>(R.id.crv_edit_info)
    }


    override fun getContentViewResId(): Int {
        return R.layout.activity_edit_info
    }


    override fun initView(handedInstanceState: Bundle?) {

        val toolbar = findViewById<CustomToolBar>(R.id.tool_edit_info)
        toolbar.setCenterTitle("编辑资料")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        // some data init
        tvID.text = UserConfig.userId.toString()
        tvNick.text = UserConfig.userNick
        // getGender turns the stored number into display text, and chooseGender stores the same
        // numbering.
        tvGender.text = TextConversionHelper.getInstance().getGender(UserConfig.userGender)

        // The default head is used both while loading and when loading fails.
        GlideUtils.getInstance().loadPictures(this, crvHead, UserConfig.userHead, R.mipmap.pic_default_head, R.mipmap.pic_default_head)

        // 修改头像
        val editHeadPhoto = findViewById<ImageView>(R.id.iv_edit_info)
        editHeadPhoto.setOnClickListener {

            // getPhoto runs only when the permission is granted; a denial does nothing.
            PermissionHelper.requestCameraAndPhoto { isSuccess ->
                if (isSuccess) {
                    getPhoto()
                }
            }
        }

        // 修改昵称
        val llNick = findViewById<LinearLayout>(R.id.ll_edit_nick)
        llNick.setOnClickListener {
            showEditNickDialog()
        }

        // 修改性别
        val llGender = findViewById<LinearLayout>(R.id.ll_edit_gender)
        llGender.setOnClickListener {
            chooseGender()
        }

    }


    // 昵称
    private fun showEditNickDialog() {
        val newDialog = EditDialog()
        newDialog.setHint("输入昵称")
        newDialog.setToastMsg("确定修改昵称？")
        newDialog.setTip("昵称不长于8个文字")
        // The length limit of 8 matches the tip shown above it.
        newDialog.setLength(8)
        newDialog.setListener { text ->
            SubmitUserinfoHelper.submitNickGender(text, 0, "") {
                // The label and UserConfig change only on a true result, so a rejected nickname
                // keeps the old one.
                if (it) {
                    UserConfig.userNick = text
                    tvNick.text = text
                }
            }
        }
        newDialog.show(supportFragmentManager, "EditDialog")
    }

    private fun chooseGender() {
        BottomListDialog()
                .setItemSource(mutableListOf(getString(R.string.man), getString(R.string.women))) { _, _, _, position ->
                    SubmitUserinfoHelper.submitNickGender("", position + 1, "") {
                        if (it) {
                            UserConfig.userGender = position + 1
                            tvGender.text = TextConversionHelper.getInstance().getGender(position + 1)
                        }
                    }
                }.show(supportFragmentManager, "BottomListDialog")
    }

    /**
     * 获取头像照片
     */
    internal fun getPhoto() {
        // 400 and 400 are passed as the requested photo size, and the callback receives the
        // resulting head URL.
        PhotoHelper.takePhoto(this, 400, 400) { headUrl ->


            if (TextUtils.isEmpty(headUrl)) {
                // Here headUrl is empty or null, so only that value is added to the toast text.
                CustomToast.showAppToast("头像上传失败$headUrl")
            } else {
                // isEmpty is also true for null, so headUrl is non-null here.
                SubmitUserinfoHelper.submitNickGender("", 0, headUrl!!) {
                    if (it) {
                        // The avatar view is reloaded with the new URL before UserConfig stores
                        // it, and both happen only after a successful submit.
                        GlideUtils.getInstance().loadPictures(this, crvHead, headUrl, R.mipmap.pic_default_head, R.mipmap.pic_default_head)
                        UserConfig.userHead = headUrl
                    }
                }
            }
        }
    }
}
