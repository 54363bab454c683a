// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Unit conversion helper. */
public final class UIUtil {
    private UIUtil() {
    }

    /** Converts dp to whole pixels for the context's display density (rounded). */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
