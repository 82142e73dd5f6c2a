/*
 * Converts dp to pixels by screen density, rounding to nearest: at density 1.5, 41dp gives
 * (int)(61.5 + 0.5) = 62.
 */
package com.stone.wechatcleaner.base.util;

import com.stone.wechatcleaner.base.App;

public class DisplayUtils {
    public static int dpToPx(float dp) {
        final float scale = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
