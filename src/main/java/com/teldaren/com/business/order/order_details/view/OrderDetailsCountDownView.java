/*
 * A compound view that shows a countdown string as separate hour, minute and second boxes, with
 * the option to hide the hour box and its colon.
 */
package com.teldaren.com.business.order.order_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public class OrderDetailsCountDownView extends ConstraintLayout {
    private ShapeTextView tvHour;
    private ShapeTextView tvMinute;
    private ShapeTextView tvSecond;
    private AppCompatTextView tvHourColon;

    public OrderDetailsCountDownView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailsCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailsCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot set to true makes the layout's children part of this view,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_order_details_count_down, this, true);
        tvHour = findViewById(R.id.tvHour);
        tvMinute = findViewById(R.id.tvMinute);
        tvSecond = findViewById(R.id.tvSecond);
        tvHourColon = findViewById(R.id.tvHourColon);
    }

    /**
     * Expects three colon-separated parts: for example, "01:05:09" gives 01, 05 and 09. A string
     * with any other count, such as "05:09", changes nothing. A null string throws an exception,
     * which is caught and printed.
     */
    public void setData(String countDownTime, boolean hideHour) {
        if (hideHour) {
            try {
                String[] split = countDownTime.split(":");
                if (split.length == 3) {
                    tvHour.setText(split[0]);
                    tvMinute.setText(split[1]);
                    tvSecond.setText(split[2]);
                    // The hour text is still set before the box is hidden. This method never makes
                    // the hour box or the colon visible again.
                    tvHour.setVisibility(GONE);
                    tvHourColon.setVisibility(GONE);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else {
            try {
                String[] split = countDownTime.split(":");
                if (split.length == 3) {
                    tvHour.setText(split[0]);
                    tvMinute.setText(split[1]);
                    tvSecond.setText(split[2]);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
