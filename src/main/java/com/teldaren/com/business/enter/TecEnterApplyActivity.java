/*
 * Shows a form where a technician applies to join: name, age, gender, photo, phone, intended city
 * and an invite ID. The form is then sent as a protobuf request through Retrofit. On start,
 * initView reads the stored application status and sets up the form. Status 0 fills in the user's
 * phone. Statuses 1 and 2 load the earlier application from the server. Pickers, the photo
 * callback and the gender buttons write to the shared fields gender, pictureUrl and cityId.
 * tecCommitApply reads those fields, checks them, and submits.
 */
package com.teldaren.com.business.enter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.tool.ToolNumber;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitManager;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.PhotoHelper;
import com.teldaren.com.widget.toolbar.CustomToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import okhttp3.ResponseBody;

import pblobby.HttpLobby;

/**
 * @description 技师申请入驻
 */
public class TecEnterApplyActivity extends ActivityBaseBusiness {
    /**
     * View references, bound once in initView. Every other method uses them, so none may run
     * before initView.
     */
    private CustomToolBar toolbar;
    private EditText etName;
    private ConstraintLayout clAge;
    private AppCompatTextView tvAge;
    private AppCompatImageView ivGenderBoy;
    private AppCompatImageView ivGenderGirl;
    private AppCompatImageView ivUploadPic;
    private AppCompatEditText etPhone;
    private AppCompatTextView tvCity;
    private ConstraintLayout clCity;
    private EditText etInviteID;
    private ShapeView shapeViewUploadPic;
    private ShapeTextView tvCommit;

