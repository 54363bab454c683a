/*
 * Binds a list of image address strings to the rows of a quick adapter and loads each one into the
 * row's image view with Glide.
 */
package com.teldaren.com.business.technician.pic;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImagePreviewAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        // The same color resource is used as the placeholder while loading and as the error image,
        // so a broken address shows a flat block instead of a stale picture.
        Glide.with(getContext())
                .load(item)
                .error(R.color.c_EBEBEB)
                .placeholder(R.color.c_EBEBEB)
                .into((ImageView) viewHolder.getView(R.id.iv_item_dating_square_img));
    }
}
