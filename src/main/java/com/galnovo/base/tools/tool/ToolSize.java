package com.galnovo.base.tools.tool;

import android.content.Context;

public class ToolSize {

    /**
     * dp to pixels for the context's display density, rounded to the nearest pixel.
     */
    public static int dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
