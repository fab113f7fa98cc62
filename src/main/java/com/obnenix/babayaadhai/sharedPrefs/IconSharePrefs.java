/*
 * Wraps one private preferences file that holds the first-run flag, whether the floating icon is
 * on, its size in pixels and its drawable id. Each getter supplies a default when its key was
 * never written. Every save uses apply, which writes to disk asynchronously but updates the
 * in-memory value at once, so a read right after a save already sees it.
 */
package com.obnenix.babayaadhai.sharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnenix.babayaadhai.enums.ImageTypeEnum;
import com.obnenix.babayaadhai.utils.DeviceDimenUtils;

public class IconSharePrefs {

    private static final String PREFS_NAME = "yaad_icon_prefs";
    private static final String FIRST_TIME_LOGIN = "first_time_login";
    private static final String ICON_ENABLED = "yaad_icon_enabled";
    private static final String ICON_SIZE = "yaad_icon_size";
    private static final String ICON_IMAGE = "yaad_icon_image";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isFirstTimeLogin(Context context) {
        // Reads true until saveFirstTimeLogin has run once; nothing here sets it back.
        return getPrefs(context).getBoolean(FIRST_TIME_LOGIN, true);
    }

    public static void saveFirstTimeLogin(Context context) {
        getPrefs(context).edit().putBoolean(FIRST_TIME_LOGIN, false).apply();
    }

    public static boolean isYaadIconEnabled(Context context) {
        // Off by default, so the icon appears only after something saves true.
        return getPrefs(context).getBoolean(ICON_ENABLED, false);
    }

    public static void saveYaadIconVisibilityState(Context context, boolean enabled) {
        getPrefs(context).edit().putBoolean(ICON_ENABLED, enabled).apply();
    }

    public static int getYaadIconSize(Context context) {
        // The default is computed on each call from the display density and is not stored; at
        // density 2.0, 64dp gives 128 pixels.
        return getPrefs(context).getInt(ICON_SIZE, DeviceDimenUtils.getDefaultIconSize(context));
    }

    public static void saveYaadIconSize(Context context, int size) {
        getPrefs(context).edit().putInt(ICON_SIZE, size).apply();
    }

    /**
     * the drawable resource of the chosen icon image, the first SHIVBABA image until one is chosen
     */
    public static int getYaadIconImage(Context context) {
        return getPrefs(context).getInt(ICON_IMAGE, ImageTypeEnum.SHIVBABA.getImages()[0]);
    }

    public static void saveYaadIconImage(Context context, int imageResId) {
        getPrefs(context).edit().putInt(ICON_IMAGE, imageResId).apply();
    }
}
