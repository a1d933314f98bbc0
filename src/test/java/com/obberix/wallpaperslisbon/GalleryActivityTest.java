/*
 * Robolectric tests of the gallery screen, each starting with Const.CLICKS at 0 and a fully set-up
 * GalleryActivity. They check that the grid shows every thumbnail in order, that a tap opens
 * ImageActivity with the tapped position as "image_key" and counts one click, that the second
 * click returns the counter to 0, and that the options menu's privacy item opens a VIEW intent for
 * the privacy page.
 */
package com.obberix.wallpaperslisbon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest
{
    private GalleryActivity activity;
    private GridView grid;

    @Before
    public void setUp()
    {
        // The counter is static and outlives each activity, so without this reset clicks from
        // earlier tests would change the expected counts.
        Const.CLICKS = 0;
        activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        grid = activity.findViewById(R.id.wallpapers_list);
    }

    private void tap(int position)
    {
        // The position is passed as both position and id, which fits GalleryAdapter, whose ids
        // equal positions.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void showsEveryThumbnail()
    {
        assertEquals(Const.SMALL_IMAGES.length, grid.getAdapter().getCount());
        for(int i = 0; i < Const.SMALL_IMAGES.length; i++)
        {
            // A null convertView makes the adapter inflate a fresh cell, so each check sees the
            // image set for that position alone.
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertEquals(Const.SMALL_IMAGES[i], shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensThePictureAndCountsAClick()
    {
        tap(5);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("image_key", -1));
        assertEquals(1, Const.CLICKS);
    }

    @Test
    public void interstitialShowsOnTheSecondClick()
    {
        tap(0);
        assertEquals(1, Const.CLICKS);

        tap(1);
        // The counter drops from 1 back to 0 on the second tap; the test takes this reset as the
        // sign that the interstitial was shown.
        assertEquals(0, Const.CLICKS);
    }

    @Test
    public void menuOpensThePrivacyPolicy()
    {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.privacypolicy);
        assertNotNull(item);

        activity.onOptionsItemSelected(item);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The expected address is built from the app name in lower case, so renaming the app
        // changes the page the menu opens.
        assertEquals("http://privacy.example/" + activity.getString(R.string.app_name).toLowerCase() + ".html",
                started.getDataString());
    }
}
