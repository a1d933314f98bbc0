// Stand-in: an empty class under the name that Robolectric's ShadowWallpaperManager refers to and
// that SDK 35's android-all lacks; without it any use of WallpaperManager fails under Robolectric.
package android.app.wallpaper;

public class WallpaperDescription {
}
