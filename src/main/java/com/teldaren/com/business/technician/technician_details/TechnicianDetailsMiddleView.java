/*
 * Shows one labelled statistic of a technician as a bottom title, a value and a unit, inflated
 * into this ConstraintLayout. Each constructor inflates the layout and looks up the three text
 * views. After that, setDetailsViewType fills them from the comment response held by the
 * TechnicianDetailsHelper singleton.
 */
package com.teldaren.com.business.technician.technician_details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldaren.com.R;

public class TechnicianDetailsMiddleView extends ConstraintLayout {
    public TechnicianDetailsMiddleView(Context context) {
        super(context);
        initView(context);
    }

    public TechnicianDetailsMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TechnicianDetailsMiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private AppCompatTextView tvBottomTitleView;
    private AppCompatTextView tvValue;
    private AppCompatTextView tvUnit;

    //view_technician_details_middle_view
    private void initView(Context context) {
        // Because attachToRoot is true, the returned root is this view itself, so the lookups
        // below search the inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_technician_details_middle_view, this, true);

        tvBottomTitleView = rootView.findViewById(R.id.tvBottomTitleView);
        tvValue = rootView.findViewById(R.id.tvValue);
        tvUnit = rootView.findViewById(R.id.tvUnit);

    }

    /**
     * Type 1 shows the credit score, 2 the grade and 3 the sales count, each with its unit, and
     * any other number leaves the three texts as they were. The helper's comment response must
     * already be set when this is called, because it is read directly.
     */
    public void setDetailsViewType(int type) {
        if (type == 1) {
            tvBottomTitleView.setText("信用分");
            tvUnit.setText("分");
            tvValue.setText(TechnicianDetailsHelper.getInstance().getCommentRsp().getCreditScore() + "");
        } else if (type == 2) {
            tvBottomTitleView.setText("好评度");
            tvUnit.setText("分");
            tvValue.setText(TechnicianDetailsHelper.getInstance().getCommentRsp().getGrade() + "");
        } else if (type == 3) {
            tvBottomTitleView.setText("服务次数");
            tvUnit.setText("次");
            tvValue.setText(TechnicianDetailsHelper.getInstance().getCommentRsp().getSales() + "");
        }
    }
}
