package com.teldaren.com.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose CustomClickSpan links can be tapped, while a tap elsewhere on the text is an
 * ordinary click. The links work from the start; setLinkTouchMovementMethod puts in another
 * handler.
 */
public class ClickSpanTextView extends AppCompatTextView {
    private CustomLinkedMethod linkTouchMovementMethod;

    public ClickSpanTextView(Context context) {
        this(context, null);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linkTouchMovementMethod = new CustomLinkedMethod();
    }

    /**
     * Text with spans is kept as a Spannable, which the link handler reads.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, text instanceof Spanned && type == BufferType.NORMAL ? BufferType.SPANNABLE : type);
    }

    public void setLinkTouchMovementMethod(CustomLinkedMethod method) {
        linkTouchMovementMethod = method;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (linkTouchMovementMethod != null && getText() instanceof Spannable
                && linkTouchMovementMethod.onTouchEvent(this, (Spannable) getText(), event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
