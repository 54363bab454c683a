/*
 * Technician header view that inflates its own layout and fills avatar, nickname, grade and
 * introduction from a comment-list request for a given technician id. It also opens the business
 * page on tap. updateUI performs the request and writes the result into the four child views. The
 * click handler takes its id from OrderOperationHelper's technician data, not from the id passed
 * to updateUI.
 */
package com.teldaren.com.business.order.order_commit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.ContentHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import pblobby.HttpLobby;

public class OrderCommitTechnicianDetailsView extends ConstraintLayout {

    private AppCompatImageView ivHead;
    private AppCompatTextView tvNick;//技师昵称
    private AppCompatTextView tvTechnicianStar;//技师评分
    private AppCompatTextView tvIntroduce;//技师介绍

    /**
     * Every constructor runs initView, so the children exist whether the view is built in code or
     * inflated from XML.
     */
    public OrderCommitTechnicianDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public OrderCommitTechnicianDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderCommitTechnicianDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout is added under this view and the lookups below
        // search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_commit_technician_details, this, true);
        ivHead = view.findViewById(R.id.ivHead);
        tvNick = view.findViewById(R.id.tvNick);
        tvTechnicianStar = view.findViewById(R.id.tvTechnicianStar);
        tvIntroduce = view.findViewById(R.id.tvIntroduce);
        findViewById(R.id.layout_business).setOnClickListener(view1 -> {
            // The technician data is read at click time, not when the view is built, so later
            // changes to the shared data are picked up. A null item or a uid of 0 counts as
            // missing and only shows a toast.
            HttpLobby.TecItem tecItem = OrderOperationHelper.getInstance().getTechnicianData();
            if (tecItem == null || tecItem.getUid() == 0) {
                CustomToast.showAppToast("获取商户信息失败，请稍后再试");
                return;
            }
            // The uid is a long and is narrowed to int for the route call.
            int businessId = (int) tecItem.getUid();
            RouterKt.toBusinessInfo(ContentHelper.INSTANCE.getActivityContent(context), businessId);
        });
    }

    /**
     * 更新UI
     *
     * @param tecId 技师Id
     */
    public void updateUI(long tecId) {
        HttpLobby.GetCommentListReq getCommentListReq = HttpLobby.GetCommentListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(tecId)
                .build();

        // The request runs on the IO scheduler and the result is observed on the main thread,
        // which onResponse needs because it writes to views.
        RetrofitServiceManager.getInstance().getApiService().requestCommentList(ProtoBuffUtil.createRequestBody(getCommentListReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetCommentListRsp>(HttpLobby.GetCommentListRsp.class.getName()) {

                    @Override
                    protected void onResponse(boolean success, HttpLobby.GetCommentListRsp getCommentListRsp) {
                        // When success is false or the response is null, nothing is shown and the
                        // views keep whatever they displayed before.
                        if (success && getCommentListRsp != null) {//连接服务器成功
                            if (getCommentListRsp.getBase().getErrCode() == 0) {//获取评论列表
                                // The default head image serves as both placeholder and error
                                // image, and the last argument is 10dp converted to pixels. Grade
                                // and remark pass through TextConversionHelper rather than being
                                // shown raw.
                                GlideUtils.getInstance().loadPictures(getContext(), ivHead, getCommentListRsp.getTecHead(), R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(getContext(), 10));
                                tvNick.setText(getCommentListRsp.getTecNick());
                                tvTechnicianStar.setText(TextConversionHelper.getInstance().getTechnicianGrade(getCommentListRsp.getGrade()));
                                tvIntroduce.setText(TextConversionHelper.getInstance().getTechnicianIntroduce(getCommentListRsp.getRemark()));
                            } else {
                                // A non-zero errCode shows the server message and code in a
                                // service toast and leaves the views unchanged.
                                CustomToast.showServiceToast("获取理疗师信息(评论列表)  " + getCommentListRsp.getBase().getErrMsg(), getCommentListRsp.getBase().getErrCode());
                            }
                        }
                    }
                });
    }

}
