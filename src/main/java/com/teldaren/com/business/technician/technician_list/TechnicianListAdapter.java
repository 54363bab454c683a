/*
 * Binds each HttpLobby.TecItem to a technician row, covering the recommended tint, avatar, status
 * and badge icons and the earliest bookable time. It also fills the label chips, order count,
 * distance or free-travel text, comment and follow counts, and grade. The isMap constructor
 * stretches each row to the screen width minus 40 dp. Tapping a label chip fetches the
 * technician's album and opens a picture preview on the current activity. Parts of the row depend
 * on the channel: Huawei hides the comment count, and together with the global config flag it also
 * hides the chips.
 */
package com.teldaren.com.business.technician.technician_list;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsHelper;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.tools.ChannelHelper;
import com.teldaren.com.widget.pic.HeadAnimView;

import java.util.ArrayList;

import pblobby.HttpLobby;

public class TechnicianListAdapter extends BaseQuickAdapter<HttpLobby.TecItem, BaseViewHolder> {

    public TechnicianListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public TechnicianListAdapter(int layoutResId,boolean isMap) {
        super(layoutResId, null);
        this.isMap = isMap;
    }
    private boolean isMap = false;

    @Override
    protected void convert(BaseViewHolder vh, HttpLobby.TecItem item) {
       // Overrides the row width on every bind; for example, a 1080 px screen at density 3.0 gives
       // 1080 − 120 = 960 px.
       if (isMap){
           //适配地图数据
           ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
           layoutParams.width = ScreenUtils.getScreenWidth() - ToolSize.dp2Px(getContext(),40);
           vh.itemView.setLayoutParams(layoutParams);
       }
        ShapeConstraintLayout clTecParent = vh.getView(R.id.cl_tec_parent);
        // Recommended rows get a gradient from a fully transparent to a low-alpha form of the same
        // colour (parseColor reads eight digits as AARRGGBB); other rows are solid white, so a
        // recycled row never keeps the wrong background.
        if (item.getIsRecommend()){
            clTecParent.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#00FE5E10")
                    , Color.parseColor("#1AFE5E10")).intoBackground();
        }else {
            clTecParent.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#ffffff")
                    , Color.parseColor("#ffffff")).intoBackground();
        }

        HeadAnimView ivHead = vh.getView(R.id.ivHead);
        ivHead.setStatus(0, DensityExtKt.dp2px(10)).setImageContent(item.getHead(),item.getHeaddressId());
        vh.setText(R.id.tvNick, item.getNick());
        // Status 0, 1 and 2 each get their own icon and any other value hides it; every branch
        // sets visibility, so a recycled row never shows a stale icon.
        if (item.getStatus() == 0) {
            vh.setGone(R.id.ivTechnicianStatus, false);
            vh.setImageResource(R.id.ivTechnicianStatus, R.mipmap.iv_technician_status_0);
        } else if (item.getStatus() == 1) {
            vh.setGone(R.id.ivTechnicianStatus, false);
            vh.setImageResource(R.id.ivTechnicianStatus, R.mipmap.iv_technician_status_1);
        } else if (item.getStatus() == 2){
            vh.setGone(R.id.ivTechnicianStatus, false);
            vh.setImageResource(R.id.ivTechnicianStatus, R.mipmap.iv_technician_status_2);
        } else {
            vh.setGone(R.id.ivTechnicianStatus, true);
        }
        ShapeTextView tvSubscribeTime = vh.getView(R.id.tvSubscribeTime);
        // Status 2 shows the not-bookable text in red; every other status shows the reservable
        // time, with "0:00" when it is null or empty.
        if (item.getStatus() == 2){
            tvSubscribeTime.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#14FF0A33")).intoBackground();
            tvSubscribeTime.getTextColorBuilder().setTextColor(Color.parseColor("#FF0A33")).intoTextColor();
            tvSubscribeTime.setText("最早可约:暂不可约");
        }else {
            tvSubscribeTime.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#145CC34B")).intoBackground();
            tvSubscribeTime.getTextColorBuilder().setTextColor(Color.parseColor("#5CC44B")).intoTextColor();
            tvSubscribeTime.setText("最早可约:"+(ToolText.isEmptyOrNull(item.getReservableActualTime()) ?
                    "0:00":item.getReservableActualTime()));
        }

        // Chips are hidden only when the Huawei channel and the global config flag both hold;
        // otherwise a new adapter and layout manager are attached on every bind.
        if (ChannelHelper.getInstance().isHuaWeiChannel() && UserConfig.INSTANCE.getGlobalCfg()){
            vh.setVisible(R.id.rvLabel,false);
        }else {
            vh.setVisible(R.id.rvLabel,true);
            // Any exception while building the chips is printed and swallowed, so the rest of the
            // row still binds.
            try {
                RecyclerView rvLabel = ((RecyclerView) vh.getView(R.id.rvLabel));
                MainDescriptionAdapter mainDescriptionAdapter = new MainDescriptionAdapter(item.getMainDescriptionList());
                rvLabel.setAdapter(mainDescriptionAdapter);
                rvLabel.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
                // Any chip opens the preview at index 0, labelled with the main descriptions
                // followed by the secondary ones. The official channel previews the album from
                // getAlbum, and other channels preview only the avatar. Nothing opens if no
                // activity is current when the album arrives.
                mainDescriptionAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        TechnicianDetailsHelper.getInstance().getAlbum(item.getUid(), rsp -> {
                            FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
                            if (currentActivity !=null ){
                                ArrayList<String> labels = new ArrayList<>();
                                labels.addAll(item.getMainDescriptionList());
                                labels.addAll(item.getDescriptionList());
                                if (ChannelHelper.getInstance().isOfficial()){
                                    RouterKt.toPicPreview(currentActivity, 0,
                                            new ArrayList<>(rsp.getAlbumList()), labels, true);
                                }else {
                                    ArrayList<String> tempList = new ArrayList<>();
                                    tempList.add(item.getHead());
                                    RouterKt.toPicPreview(currentActivity, 0,
                                           tempList, labels, true);
                                }

                            }


                        });
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        vh.setText(R.id.tvOrderNumber, "已服务：" + item.getOrderNum() + "单");
        String distance = item.getDistance();
        // Free-travel text wins when a positive free radius covers the distance: free distance
        // 3000 and distance 2500 show showDistance(3000) plus the free-fare suffix with no
        // distance icon. A distance string equal to the free-travel text is shown as is, in the
        // same colour. Otherwise the plain distance shows in black with its icon.
        if (item.getTecFreeDistance() > 0 && item.getTecFreeDistance() >= item.getDistanceInt()){
            vh.setVisible(R.id.ivDistance, false);
            vh.setText(R.id.tvDistance, ToolText.showDistance(item.getTecFreeDistance()) + "内免车费");
            vh.setTextColorRes(R.id.tvDistance, R.color.c_FE5E10);
        }else if (distance.equals("免费出行")){
            vh.setVisible(R.id.ivDistance, false);
            vh.setText(R.id.tvDistance, "免费出行");
            vh.setTextColorRes(R.id.tvDistance, R.color.c_FE5E10);
        }else {
            vh.setVisible(R.id.ivDistance, true);
            vh.setText(R.id.tvDistance, item.getDistance());
            vh.setTextColorRes(R.id.tvDistance, R.color.black);
        }
        // For the Huawei channel the comment count and its divider are hidden; the count below is
        // still written into the hidden view.
        if (ChannelHelper.getInstance().isHuaWeiChannel() ){
            vh.setGone(R.id.tvEvaluate,true);
            vh.setGone(R.id.viewLine1,true);
        }
        vh.setText(R.id.tvEvaluate, "" + item.getComments());
        TextView tvCollect = vh.getView(R.id.tvCollect);
        tvCollect.setText("" + item.getSubscribe());
        // The follow count's left icon is icon_collect when not followed and icon_collect_red when
        // followed.
        if (!item.getIsFollow()){
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getContext().getResources(),R.mipmap.icon_collect,null),null,null,null);
        }else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getContext().getResources(),R.mipmap.icon_collect_red,null),null,null,null);
        }
        // Label 1 and 2 pick the new and good badges; any other value hides the badge view.
        if (item.getLabel() == 1) {
            vh.setGone(R.id.ivLabel, false);
            vh.setImageResource(R.id.ivLabel, R.mipmap.icon_technician_label_new);
        } else if (item.getLabel() == 2){
            vh.setGone(R.id.ivLabel, false);
            vh.setImageResource(R.id.ivLabel, R.mipmap.icon_technician_label_good);
        } else {
            vh.setGone(R.id.ivLabel, true);
        }
        // The grade text comes from TextConversionHelper's mapping of the numeric grade.
        vh.setText(R.id.tvTechnicianStar, TextConversionHelper.getInstance().getTechnicianGrade(item.getGrade()));
    }
}
