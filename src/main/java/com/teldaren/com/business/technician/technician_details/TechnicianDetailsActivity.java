/*
 * Shows a technician's detail page, built from the comment-list response cached in
 * TechnicianDetailsHelper, so that response must be loaded before this activity starts. A square
 * picture banner sits at the top. Depending on the channel, the details view sits below the banner
 * or overlaps it. On Huawei and Oppo channels a toolbar replaces the floating back button and the
 * picture counter, and no evaluation fragment is added. The follow button toggles the follow state
 * through the helper. A select button checks login, debounces taps, then starts the order flow for
 * this technician.
 */
package com.teldaren.com.business.technician.technician_details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.main.main_technician.event.FollowEvent;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.technician.interfaces.OnFollowCallBack;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.ChannelHelper;
import com.teldaren.com.widget.toolbar.CustomToolBar;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

public class TechnicianDetailsActivity extends ActivityBaseBusiness {

    private TechnicianDetailsView technicianDetailsView;
    private AppCompatImageView ivReturn;
    private AppCompatTextView tvFollow;
    private View shapeViewFollow;
    private XBanner banner;
    private TextView tvPicNum;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_technician_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        technicianDetailsView = (TechnicianDetailsView)findViewById(R.id.technicianDetailsView);
        ivReturn = findViewById(R.id.ivReturn);
        tvFollow = findViewById(R.id.tvFollow);
        shapeViewFollow = findViewById(R.id.shapeViewFollow);
        banner = findViewById(R.id.banner_pic);
        tvPicNum = findViewById(R.id.tv_pic_num);
        CustomToolBar customToolBar = findViewById(R.id.toolbar);
        customToolBar.setCenterTitle("理疗师详情");
        ivReturn.setOnClickListener(v -> finish());
        // The banner height is set to the screen width, which makes it square; the top margins
        // below are measured from this height.
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        bannerParams.height = DensityExtKt.getScreenWidth();
        banner.setLayoutParams(bannerParams);
        ViewGroup.MarginLayoutParams layoutParams =(ViewGroup.MarginLayoutParams) technicianDetailsView.getLayoutParams();
        // On Huawei and Oppo the details view starts 10dp below the banner. On other channels it
        // overlaps the banner's bottom by 36dp. For example, a 1080px-wide screen at 3x density
        // gives a top margin of 1080 - 108 = 972px.
        if (ChannelHelper.getInstance().isHuaWeiChannel()||ChannelHelper.getInstance().isOppoChannel()){
            ivReturn.setVisibility(View.GONE);
            tvPicNum.setVisibility(View.GONE);
            customToolBar.setVisibility(View.VISIBLE);
            ToolStatusBar.setStatusBarFullTransparentMargin(this,customToolBar,true);
            layoutParams.setMargins(0,DensityExtKt.getScreenWidth() + DensityExtKt.dp2px(10f),0,0);
        }else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The evaluation fragment is added only when the container is empty, so a recreated
            // activity whose fragment manager restored the old fragment does not get a second
            // copy.
            if (fragmentManager.findFragmentById(R.id.flContainer) == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                TechnicianEvaluateFragment technicianEvaluateFragment =new TechnicianEvaluateFragment();

                transaction.add(R.id.flContainer,technicianEvaluateFragment);

                transaction.show(technicianEvaluateFragment);
                transaction.commit();
            }
            ivReturn.setVisibility(View.VISIBLE);
            tvPicNum.setVisibility(View.VISIBLE);
            customToolBar.setVisibility(View.GONE);
            ToolStatusBar.setStatusBarFullTransparent(this,true);
            ((ConstraintLayout.LayoutParams)ivReturn.getLayoutParams()).topMargin+=ToolStatusBar.getStatusHeight(this);
            layoutParams.setMargins(0,DensityExtKt.getScreenWidth() - DensityExtKt.dp2px(36f),0,0);
        }
        technicianDetailsView.setLayoutParams(layoutParams);
        // Read once here and captured by the click handlers below; the code calls getIsFollow on
        // it directly, so it must be non-null.
        HttpLobby.GetCommentListRsp commentRsp = TechnicianDetailsHelper.getInstance().getCommentRsp();
        findViewById(R.id.tvSelectTechnician).setOnClickListener(view -> {
            if(!LoginHelper.INSTANCE.isLogin()) {
                CustomToast.showAppToast("请先登录");
                RouterKt.toLogin();
                return;
            }
            // Repeat taps on this view within 2000 ms are ignored.
            if (!DebouncingUtils.isValid(view,2000)) return;
            // The order is prepared only after the user confirms the notice dialog, and the lambda
            // returns null as the callback's required return value.
            OrderOperationHelper.getInstance().showOrderShouldKnowDialog(() -> {

                // Builds a minimal technician item that carries only the nick and id from the
                // cached response.
                HttpLobby.TecItem tecItem = HttpLobby.TecItem.newBuilder()
                        .setNick(commentRsp.getTecNick())
                        .setUid(commentRsp.getTecId())
                        .build();

                OrderOperationHelper.getInstance().recordTechnicianDetails(tecItem);
                OrderOperationHelper.getInstance().checkCanSubscribe(false);
                return null;
            });

        });


        //收藏状态
        followStatus(commentRsp.getIsFollow(),true);

        // The current state is read from the button's own label text, so the exact string set in
        // followStatus is what decides whether this tap follows or unfollows.
        shapeViewFollow.setOnClickListener(v -> {
            boolean isFollow = tvFollow.getText().toString().equals("已收藏");
            TechnicianDetailsHelper.getInstance().follow(!isFollow, commentRsp.getTecId(), new OnFollowCallBack() {
                @Override
                public void onFollow(boolean followed) {
                    // Uses the captured opposite state rather than the callback's argument; the
                    // two are equal, because follow passes its requested state back.
                    followStatus(!isFollow,false);
                }
            });
        });


        /*
        添加图片相关
         */
        List<String> list = new ArrayList<>();
        // The official channel shows the whole album and auto-plays it; other channels show only
        // the technician's head image, with auto-play off.
        if (ChannelHelper.getInstance().isOfficial()) {
            list.addAll(TechnicianDetailsHelper.getInstance().getAlbumList());
            banner.setmAutoPlayAble(true);
        } else {
            list.add(TechnicianDetailsHelper.getInstance().getCommentRsp().getTecHead());
            banner.setmAutoPlayAble(false);
        }

        // One list instance feeds the banner, the per-page image loader, the preview launch and
        // the counter.
        banner.setData(R.layout.view_xbanner_item_image, list, null);
        banner.setmAdapter((banner, model, view, position) -> {
            ImageView img = view.findViewById(R.id.img);
            // The default head image is used both while loading and on failure.
            GlideUtils.getInstance().loadPicturesFitCenter(getActivityCtx(), img, list.get(position), R.mipmap.pic_default_head, R.mipmap.pic_default_head);

            img.setOnClickListener(v -> {
                // Copies the list into a new ArrayList and passes the tapped position, so the
                // preview opens on this picture with the helper's labels.
                ArrayList<String> strings = new ArrayList<>(list);
                RouterKt.toPicPreview(this,position,strings, TechnicianDetailsHelper.getInstance().getLabelList() ,
                        true);
            });
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter updates while scrolling rather than on selection; position is
                // zero-based, so the third of five pictures shows 3/5.
                tvPicNum.setText((position + 1) + "/" + ToolList.getSize(list));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });


        // Sets the counter before any scroll, for example 1/4 when there are four pictures.
        tvPicNum.setText("1/" + ToolList.getSize(list));
    }

    /**
     * Sets the follow button's text, color, icon and border for the given state. With isInit true
     * it only paints the button. Otherwise it also adjusts the follower count in the details view
     * and, when a cached response exists, posts a FollowEvent with the technician id for
     * subscribers.
     */
    private void followStatus(boolean isFollow,boolean isInit) {

        if (isFollow) {
            tvFollow.setText("已收藏");
            tvFollow.setTextColor(ContextCompat.getColor(this, R.color.c_FE5E10));
            Drawable drawableFollow = getResources().getDrawable(R.mipmap.icon_technician_details_have_follow);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawableFollow, null, null, null);
            shapeViewFollow.setBackgroundResource(R.drawable.bg_10r_stoken_fe5e10);
        } else {
            tvFollow.setText("收藏");
            tvFollow.setTextColor(ContextCompat.getColor(this, R.color.black));
            Drawable drawableFollow = getResources().getDrawable(R.mipmap.icon_technician_details_no_follow);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawableFollow, null, null, null);
            shapeViewFollow.setBackgroundResource(R.drawable.bg_10r_stoken_ebebeb);
        }
        if (!isInit){
            technicianDetailsView.setFollowNumber(isFollow);
        }

        HttpLobby.GetCommentListRsp commentRsp = TechnicianDetailsHelper.getInstance().getCommentRsp();
        if (commentRsp!=null&&!isInit) {
            EventBus.getDefault().post(new FollowEvent(commentRsp.getTecId(),isFollow));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play runs between onResume and onStop, so the banner scrolls only while the screen
        // is shown.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
