/*
 * Builds the header of a technician detail screen from the comment response and label list kept in
 * the TechnicianDetailsHelper singleton, so that data must be loaded before this view is created.
 * initView inflates the layout, picks text colours and the copy icon by distribution channel, and
 * fills the three TechnicianDetailsMiddleView stat tiles, avatar, nick, ID, favourite count,
 * description, remark and status image. It then wires the copy and business-info clicks, and on
 * channels other than Huawei and Oppo adds a wrapping Flexbox label list. setFollowNumber later
 * adjusts the shown favourite count by parsing the text initView set.
 */
package com.teldaren.com.business.technician.technician_details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galnovo.base.tools.tool.ToolClip;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.tool.ToolNumber;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.technician.pic.TecLabelAdapter;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.tools.ChannelHelper;
import com.teldaren.com.tools.ContentHelper;

import java.util.ArrayList;
import java.util.List;

import pblobby.HttpLobby;

public class TechnicianDetailsView extends ConstraintLayout {

    private AppCompatImageView ivHead;
    private AppCompatTextView tvNick;
    private AppCompatTextView tvID;
    private AppCompatTextView tvFollowNumber;
    private AppCompatTextView tvTechnicianDescribe;
    private AppCompatTextView tvTechnicianIntroduce;
    private AppCompatImageView tvTechnicianStatus;
    private TechnicianDetailsMiddleView technicianDetailsMiddleView1;
    private TechnicianDetailsMiddleView technicianDetailsMiddleView2;
    private TechnicianDetailsMiddleView technicianDetailsMiddleView3;
    private RecyclerView rvLabel;
    private TecLabelAdapter labelAdapter;
    /**
     * Backing list for labelAdapter, filled in initRv; it stays empty on channels where labels are
     * hidden.
     */
    private List<String> list = new ArrayList<>();

    public TechnicianDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public TechnicianDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TechnicianDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //view_technician_details
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_technician_details, this, true);
        // Read once and captured by the click listeners below, so clicks use the response that was
        // current at inflation.
        final HttpLobby.GetCommentListRsp rsp = TechnicianDetailsHelper.getInstance().getCommentRsp();
        ivHead = rootView.findViewById(R.id.ivHead);
        tvNick = rootView.findViewById(R.id.tvNick);
        tvID = rootView.findViewById(R.id.tvID);
        ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
        tvFollowNumber = rootView.findViewById(R.id.tvFollowNumber);
        //改不同低色
        if (ChannelHelper.getInstance().isHuaWeiChannel() || ChannelHelper.getInstance().isOppoChannel()) {
            tvNick.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvID.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            tvFollowNumber.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            ivCopy.setImageResource(R.mipmap.icon_technician_details_copy_gray);
        } else {
            tvNick.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvID.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvFollowNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
            ivCopy.setImageResource(R.mipmap.icon_technician_details_copy);
        }

        tvTechnicianStatus = rootView.findViewById(R.id.tvTechnicianStatus);
        tvTechnicianDescribe = rootView.findViewById(R.id.tvTechnicianDescribe);
        tvTechnicianIntroduce = rootView.findViewById(R.id.tvTechnicianIntroduce);
        rvLabel = rootView.findViewById(R.id.rv_label);

        technicianDetailsMiddleView1 = rootView.findViewById(R.id.technicianDetailsMiddleView1);
        technicianDetailsMiddleView2 = rootView.findViewById(R.id.technicianDetailsMiddleView2);
        technicianDetailsMiddleView3 = rootView.findViewById(R.id.technicianDetailsMiddleView3);
        // Each tile reads its own field of the same response: 1 is credit score, 2 is grade, 3 is
        // sales.
        technicianDetailsMiddleView1.setDetailsViewType(1);
        technicianDetailsMiddleView2.setDetailsViewType(2);
        technicianDetailsMiddleView3.setDetailsViewType(3);


        GlideUtils.getInstance().loadPictures(getContext(), ivHead, rsp.getTecHead(), R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(getContext(), 10));
        tvNick.setText(rsp.getTecNick());
        tvID.setText("ID：" + rsp.getTecId());
        // The count is written with a fixed three-character suffix, which setFollowNumber relies
        // on when it strips and parses the text.
        tvFollowNumber.setText(rsp.getSubscribe() + "人收藏");
        tvTechnicianDescribe.setText(rsp.getDescribe());
        tvTechnicianIntroduce.setText(rsp.getRemark());
        // Status 0, 1 and 2 each map to one image, and any other value keeps the image from the
        // layout.
        if (rsp.getStatus() == 0) {
            tvTechnicianStatus.setImageResource(R.mipmap.iv_technician_status_0);
        } else if (rsp.getStatus() == 1) {
            tvTechnicianStatus.setImageResource(R.mipmap.iv_technician_status_1);
        } else if (rsp.getStatus() == 2) {
            tvTechnicianStatus.setImageResource(R.mipmap.iv_technician_status_2);
        }

        // Copies only the numeric technician ID, without the prefix shown on screen.
        tvID.setOnClickListener(view -> ToolClip.copyToClipboard(tvID.getContext(), String.valueOf(rsp.getTecId())));
        findViewById(R.id.clLabel).setOnClickListener(v -> {
            RouterKt.toBusinessInfo(ContentHelper.INSTANCE.getActivityContent(context), (int) rsp.getTecId());
        });
        if (showLabel()) {
            initRv(context);
        }

        // Oppo hides the introduction entirely, even though its text was set above.
        if (ChannelHelper.getInstance().isOppoChannel()) {
            tvTechnicianIntroduce.setVisibility(GONE);
        }
    }

    /**
     * True only when the channel is neither Huawei nor Oppo, the same two channels that get the
     * dark colour scheme.
     */
    private boolean showLabel() {
        return !ChannelHelper.getInstance().isHuaWeiChannel() && !ChannelHelper.getInstance().isOppoChannel();
    }

    private void initRv(Context context) {
        // Labels are appended to the field list, and initView calls this at most once; the list
        // view stays hidden when the helper returns no labels.
        list.addAll(TechnicianDetailsHelper.getInstance().getLabelList());
        rvLabel.setVisibility(ToolList.isNullOrEmpty(list) ? GONE : VISIBLE);
        labelAdapter = new TecLabelAdapter(R.layout.item_label_tec_detail, list);
        rvLabel.setAdapter(labelAdapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //水平方向  主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // Rows run left to right and wrap onto a new line when a label does not fit, with items
        // stretched to the line height.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        rvLabel.setLayoutManager(layoutManager);
    }

    /**
     * Works from the displayed text rather than stored state. With "12" plus the three-character
     * suffix shown, dropping the last three characters leaves "12", which becomes 13 when follow
     * is true or 11 when false. The text must still end in that suffix, so call this only after
     * initView has set it.
     */
    public void setFollowNumber(boolean follow) {
        String str = tvFollowNumber.getText().toString();
        str = str.substring(0, str.length() - 3);
        int number = ToolNumber.toInt(str);
        tvFollowNumber.setText((follow ? number + 1 : number - 1) + "人收藏");
    }

}
