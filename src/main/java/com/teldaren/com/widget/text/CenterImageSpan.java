package com.teldaren.com.widget.text;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * An image in a line of text, centred on the line: the drawable with its own bounds. The drawing
 * is that of {@link com.teldaren.com.widget.span.CenterImageSpan}.
 */
public class CenterImageSpan extends com.teldaren.com.widget.span.CenterImageSpan {

    public CenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }
}
