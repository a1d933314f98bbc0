package com.obberix.wallpaperslisbon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * What the phone does around the app under Robolectric: the launcher's part, and drawing a screen.
 */
class Phone
{
    // A launcher suggests a wallpaper twice the screen's width, by its height.
    static void suggestWallpaperSize(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WallpaperManager.getInstance(context).suggestDesiredDimensions(2 * metrics.widthPixels, metrics.heightPixels);
    }

    // Robolectric never draws by itself; drawing the window, once laid out, runs the views' onDraw.
    static Bitmap draw(Activity activity)
    {
        // Idling runs the pending layout. Before layout the decor's size is 0, and createBitmap
        // throws on a width or height of 0.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the whole window runs every view's onDraw, which is where the frame gets placed.
        decor.draw(new Canvas(screen));
        return screen;
    }
}
