package com.obnenix.babayaadhai.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obnenix.babayaadhai.services.YaadIconService;
import com.obnenix.babayaadhai.sharedPrefs.IconSharePrefs;

public class YaadIconUtils {

    /**
     * shows the floating icon anew with its saved image and size when it is enabled, removes it
     * when not; without the overlay permission, opens the screen that grants it instead
     */
    public static void setYaadIconVisibility(Context context) {
        Intent service = new Intent(context, YaadIconService.class);
        if (!IconSharePrefs.isYaadIconEnabled(context)) {
            context.stopService(service);
        } else if (Settings.canDrawOverlays(context)) {
            context.startService(service);
        } else {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