    /*性别默认选中男性*/
    private int gender = 1;
    /**
     * Holds either the url from a loaded application or the string returned by the photo callback.
     * An empty value blocks submission.
     */
    private String pictureUrl = "";
    /**
     * Prefill value only. tecCommitApply reads its own local phone from etPhone, so this field is
     * not what gets sent.
     */
    private String phone = "";
    /*当前是否是初次申请入驻状态 默认是初次状态*/
    private int enterStatus = 0;//0初次 1审核中 2审核失败
    /*城市ID*/
    private long cityId = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tec_enter_apply;
    }

    /**
     * Views must be bound before the status switch, because setGenderSelect and
     * updateCommitButtonUI touch them.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        toolbar = findView(R.id.toolbar);
        etName = findView(R.id.etName);
        clAge = findView(R.id.clAge);
        tvAge = findView(R.id.tvAge);
        ivGenderBoy = findView(R.id.ivGenderBoy);
        ivGenderGirl = findView(R.id.ivGenderGirl);
        ivUploadPic = findView(R.id.ivUploadPic);
        etPhone = findView(R.id.etPhone);
        tvCity = findView(R.id.tvCity);
        clCity = findView(R.id.clCity);
        etInviteID = findView(R.id.etInviteID);
        shapeViewUploadPic = findView(R.id.shapeViewUploadPic);
        tvCommit = findView(R.id.tvCommit);

        toolbar.setCenterTitle("申请入驻");
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true);

        /*获取当前用户的入驻状态 初始显示*/
        enterStatus = UserConfig.INSTANCE.getEnterStatus();
        // For example, a stored status of 1 starts a details request, then labels the button and
        // greys it out at once. These button changes do not wait for the response.
        switch (enterStatus) {
            case 0:
                setGenderSelect();
                tvCommit.setText("提交申请");
                updateCommitButtonUI(true);

                phone = String.valueOf(UserConfig.INSTANCE.getUserPhone());
                etPhone.setText(phone);
                break;

            case 1:
                // Asynchronous. The form fields are filled later, in the response callback on the
                // main thread.
                getTecEnterDetails();
                tvCommit.setText("审核中");
                updateCommitButtonUI(false);
                break;

            case 2:
                getTecEnterDetails();
                tvCommit.setText("重新提交");
                updateCommitButtonUI(true);
                break;

            // Any other status leaves the button text, its enabled state and the gender images at
            // their layout defaults.
            default:
                break;
        }

        // The values 1 and 2 written here are the ones setGenderSelect checks. Only 1 counts as
        // the boy option.
        ivGenderBoy.setOnClickListener(v -> {
            gender = 1;
            setGenderSelect();
        });
        ivGenderGirl.setOnClickListener(v -> {
            gender = 2;
            setGenderSelect();
        });
        // The activity is the listener for these four views, and onViewClick switches on their
        // ids.
        clAge.setOnClickListener(this);
        clCity.setOnClickListener(this);
        shapeViewUploadPic.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        /*控制点击间隔*/
        if (!DebouncingUtils.isValid(view, 2000)) return;
        switch (view.getId()) {
            case R.id.clAge:
                requestAgeList();
                break;
            case R.id.clCity:
                requestCityList();
                break;
            case R.id.shapeViewUploadPic:
                uploadPic();
                break;
            case R.id.tvCommit:
                tecCommitApply();
                break;
            default:
                break;
        }
    }

    /**
     * The request carries only the common base header. The response fills in every form field
     * except cityId.
     */
    private void getTecEnterDetails() {
        HttpLobby.GetTechnicianArtificerApplyReq req = HttpLobby.GetTechnicianArtificerApplyReq
                .newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .build();
        RetrofitManager.getInstance().createService(ApiService.class)
                .getTecEnterDetails(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetTechnicianArtificerApplyRsp>(HttpLobby.GetTechnicianArtificerApplyRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, HttpLobby.GetTechnicianArtificerApplyRsp responseData) {
                        // A transport failure or a null body shows a generic toast. A nonzero
                        // server errCode shows the server's message together with its code.
                        if (isSuccess && responseData != null) {
                            if (responseData.getBase().getErrCode() == 0) {
                                etName.setText(responseData.getRealName());
                                // Any sex value other than 1, including 0, shows the girl option
                                // as checked.
                                gender = responseData.getSex();
                                setGenderSelect();
                                phone = responseData.getPhone();
                                etPhone.setText(phone);
                                // The integer age is turned into text, so 25 shows as "25", the
                                // same form the age picker writes.
                                tvAge.setText(responseData.getAge()+"");
                                tvCity.setText(responseData.getCity());
                                etInviteID.setText(responseData.getInviteUid());
                                // Taking the server url lets a resubmission pass the photo check
                                // without a new photo.
                                pictureUrl = responseData.getUrl();
                                GlideUtils.getInstance().loadPictures(TecEnterApplyActivity.this, ivUploadPic, pictureUrl,
                                        R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(TecEnterApplyActivity.this, 10));

                            } else {
                                CustomToast.showServiceToast("获取入驻申请资料失败: " + responseData.getBase().getErrMsg(), responseData.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取入驻申请资料失败");
                        }
                    }
                });
    }

    /**
     * Checks fields in a fixed order: name, age, city, photo, phone, invite ID. It stops at the
     * first failure with a toast, so only one error shows per tap.
     */
    private void tecCommitApply() {
        /*名字*/
        String realName = etName.getText().toString().trim();
        if (ToolText.isEmptyOrNull(realName)) {
            CustomToast.showAppToast("请输入名字");
            return;
        }
        /*年龄*/
        String age = tvAge.getText().toString().trim();
        if (ToolText.isEmptyOrNull(age)) {
            CustomToast.showAppToast("请输入年龄");
            return;
        }
        /*意向合作城市*/
        String cityName = tvCity.getText().toString().trim();
        // Both a visible city name and a nonzero cityId are required. A name loaded from the
        // server alone does not pass.
        if (ToolText.isEmptyOrNull(cityName) || cityId == 0) {
            CustomToast.showAppToast("请选择意向合作城市");
            return;
        }
        /*照片链接*/
        if (ToolText.isEmptyOrNull(pictureUrl)) {
            CustomToast.showAppToast("请上传照片");
            return;
        }
        /*手机号*/
        String phone = etPhone.getText().toString().trim();
        if (ToolText.isEmptyOrNull(phone)) {
            CustomToast.showAppToast("请输入手机号");
            return;
        } else if (ToolText.length(phone) != 11) {
            CustomToast.showAppToast("请输入正确的手机号");
            return;
        }
        /*邀请码*/
        String inviteID = etInviteID.getText().toString().trim();
        // Only the exact text "0" is rejected. An empty invite ID passes and is sent as an empty
        // string.
        if (inviteID.equals("0")) {
            CustomToast.showAppToast("请输入有效的理疗师ID");
            return;
        }

        HttpLobby.TechnicianArtificerApplyReq req = HttpLobby.TechnicianArtificerApplyReq
                .newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setRealName(realName)
                .setSex(gender)
                .setPhone(phone)
                .setAge(ToolNumber.toInt(age))
                .setCity(cityName)
                .setCityId(cityId)
                .setInviteUid(inviteID)
                .setUrl(pictureUrl)
                .build();
        RetrofitManager.getInstance().createService(ApiService.class)
                .tecCommitApply(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.TechnicianArtificerApplyRsp>(HttpLobby.TechnicianArtificerApplyRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, HttpLobby.TechnicianArtificerApplyRsp response) {
                        // On success only the button changes, to the under-review look. The
                        // enterStatus field is left as it was.
                        if (isSuccess && response != null) {
                            if (response.getBase().getErrCode() == 0) {
                                CustomToast.showAppToast("提交申请成功，请耐心等待");
                                tvCommit.setText("审核中");
                                updateCommitButtonUI(false);
                            } else {
                                CustomToast.showServiceToast("提交入驻申请失败: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("提交申请错误");
                        }
                    }
                });
    }

    private void uploadPic() {
        // The callback stores the returned string as pictureUrl and shows it in ivUploadPic. It
        // uses the same placeholder images as the loaded application.
        PhotoHelper.INSTANCE.takePhoto(this, 1, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String path) {
                pictureUrl = path;
                GlideUtils.getInstance().loadPictures(TecEnterApplyActivity.this, ivUploadPic, pictureUrl,
                        R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(TecEnterApplyActivity.this, 10));
                return null;
            }
        });
    }

    /**
     * Hides the keyboard, then fetches cities asynchronously. The picker is shown only when the
     * fetch reports success. On failure nothing happens here.
     */
    private void requestCityList() {
        KeyboardUtils.hideSoftInput(this);
        CityHelper.INSTANCE.requestCityList(new Function3<Boolean, List<String>, Map<String, HttpLobby.CityCfg>, Unit>() {
            @Override
            public Unit invoke(Boolean isSuccess, List<String> cityList, Map<String, HttpLobby.CityCfg> cityCfgMap) {
                if (isSuccess) {
                    // A new picker is built on each successful fetch, so it always reflects the
                    // latest list.
                    OptionsPickerView cityPicker = new OptionsPickerBuilder(getActivityCtx(), (options1, option2, options3, view) -> {
                        // options1 is the chosen index in cityList. The id is looked up by city
                        // name, and if the name is missing from the map, cityId keeps its earlier
                        // value.
                        String tx = cityList.get(options1);
                        tvCity.setText(tx);
                        HttpLobby.CityCfg cityCfg = cityCfgMap.get(tx);
                        if (cityCfg != null) {
                            cityId = cityCfg.getCityId();
                        }
                    }).build();
                    cityPicker.setPicker(cityList);
                    cityPicker.show();
                }
                return null;
            }
        });
    }

    private void requestAgeList() {
        KeyboardUtils.hideSoftInput(this);
        List<String> ageList = new ArrayList<>();
        // Ages 18 to 60 inclusive, 43 entries. Index 0 is "18" and index 42 is "60".
        for (int age = 18; age < 61; age++) {
            ageList.add(age + "");
        }
        // The picker's selected index maps straight back into ageList, so the label is always one
        // of these strings.
        OptionsPickerView agePicker = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> tvAge.setText(ageList.get(options1))).build();
        agePicker.setPicker(ageList);
        agePicker.show();
    }

    /**
     * Exactly one of the two images shows as checked. gender 1 checks the boy image, and every
     * other value checks the girl image.
     */
    private void setGenderSelect() {
        if (gender == 1) {
            ivGenderBoy.setImageResource(R.mipmap.ic_oval_checked);
            ivGenderGirl.setImageResource(R.mipmap.ic_oval_uncheck);
        } else {
            ivGenderGirl.setImageResource(R.mipmap.ic_oval_checked);
            ivGenderBoy.setImageResource(R.mipmap.ic_oval_uncheck);
        }
    }

    /**
     * Switches the commit button between grey and disabled, and orange and enabled. A disabled
     * view gets no click events, so onViewClick is never reached for commit while under review.
     */
    private void updateCommitButtonUI(boolean enable) {
        if (!enable) {
            tvCommit.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(this, R.color.c_A8A8A8))
                    .intoTextColor();
            tvCommit.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(this, R.color.c_EBEBEB))
                    .intoBackground();
            tvCommit.setEnabled(false);
        } else {
            tvCommit.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                    .intoTextColor();
            tvCommit.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(this, R.color.c_FE5E10))
                    .intoBackground();
            tvCommit.setEnabled(true);
        }
    }
}
