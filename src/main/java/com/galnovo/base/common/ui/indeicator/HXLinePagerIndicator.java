package com.galnovo.base.common.ui.indeicator;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line indicator of the app's tab bars: one colour given as "#RRGGBB", and sizes that may be
 * given in whole pixels.
 */
public class HXLinePagerIndicator extends LinePagerIndicator {

    public HXLinePagerIndicator(Context context) {
        super(context);
    }

    public void setColor(String color) {
        setColors(Color.parseColor(color));
    }

    public void setLineHeight(int lineHeight) {
        setLineHeight((float) lineHeight);
    }

    public void setLineWidth(int lineWidth) {
        setLineWidth((float) lineWidth);
    }

    public void setRoundRadius(int roundRadius) {
        setRoundRadius((float) roundRadius);
    }
}
