/*
 * Shows a compact technician summary for the comment area: avatar, nick, a grade text converted by
 * TextConversionHelper, and the remark. All values are read once from the comment response in
 * TechnicianDetailsHelper while the view is built, so that response must be set before inflation.
 * Tapping the spLayout area opens the business-info route for the technician.
 */
package com.teldaren.com.business.technician.technician_details;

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
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.tools.ContentHelper;

import pblobby.HttpLobby;

//底部评价记录
public class TechnicianEvaluateTechnicianDetailsView extends ConstraintLayout {

    private AppCompatImageView ivHead;
    private AppCompatTextView tvNick;
    private AppCompatTextView tvTechnicianStar;
    private AppCompatTextView tvIntroduce;

    public TechnicianEvaluateTechnicianDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public TechnicianEvaluateTechnicianDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TechnicianEvaluateTechnicianDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_technician_evaluate_technician_details, this, true);
        ivHead = rootView.findViewById(R.id.ivHead);
        tvNick = rootView.findViewById(R.id.tvNick);
        tvTechnicianStar = rootView.findViewById(R.id.tvTechnicianStar);
        tvIntroduce = rootView.findViewById(R.id.tvIntroduce);

        // Captured by the click listener below, so later changes to the helper's response reach
        // neither the texts nor the tap.
        final HttpLobby.GetCommentListRsp commentRsp = TechnicianDetailsHelper.getInstance().getCommentRsp();

        GlideUtils.getInstance().loadPictures(getContext(), ivHead, commentRsp.getTecHead(), R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(getContext(), 10));
        tvNick.setText(commentRsp.getTecNick());
        // The raw grade is not shown; the helper turns it into the displayed text.
        tvTechnicianStar.setText(TextConversionHelper.getInstance().getTechnicianGrade(commentRsp.getGrade()));
        tvIntroduce.setText(commentRsp.getRemark());

        // The ID is narrowed to int before routing, and the context is resolved to its activity,
        // as in the header view.
        findViewById(R.id.spLayout).setOnClickListener(view -> RouterKt.toBusinessInfo(ContentHelper.INSTANCE.getActivityContent(context), (int) commentRsp.getTecId()));
    }
}
