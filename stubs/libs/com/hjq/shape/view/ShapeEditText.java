// Replacement for hjq ShapeView's ShapeEditText, written for this project (ShapeView is served by
// no registry). The app uses it only as an AppCompatEditText.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
