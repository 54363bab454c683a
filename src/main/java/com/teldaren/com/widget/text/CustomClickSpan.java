package com.teldaren.com.widget.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link in a text: drawn in the given colour without underline, a tap runs the listener.
 */
public class CustomClickSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final int color;

    /**
     * @param colorHex a colour as Color.parseColor reads it, e.g. "#FE5E10"
     */
    public CustomClickSpan(View.OnClickListener listener, String colorHex) {
        this.listener = listener;
        this.color = Color.parseColor(colorHex);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
