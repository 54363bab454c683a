/*
 * Shows a bottom sheet with camera, album, delete and cancel, and hands the chosen images back to
 * the caller. The setters store options on the fragment. setShowDel is read only when the view is
 * bound, so it must be called before the dialog is shown; max, crop and crop size are read when a
 * button is tapped. Camera and album build the same PictureSelector request with compression,
 * preview and optional cropping. Both pass results to the two optional listeners and then dismiss
 * the dialog.
 */
package com.teldaren.com.business.common.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.DebouncingUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.tool.ToolView;
import com.teldaren.com.R;
import com.teldaren.com.widget.pic.GlideEngine;

import java.util.List;

public class TakePhotoDialog extends BaseDialogFragment {
    private boolean isShowDel = false;
    /**
     * Maximum number of images to pick; 1 selects single mode, and any other value selects
     * multiple mode with that limit.
     */
    private int max = 1;
    private boolean isCrop = false;
    /**
     * The default 400 by 400 ratio keeps the crop frame square unless setCropSize is called.
     */
    private int cropX = 400;
    private int cropY = 400;

    @Override
    public void bindView(View view) {
        tvCamera = view.findViewById(R.id.tv_dialog_photo_camera);
        tvAlbum = view.findViewById(R.id.tv_dialog_photo_album);
        tvDel = view.findViewById(R.id.tv_dialog_photo_delete);
        tvCancel = view.findViewById(R.id.tv_dialog_photo_cancl);
        // The delete button's visibility is set only here from isShowDel, so changing the flag
        // after binding does not change the shown button.
        tvDel.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
        ToolView.setOnClickListener(this::onViewClick, tvCamera, tvAlbum, tvDel, tvCancel);

    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public void setCropSize(int x, int y) {
        cropX = x;
        cropY = y;
    }

    public void show(FragmentManager manager) {
        show(manager, "TakePhotoDialog");
    }

    public interface OnPhotoSelectListener {
        void onResult(List<LocalMedia> result);
    }

    public void onViewClick(View view) {
        // A second tap on the same view within 2000 ms is ignored, so a double tap cannot open the
        // picker twice.
        if (!DebouncingUtils.isValid(view, 2000)) return;
        switch (view.getId()) {
            case R.id.tv_dialog_photo_cancl:
                dismiss();
                break;
            case R.id.tv_dialog_photo_camera:
                PictureSelectionModel openCamera = PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(max == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .maxSelectNum(max)
                        .isCompress(true)
                        .isPreviewImage(true)
                        .compressQuality(70)
                        .minimumCompressSize(1024);
                // Cropping is added only after setCrop(true), using cropX and cropY as the aspect
                // ratio, with free-style cropping allowed.
                if (isCrop) {
                    openCamera
                            .isEnableCrop(true)
                            .freeStyleCropEnabled(true)
                            .withAspectRatio(cropX, cropY);
                }
                openCamera.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The list listener receives the whole result, which may be empty.
                        // clickListener gets only the first item's compressed path, or "" when
                        // nothing came back.
                        if (onPhotoSelectListener != null) {
                            onPhotoSelectListener.onResult(result);
                        }
                        if (ToolList.isNotEmpty(result)) {
                            if (clickListener != null) {
                                clickListener.clickPhoto(result.get(0).getCompressPath());
                            }
                        } else {
                            if (clickListener != null) {
                                clickListener.clickPhoto("");
                            }
                        }
                        // This callback can arrive after the host has saved its state, so the
                        // dialog is dismissed with state loss allowed rather than through dismiss.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker closes the dialog without calling either listener.
                        dismissAllowingStateLoss();
                    }
                });
                break;
            case R.id.tv_dialog_photo_album:
                // This is the same request as the camera branch, but it opens the gallery and is
                // created from this fragment; results reach the same listeners in the same order.
                PictureSelectionModel openGallery = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(max == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .maxSelectNum(max)
                        .isCompress(true)
                        .isPreviewImage(true)
                        .compressQuality(70)
                        .minimumCompressSize(1024);
                if (isCrop) {
                    openGallery
                            .isEnableCrop(true)
                            .freeStyleCropEnabled(true)
                            .withAspectRatio(cropX, cropY);
                }
                openGallery.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (onPhotoSelectListener != null) {
                            onPhotoSelectListener.onResult(result);
                        }
                        if (ToolList.isNotEmpty(result)) {
                            if (clickListener != null) {
                                clickListener.clickPhoto(result.get(0).getCompressPath());
                            }
                        } else {
                            if (clickListener != null) {
                                clickListener.clickPhoto("");
                            }
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancel() {
                        dismissAllowingStateLoss();
                    }
                });
                break;
            case R.id.tv_dialog_photo_delete:
                // Delete only notifies the listener and closes the dialog; removing the image is
                // left to the caller.
                if (clickListener != null) {
                    clickListener.del();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public interface ClickListener {

        void clickPhoto(String path);

        void del();
    }

    /**
     * Returns this so it can be chained with setOnPhotoSelectListener before show.
     */
    public TakePhotoDialog setSelectMax(int max) {
        this.max = max;
        return this;
    }

    private OnPhotoSelectListener onPhotoSelectListener;

    public TakePhotoDialog setOnPhotoSelectListener(OnPhotoSelectListener onPhotoSelectListener) {
        this.onPhotoSelectListener = onPhotoSelectListener;
        return this;
    }

    private TextView tvCamera;
    private TextView tvAlbum;
    private TextView tvDel;
    private TextView tvCancel;


    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_take_photo;
    }
    @Override
    public int getWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }


    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }
}
