/*
 * Inflates view_order_info into itself, keeps its child views, and fills them through setTitle,
 * setData and setOnDeleteClickListener. Labels appear in a wrapping Flexbox list fed by one list
 * that setData refills in place.
 */
package com.teldaren.com.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.teldaren.com.R;
import com.teldaren.com.business.technician.technician_details.TechnicianEvaluateLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One evaluation of an order: title, stars, labels, text and time. The delete action shows only
 * once a listener is set.
 */
public class OrderInfoView extends ConstraintLayout {
    private TextView tvTitle;
    private TextView tvDelete;
    private RatingBar ratingBar;
    private TextView tvContent;
    private TextView tvDate;
    /**
     * Handed to labelAdapter at construction and never replaced, only cleared and refilled.
     */
    private final List<String> labels = new ArrayList<>();
    private TechnicianEvaluateLabelAdapter labelAdapter;

    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout is added under this view, so the lookups below search
        // its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_info, this, true);
        tvTitle = view.findViewById(R.id.order_info_title);
        tvDelete = view.findViewById(R.id.order_info_delete);
        ratingBar = view.findViewById(R.id.order_info_star);
        tvContent = view.findViewById(R.id.order_info_content);
        tvDate = view.findViewById(R.id.order_info_date);
        RecyclerView rvLabel = view.findViewById(R.id.order_info_label);
        labelAdapter = new TechnicianEvaluateLabelAdapter(R.layout.item_order_label, labels);
        // Flexbox lays the labels out in a row and wraps them onto new lines.
        rvLabel.setLayoutManager(new FlexboxLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);
        tvDelete.setVisibility(GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        // A null listener hides the action again.
        tvDelete.setVisibility(listener == null ? GONE : VISIBLE);
        tvDelete.setOnClickListener(listener);
    }

    public void setData(Float star, List<String> tags, String content, String time) {
        // A null star shows no filled stars. RatingBar clamps the value to 0..5, so 4.5 fills four
        // and a half stars.
        ratingBar.setSelectedNumber(star == null ? 0 : star);
        labels.clear();
        if (tags != null) {
            labels.addAll(tags);
        }
        // Also runs when tags is null or empty, so earlier labels disappear.
        labelAdapter.notifyDataSetChanged();
        tvContent.setText(content);
        tvDate.setText(time);
    }
}
