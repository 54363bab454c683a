/*
 * A full-screen image preview that reads a picture list, a start index and optional labels from
 * the intent extras. It shows the pictures in a ViewPager2 and the labels in a flex-wrapped list.
 * Labels appear only when the caller asked for them, the channel is not Huawei, and at least one
 * label arrived. Tapping the background layout or any picture closes the screen.
 */
package com.teldaren.com.business.technician.pic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.tools.ChannelHelper;

import java.util.ArrayList;
import java.util.List;

public class PicPreviewActivity extends ActivityBaseBusiness {

    private ViewPager2 vpPreview;
    private RecyclerView rvPreview;
    private ImagePreviewAdapter imageAdapter;
    private TecLabelAdapter labelAdapter;
    /**
     * Both lists are filled from the extras before the adapters are built, and the adapters are
     * handed these same list instances.
     */
    private List<String>picList=new ArrayList<>();
    private List<String> labelList=new ArrayList<>();
    private int index;
    private boolean isShowLabel;
    private TextView tvMyLabel;

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolStatusBar.setStatusBarFullTransparent(this,false);
        vpPreview = findView(R.id.vp_pic_preview);
        rvPreview = findView(R.id.rv_pic_preview);
        tvMyLabel = findView(R.id.tv_pic_preview);
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            ArrayList<String> stringArrayList = extras.getStringArrayList("key_list");
            ArrayList<String> labels = extras.getStringArrayList("key_label_list");
            // When the extra is missing, the index defaults to the first picture.
            index = extras.getInt("key_index",0);
            if (ToolList.isNotEmpty(stringArrayList))picList.addAll(stringArrayList);
            if (ToolList.isNotEmpty(labels))labelList.addAll(labels);
            // On the Huawei channel labels are forced off, whatever the caller passed; if the key
            // is missing the value reads as false.
            isShowLabel = extras.getBoolean("key_show_label") && !ChannelHelper.getInstance().isHuaWeiChannel();
        }
        // Without extras, isShowLabel stays false, so both label views are hidden.
        if (isShowLabel&&ToolList.isNotEmpty(labelList)){
            tvMyLabel.setVisibility(View.VISIBLE);
            rvPreview.setVisibility(View.VISIBLE);
        }else {
            rvPreview.setVisibility(View.GONE);
            tvMyLabel.setVisibility(View.GONE);
        }
        // This must run after the lists are filled, because each adapter takes its list at
        // construction.
        initVp();
        initRv();
        ConstraintLayout clPrev=findView(R.id.cl_pic_preview);
        clPrev.setOnClickListener(v->finish());
    }

    private void initRv() {
        labelAdapter=new TecLabelAdapter(R.layout.item_label,labelList);
        rvPreview.setAdapter(labelAdapter);
        rvPreview.setLayoutManager(new FlexboxLayoutManager(this));
    }

    private void initVp(){
        imageAdapter=new ImagePreviewAdapter(R.layout.item_img_preview,picList);
        vpPreview.setAdapter(imageAdapter);
        // This is called after setAdapter, so the pager already has items to move to.
        vpPreview.setCurrentItem(index);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> finish());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pic_preview;
    }

}
