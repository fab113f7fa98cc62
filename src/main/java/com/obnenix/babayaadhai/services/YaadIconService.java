/*
 * Draws the saved icon image, rounded and sized by BitmapUtils, into an overlay window, and
 * removes it when destroyed. Every onStartCommand removes the previous view before adding a new
 * one. Repeated starts from YaadIconUtils therefore leave a single icon that carries the latest
 * preferences.
 */
package com.obnenix.babayaadhai.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obnenix.babayaadhai.utils.BitmapUtils;

/**
 * Keeps the floating icon over other apps while it runs; each start draws it anew.
 */
public class YaadIconService extends Service {

    /**
     * The view currently attached to the window manager, or null when none is shown; removeIcon
     * relies on this so it never removes a view twice.
     */
    private ImageView iconView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        removeIcon();
        iconView = new ImageView(this);
        iconView.setImageBitmap(BitmapUtils.getRoundedYaadIcon(this));
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath; TRANSLUCENT lets the
        // transparent corners of the circle show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        getSystemService(WindowManager.class).addView(iconView, params);
        // START_STICKY asks the system to restart the service after it is killed, and the restart
        // redraws the icon.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        removeIcon();
        super.onDestroy();
    }

    private void removeIcon() {
        if (iconView != null) {
            getSystemService(WindowManager.class).removeView(iconView);
            iconView = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
