/*
 * Draws one star Path five times side by side, and fills part of a star by clipping a second,
 * coloured draw of the same path. The score is held in selectNumber: setSelectedNumber clamps it
 * and redraws, and touches go through the same method before telling the listener. The view's size
 * comes from starSize, starSpace and padding, not from the layout.
 */
package com.teldaren.com.widget.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldaren.com.R;

/**
 * Five stars showing a score from 0 to 5; a fraction fills part of a star. Once a listener is set,
 * a touch selects a whole number of stars (0 to 5), rounded to the nearer star edge as the
 * platform's RatingBar does: a touch on the left half of the first star clears the score.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        /**
         * @param rating   the new score
         * @param position the index of the touched star, from 0
         */
        void onStarChange(float rating, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpace;
    private final int emptyColor;
    private final int fullColor;
    private float selectNumber;
    private OnStarChangeListener onStarChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 16dp and 4dp converted to pixels; at density 3 they are 48 and 12.
        starSize = (int) (16 * density);
        starSpace = (int) (4 * density);
        emptyColor = ContextCompat.getColor(context, R.color.c_EBEBEB);
        fullColor = ContextCompat.getColor(context, R.color.c_FE5E10);
        // a five-pointed star in a box of starSize
        float r = starSize / 2f;
        // Ten points alternate between outer radius r and inner radius 0.4r, 36° apart. The -π/2
        // offset puts the first point at the top.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setSelectedNumber(float number) {
        // Clamps the value, so 7 becomes 5 and -1 becomes 0.
        selectNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    public float getSelectNumber() {
        return selectNumber;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 with no padding this is 5 × 48 + 4 × 12 = 288 px wide and 48 px high.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec sets an exact size or a smaller
        // limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            // save and restore undo this star's translate and clip before the next star is drawn.
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starSpace), getPaddingTop());
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            // The part of star i to colour: a score of 3.4 gives 1 for stars 0 to 2, 0.4 for star
            // 3 (a 19.2 px clip of 48) and 0 for star 4.
            float fill = Math.max(0, Math.min(1, selectNumber - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(fullColor);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view only displays, and touches get View's default handling.
        if (onStarChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Converts touch x to star widths, shifted by half a gap. With 48/12 px and no
            // padding, x = 100 gives 1.77, so position 1 and score 2; x = 10 gives 0.27, so score
            // 0.
            float stars = (event.getX() - getPaddingLeft() + starSpace / 2f) / (starSize + starSpace);
            int position = Math.max(0, Math.min(STAR_COUNT - 1, (int) stars));
            int number = Math.max(0, Math.min(STAR_COUNT, Math.round(stars)));
            // Only a change redraws and notifies, so dragging within one star fires once.
            if (selectNumber != number) {
                setSelectedNumber(number);
                onStarChangeListener.onStarChange(selectNumber, position);
            }
        }
        // Consuming ACTION_DOWN keeps the MOVE and UP events coming to this view.
        return true;
    }
}
