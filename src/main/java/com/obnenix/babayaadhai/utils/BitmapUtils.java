/*
 * Turns the saved icon image and size into a round bitmap for the overlay service.
 */
package com.obnenix.babayaadhai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.obnenix.babayaadhai.sharedPrefs.IconSharePrefs;

public class BitmapUtils {

    /**
     * the chosen icon image, scaled to the saved icon size and cut to a circle
     */
    public static Bitmap getRoundedYaadIcon(Context context) {
        int size = IconSharePrefs.getYaadIconSize(context);
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), IconSharePrefs.getYaadIconImage(context));
        // Scaling to a square stretches images that are not square; a size of 100 gives a 100x100
        // bitmap.
        Bitmap scaled = Bitmap.createScaledBitmap(image, size, size, true);
        Bitmap rounded = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat edge pixels past the bitmap, but the circle stays inside the square,
        // so those pixels are never sampled.
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Centre and radius are both size/2 as floats (101 gives 50.5), so the circle touches all
        // four edges. The corners stay transparent because a new ARGB_8888 bitmap starts fully
        // transparent.
        new Canvas(rounded).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return rounded;
    }
}
