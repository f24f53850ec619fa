/*
 * Converts density-independent pixels to pixels.
 */
package cn.velneria.children.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class PixelUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(float dp) {
        // Uses the system display density and rounds half up: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
