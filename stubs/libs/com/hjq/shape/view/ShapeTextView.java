// Replacement for hjq ShapeView's ShapeTextView, written for this project (ShapeView is served by
// no registry): an AppCompatTextView whose background and text colour can be set through builders.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    private final TextColorBuilder mTextColorBuilder = new TextColorBuilder(this);

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }
}
