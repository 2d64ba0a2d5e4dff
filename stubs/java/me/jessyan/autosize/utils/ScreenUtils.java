// Stand-in for AndroidAutoSize (me.jessyan.autosize): the screen size helper.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * {width, height} of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        // These resource metrics can leave out system bars, which the library counts by reading
        // the display's real size.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
