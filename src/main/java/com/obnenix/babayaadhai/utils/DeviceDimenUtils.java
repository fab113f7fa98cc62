package com.obnenix.babayaadhai.utils;

import android.content.Context;

public class DeviceDimenUtils {

    private static final int DEFAULT_ICON_SIZE_DP = 64;

    /**
     * the icon size in pixels to use until the user picks one: 64dp on this device's display
     */
    public static int getDefaultIconSize(Context context) {
        return Math.round(DEFAULT_ICON_SIZE_DP * context.getResources().getDisplayMetrics().density);
    }
}
