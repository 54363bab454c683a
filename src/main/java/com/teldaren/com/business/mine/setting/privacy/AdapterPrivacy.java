/*
 * Renders the privacy settings list, where each PrivacyBean's item type picks one of four row
 * layouts: plain rows with icon and texts, switch rows, explanation rows and spacer lines. convert
 * fills each row according to its type, and the help-push row also builds styled bottom text with
 * a gray run and an inline icon. Switch toggles are reported, with the row position, to the
 * SwitchClick given through setSwitchClick.
 */
package com.teldaren.com.business.mine.setting.privacy;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;
import com.teldaren.com.widget.span.CenterImageSpan;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 个人中心-设置
 */

public class AdapterPrivacy extends BaseMultiItemQuickAdapter<PrivacyBean, BaseViewHolder> {

    /**
     * May stay null, in which case toggles are not reported.
     */
    private SwitchClick switchClick;

    public AdapterPrivacy(List<PrivacyBean> data) {
        super(data);
        // These type numbers must match both the beans' item types and the cases in convert.
        addItemType(1, R.layout.item_setting_common);
        addItemType(2, R.layout.item_setting_switch);
        addItemType(3, R.layout.item_setting_explain);
        addItemType(4, R.layout.item_setting_line);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PrivacyBean item) {
        switch (holder.getItemViewType()) {
            case 1://常规item
                holder.setImageResource(R.id.iv_item_setting, item.getIcon());
                holder.setText(R.id.tv_item_setting_title, item.getTitle());
                holder.setText(R.id.tv_item_setting_right, item.getRightContent());
                // The bean holds a color resource id, which is resolved to a color here.
                holder.setTextColor(R.id.tv_item_setting_right, ContextCompat.getColor(getContext(), item.getRightColor()));
                holder.setGone(R.id.tv_item_setting_bottom, ToolText.isEmptyOrNull(item.getBottomContent()));
                // An icon id of 0 means no icon, so the image view is hidden.
                holder.setGone(R.id.iv_item_setting, item.getIcon() == 0);
                if (item.getType() ==PrivacyType.PUSH_HELP.getType()){
                    SpannableStringBuilder spannableStringBuilder =new SpannableStringBuilder(item.getBottomContent());
                    // The bottom text must contain the full-width "；" followed by at least six
                    // more characters, because the gray span covers seven characters from it: an
                    // index of 10 colors characters 10 to 16.
                    int index = item.getBottomContent().indexOf("；");
                    ForegroundColorSpan colorSpan =new ForegroundColorSpan(Color.parseColor("#666666"));
                    spannableStringBuilder.setSpan(colorSpan, index,index+6+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    int indexImg=item.getBottomContent().indexOf("[img]");
                    int dr=DensityExtKt.dp2px(20f);
                    CenterImageSpan centerImageSpan=new CenterImageSpan(getContext(),R.mipmap.ic_help).setDrawableSize(dr,dr);
                    // The five-character "[img]" marker is covered by a 20 dp square help icon;
                    // the text must contain the marker, or setSpan rejects the range.
                    spannableStringBuilder.setSpan(centerImageSpan, indexImg,indexImg+5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_item_setting_bottom,spannableStringBuilder);
                }else {
                    holder.setText(R.id.tv_item_setting_bottom, item.getBottomContent());
                }
                break;
            case 2://切换item
                holder.setText(R.id.tv_item_setting_title, item.getTitle());
                holder.setGone(R.id.tv_item_setting_bottom, ToolText.isEmptyOrNull(item.getBottomContent()));
                holder.setText(R.id.tv_item_setting_bottom, item.getBottomContent());
                SwitchButton switchButton = holder.getView(R.id.switch_item_setting);
                // The old listener is detached before the state is set, so rebinding a recycled
                // row does not report a toggle the user never made.
                switchButton.setOnCheckedChangeListener(null);
                switchButton.setChecked(item.isOpenSwitch());
                switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (switchClick != null) {
                        // The position is read when the switch is toggled, so it reflects the
                        // row's current place in the list.
                        switchClick.switchClick(holder.getLayoutPosition(), isChecked);
                    }
                });
                break;
            case 3://说明item
                holder.setImageResource(R.id.iv_item_setting, item.getIcon());
                holder.setText(R.id.tv_item_setting_title, item.getTitle());
                holder.setGone(R.id.tv_item_setting_tip, ToolText.isEmptyOrNull(item.getBottomContent()));
                // The bottom text is parsed as HTML here, unlike the plain text used by the other
                // row types.
                holder.setText(R.id.tv_item_setting_tip, Html.fromHtml(item.getBottomContent()));
                holder.setText(R.id.tv_item_setting_explain, item.getExplain());
                break;
            // Spacer rows have nothing to bind.
            case 4://占位item
                break;
        }
    }

    @Override
    protected boolean setOnItemChildLongClick(View view, int viewType) {
        return super.setOnItemChildLongClick(view, viewType);
    }

    public void setSwitchClick(SwitchClick switchClick) {
        this.switchClick = switchClick;
    }

    /**
     * Receives the row's layout position and the switch's new state.
     */
    public interface SwitchClick {
        void switchClick(int position, boolean isChecked);
    }
}
