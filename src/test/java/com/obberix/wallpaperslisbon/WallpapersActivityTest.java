/*
 * Tests the more-wallpapers screen against a local HTTP content server. Each test serves a folder,
 * opens the screen and waits for the loading view to hide. In the served folder, wall.txt lines
 * are row links, en.txt lines are captions and i.png is row i's icon. The tests check captions,
 * icons and the link a tap opens. When the network is missing or the caption count differs from
 * the link count, only the store row may remain. The close button must finish the screen.
 */
package com.obberix.wallpaperslisbon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberix.wallpaperslisbon.stubs.ContentServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersActivityTest
{
    /**
     * The served folder that holds wall.txt, en.txt and the numbered icons.
     */
    private static final File WALL = new File(ContentServer.CONTENT, "wall");

    private HttpServer server;
    private WallpapersActivity activity;
    private GridView grid;

    @After
    public void tearDown()
    {
        // Each test starts its own server in open, so stopping it here frees it for the next test.
        server.stop(0);
    }

    // Opens the screen against the content server serving root, and waits until the list is loaded.
    private void open(File root) throws Exception
    {
        Const.CLICKS = 0;
        server = ContentServer.start(root);
        activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        grid = activity.findViewById(R.id.wallpapers_list);
        View loading = activity.findViewById(R.id.loading);
        // Loading runs off the main thread, so the test idles the main looper for up to 10 seconds
        // until the loading view stops being visible.
        for(long end = System.currentTimeMillis() + 10000; loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; )
            shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

    private View row(int position)
    {
        // A null convertView gives a freshly built row each time.
        return grid.getAdapter().getView(position, null, grid);
    }

    private void assertJustTheStoreEntry()
    {
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(activity.getString(R.string.GetFreeApp), ((TextView) row(0).findViewById(R.id.namewall)).getText().toString());
    }

    @Test
    public void listShowsEachLineWithItsCaptionAndIcon() throws Exception
    {
        open(ContentServer.CONTENT);
        List<String> links = Files.readAllLines(new File(WALL, "wall.txt").toPath());
        List<String> captions = Files.readAllLines(new File(WALL, "en.txt").toPath());

        assertEquals(links.size(), grid.getAdapter().getCount());
        for(int i = 0; i < links.size(); i++)
        {
            String caption = ((TextView) row(i).findViewById(R.id.namewall)).getText().toString();
            ImageView icon = row(i).findViewById(R.id.image);
            File served = new File(WALL, i + ".png");
            // Rows with a served icon must show their own caption and icon. Rows without one must
            // be the store row with the app icon. Only the top-left pixel is compared between the
            // decoded file and the shown bitmap.
            if(served.exists())
            {
                assertEquals(captions.get(i), caption);
                Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
                assertEquals(BitmapFactory.decodeFile(served.getPath()).getPixel(0, 0), shown.getPixel(0, 0));
            }
            else
            {
                assertEquals(activity.getString(R.string.GetFreeApp), caption);
                assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void tapOpensTheRowsLink() throws Exception
    {
        open(ContentServer.CONTENT);
        // No view is needed; position 1 should open the second line of wall.txt.
        grid.performItemClick(null, 1, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Files.readAllLines(new File(WALL, "wall.txt").toPath()).get(1), started.getDataString());
        assertEquals(1, Const.CLICKS);
    }

    @Test
    public void noNetworkShowsJustTheStoreEntry() throws Exception
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen is expected to skip loading and keep only the store
        // row.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(ContentServer.CONTENT);

        assertJustTheStoreEntry();
    }

    @Test
    public void captionsOfAnotherLengthShowJustTheStoreEntry() throws Exception
    {
        // A throwaway root holding the real link file and a one-line caption file, so the two line
        // counts differ unless wall.txt has exactly one line.
        File root = Files.createTempDirectory("content").toFile();
        File wall = new File(root, "wall");
        wall.mkdir();
        Files.copy(new File(WALL, "wall.txt").toPath(), new File(wall, "wall.txt").toPath());
        Files.write(new File(wall, "en.txt").toPath(), "One caption\n".getBytes());
        open(root);

        assertJustTheStoreEntry();
    }

    @Test
    public void closeFinishesTheScreen() throws Exception
    {
        open(ContentServer.CONTENT);
        activity.findViewById(R.id.closewall).performClick();

        // Pressing close should call finish, which isFinishing reports right away.
        assertTrue(activity.isFinishing());
    }
}
