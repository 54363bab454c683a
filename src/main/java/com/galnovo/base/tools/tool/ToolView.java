/*
 * Null-tolerant helpers that apply one click listener, visibility, text, colour, tag or background
 * to views. They skip null arrays and null elements rather than throwing.
 */
package com.galnovo.base.tools.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ToolView {
    /**
     * Source-retention marker for visibility int parameters. It carries no values and is dropped
     * at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewVisibility {
    }

    static void setOnClickListener(View.OnClickListener onClickListener, View... views) {
        if (views != null && views.length > 0 && onClickListener != null) {
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(onClickListener);
                }
            }
        }
    }

    static void showView(View... values) {
        // 0 is View.VISIBLE.
        setVisibility(0, values);
    }

    static void hideView(View... values) {
        // 8 is View.GONE, which also removes the view from layout, unlike INVISIBLE.
        setVisibility(8, values);
    }

    static void setVisibility(@ViewVisibility int visibility, View... values) {
        if (values != null && values.length > 0) {
            for (View view : values) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * A String or other CharSequence is shown as text, while an Integer is used as a string
     * resource id. A failed lookup is printed instead of thrown, and any other type leaves the
     * view unchanged.
     */
    static void setText(TextView view, Object text) {
        if (view != null && text != null) {
            if (text instanceof String) {
                view.setText((String) text);
            } else if (text instanceof CharSequence) {
                view.setText((CharSequence) text);
            } else if (text instanceof Integer) {
                try {
                    view.setText(((Integer) text).intValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static void setTextColor(Context context, int color, TextView... texts) {
        if (context != null && texts != null && texts.length != 0) {
            for (TextView v : texts) {
                if (v != null) {
                    // color is a colour resource id resolved against the context, not an ARGB
                    // value.
                    v.setTextColor(ContextCompat.getColor(context, color));
                }
            }
        }
    }

    static void setTextColor(String color, TextView... texts) {
        if (!ToolText.isEmptyOrNull(color) && texts != null && texts.length != 0 && color.charAt(0) == '#') {
            // Only "#RRGGBB" or "#AARRGGBB" lengths reach Color.parseColor, which still throws
            // IllegalArgumentException for non-hex digits.
            if (color.length() == 7 || color.length() == 9) {
                int colorRes = Color.parseColor(color);
                for (TextView v : texts) {
                    if (v != null) {
                        v.setTextColor(colorRes);
                    }
                }
            }
        }
    }

    static void setTag(View view, Object tag) {
        if (view != null && tag != null) {
            view.setTag(tag);
        }
    }

    // Keyed tags require an application resource id
    static void setTag(View view, int key, Object value) {
        // The top byte of a resource id is its package id, and View.setTag(int, Object) throws for
        // ids below package 2. So 0x7f0a0012 (127) passes while 0x01020001 (1) is skipped.
        if (view != null && value != null && (key >>> 24) >= 2) {
            view.setTag(key, value);
        }
    }

    static void setBackgroundResource(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    static void setBackgroundColor(View view, int resId) {
        if (view != null) {
            // resId is a colour resource resolved through the view's own context.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), resId));
        }
    }
}
