/*
 * Follows the launcher's path end to end. It suggests the wallpaper size, starts the content
 * server on the bundled content, resolves the launcher activity from the package manager's launch
 * intent and sets it up. It then writes the drawn window as a PNG. Native graphics mode makes the
 * drawn pixels real rather than empty shadows.
 */
package com.obberix.wallpaperslisbon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obberix.wallpaperslisbon.stubs.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): starts the app under Robolectric as a phone's launcher would, saves a
 * screenshot of its first screen and prints its path. The test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Phone.suggestWallpaperSize(context);
        // The server is started before the activity so that network loads made by the first screen
        // find it.
        ContentServer.start(ContentServer.CONTENT);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch intent, so the run follows whichever activity
        // the launcher would open.
        Class<? extends Activity> launcherActivity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherActivity, launch).setup().get();

        // An absolute path makes the printed location complete; the file itself lands under the
        // working directory's target folder.
        File screenshot = new File("target/start.png").getAbsoluteFile();
        try(FileOutputStream out = new FileOutputStream(screenshot))
        {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Phone.draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the started app: " + screenshot);
    }
}
