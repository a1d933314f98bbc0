/*
 * Tests the crop screen the way a phone would reach it. setUp suggests a wallpaper twice the
 * screen's width, taps gallery cell 3 so ImageActivity receives the gallery's own intent, and
 * draws the window so the view places its frame. Each test then drives the frame with synthetic
 * touch drags, or presses a button and follows the started intent or the installed wallpaper. The
 * checks cover the frame's ratio and bounds, moving, resizing, a narrow picture, setting, preview,
 * the list button and a turn to landscape.
 */
package com.obberix.wallpaperslisbon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest
{
    /**
     * Half-pixel tolerance for comparing float rect edges after the view's own arithmetic.
     */
    private static final float DELTA = 0.5f;

    private ActivityController<ImageActivity> controller;
    private ImageActivity activity;
    private CustomImageView view;
    /**
     * Desired width over desired height: with the suggested 2W by H it is 2W/H, and the frame must
     * keep it.
     */
    private float wallpaperRatio;

    // Opens the picture screen as the gallery does, and draws it so the frame is placed.
    @Before
    public void setUp()
    {
        Const.CLICKS = 0;
        Phone.suggestWallpaperSize(RuntimeEnvironment.getApplication());
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        wallpaperRatio = (float) wallpaperManager.getDesiredMinimumWidth() / wallpaperManager.getDesiredMinimumHeight();

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.wallpapers_list);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // The gallery tap counted one click, so the counter is cleared again and each button test
        // can expect exactly 1.
        Const.CLICKS = 0;

        controller = Robolectric.buildActivity(ImageActivity.class, shadowOf(gallery).getNextStartedActivity());
        activity = controller.setup().get();
        // Hidden buttons show that onClipRectInit has not yet run before the first draw.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_holder).getVisibility());
        // After this draw the buttons are expected to be visible, so the frame is placed during
        // drawing, not during setup.
        Phone.draw(activity);
        view = activity.findViewById(R.id.image_view);
    }

    private void drag(float x, float y, float dx, float dy)
    {
        long time = SystemClock.uptimeMillis();
        // Down, one move and up at the same timestamp, so the view sees the whole displacement in
        // a single step. The starting point decides whether the frame moves (its centre) or
        // resizes (its edge).
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static void assertInside(RectF outer, RectF inner)
    {
        // Each side may overshoot by at most DELTA.
        assertTrue(inner + " in " + outer, inner.left >= outer.left - DELTA && inner.top >= outer.top - DELTA
                && inner.right <= outer.right + DELTA && inner.bottom <= outer.bottom + DELTA);
    }

    private static void assertSize(RectF rect, Bitmap bitmap)
    {
        // A one-pixel tolerance covers the rounding that cut does to the rect.
        assertEquals(rect.width(), bitmap.getWidth(), 1);
        assertEquals(rect.height(), bitmap.getHeight(), 1);
    }

    @Test
    public void frameHasTheWallpaperRatioInsideThePicture()
    {
        RectF clip = view.getClipRect();
        assertEquals(wallpaperRatio, clip.width() / clip.height(), 0.01f);
        assertInside(view.getImageRect(), clip);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_holder).getVisibility());
    }

    @Test
    public void dragMovesTheFrameWithinThePicture()
    {
        RectF before = new RectF(view.getClipRect());
        drag(before.centerX(), before.centerY(), -5, 0);
        assertEquals(before.left - 5, view.getClipRect().left, DELTA);
        assertEquals(before.width(), view.getClipRect().width(), DELTA);

        // Dragging 200 left and 200 down must stop at the picture's left edge while the height
        // stays the same.
        drag(before.centerX(), before.centerY(), -200, 200);
        assertEquals(view.getImageRect().left, view.getClipRect().left, DELTA);
        assertEquals(before.height(), view.getClipRect().height(), DELTA);
        assertInside(view.getImageRect(), view.getClipRect());
    }

    @Test
    public void sideHandleResizesTheFrameKeepingItsRatio()
    {
        RectF before = new RectF(view.getClipRect());
        // Grabbing the left edge at mid-height and dragging 40 right should shrink the width by
        // 40. The height then follows the ratio, shrinking around an unchanged vertical centre.
        drag(before.left, before.centerY(), 40, 0);

        RectF clip = view.getClipRect();
        assertEquals(before.width() - 40, clip.width(), DELTA);
        assertEquals(wallpaperRatio, clip.width() / clip.height(), 0.01f);
        assertEquals(before.centerY(), clip.centerY(), DELTA);
    }

    // A wallpaper wider than the picture: growing the frame's height must not push it out.
    @Test
    public void frameStaysInsideAPictureNarrowerThanTheWallpaper()
    {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A wallpaper four screens wide, so the frame's ratio becomes 4W/H. The activity is
        // rebuilt because the view reads the desired size when it is created.
        WallpaperManager.getInstance(activity).suggestDesiredDimensions(4 * metrics.widthPixels, metrics.heightPixels);
        activity = Robolectric.buildActivity(ImageActivity.class, activity.getIntent()).setup().get();
        Phone.draw(activity);
        view = activity.findViewById(R.id.image_view);

        RectF clip = view.getClipRect();
        // First halve the frame's width from its left edge, then drag the bottom edge down to the
        // picture's bottom; the growth in height pulls the width with it.
        drag(clip.left, clip.centerY(), clip.width() / 2, 0);
        drag(clip.centerX(), clip.bottom, 0, view.getImageRect().bottom - clip.bottom);

        assertInside(view.getImageRect(), view.getClipRect());
        // The ratio checked is the newly suggested 4W/H, not the launcher's 2W/H stored in
        // wallpaperRatio.
        assertEquals(4f * metrics.widthPixels / metrics.heightPixels, clip.width() / clip.height(), 0.01f);
    }

    @Test
    public void setSetsTheFinalRectAsTheWallpaper()
    {
        activity.findViewById(R.id.set_button).performClick();
        // SetWallpaper finishes on a background thread and posts its result to the main looper, so
        // the test idles that looper for up to 10 seconds until a toast appears.
        for(long end = System.currentTimeMillis() + 10000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; )
            shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.wallpaper_has_been_set), ShadowToast.getTextOfLatestToast());
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        // The shadow WallpaperManager keeps the bitmap it was given; its size must match the final
        // rect within a pixel.
        assertSize(view.getFinalRect(), shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, Const.CLICKS);
    }

    @Test
    public void previewShowsThePortraitRect()
    {
        activity.findViewById(R.id.preview_button).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
        ImageView image = preview.findViewById(R.id.image);
        // The test runs in the default portrait setup, so PreviewActivity cuts at the portrait
        // rect.
        assertSize(view.getPortraitFinalRect(), ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void moreWallpapersOpensTheList()
    {
        activity.findViewById(R.id.morewall_button).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpapersActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void frameKeepsItsPlaceWhenThePhoneTurns()
    {
        // Moving the frame 10 left gives it a position of its own to carry across the turn.
        drag(view.getClipRect().centerX(), view.getClipRect().centerY(), -10, 0);
        RectF before = view.getFinalRect();

        // Switching to landscape and recreating goes through onSaveInstanceState and the restore
        // in onCreate.
        RuntimeEnvironment.setQualifiers("+land");
        activity = controller.recreate().get();
        Phone.draw(activity);
        view = activity.findViewById(R.id.image_view);

        RectF after = view.getFinalRect();
        // A left edge away from 0 keeps the check below from passing merely because the frame sits
        // at the picture's left border.
        assertNotEquals(before.left, 0, 1);
        // The final rects are in picture pixels, so a 2-pixel tolerance allows for rescaling
        // between orientations.
        assertEquals(before.left, after.left, 2);
        assertEquals(before.top, after.top, 2);
        assertEquals(before.width(), after.width(), 2);
    }
}
