// Stand-in for the system's wallpaper service under Robolectric: it keeps the size that
// suggestDesiredDimensions was given, for every context alike, and answers it as the desired
// minimum size, as a phone's system does once the launcher suggests it. Registered in
// robolectric.properties; everything else stays Robolectric's.
package com.obberix.wallpaperslisbon.stubs;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@Implements(WallpaperManager.class)
public class ShadowDesiredWallpaperManager extends ShadowWallpaperManager {
    /**
     * Static and never reset: a size carries into later tests.
     */
    private static int desiredWidth;
    private static int desiredHeight;

    @Implementation
    protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
        desiredWidth = minimumWidth;
        desiredHeight = minimumHeight;
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        return desiredWidth;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return desiredHeight;
    }
}
