/*
 * Shows one picture, picked by the "image_key" index, in a CustomImageView that holds a movable
 * crop frame, and reveals the buttons once that view reports the frame placed. Set reads the
 * view's final rect on the main thread, then cuts and installs the wallpaper on a background task.
 * Preview sends the index and both orientation rects to PreviewActivity, which cuts with the same
 * static cut method. More opens the wallpapers list. Each button adds one to Const.CLICKS. The
 * frame and image rects go into the saved state and come back in onCreate, so a recreated screen
 * keeps its crop.
 */
package com.obberix.wallpaperslisbon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public class ImageActivity extends Activity implements CustomImageView.OnClipRectInitListener
{
    private CustomImageView mImageView;
    /**
     * Index into Const.IMAGES, read again by SetWallpaper off the main thread. It is set once in
     * onCreate and never changed afterwards.
     */
    private int mImageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // "image_key" is the gallery's index into the pictures.
        mImageIndex = getIntent().getIntExtra("image_key", 0);

        mImageView = findViewById(R.id.image_view);
        mImageView.setImageResource(Const.IMAGES[mImageIndex]);
        mImageView.addOnClipRectInitListener(this);

        // The restore runs only on recreation. The two keys must match the ones written in
        // onSaveInstanceState, and both rects are handed over as left, top, width and height.
        if(savedInstanceState != null)
        {
            // The frame keeps its place in the picture when the screen is made again.
            RectF clipRect = savedInstanceState.getParcelable("clip_rect");
            RectF imageRect = savedInstanceState.getParcelable("image_rect");
            mImageView.setSavedClipRect(clipRect.left, clipRect.top, clipRect.width(), clipRect.height(),
                    imageRect.left, imageRect.top, imageRect.width(), imageRect.height());
        }

        findViewById(R.id.set_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Const.CLICKS++;
                // The rect is taken at click time on the main thread and reaches doInBackground as
                // params[0], so later frame moves do not change a wallpaper already being set.
                new SetWallpaper().execute(mImageView.getFinalRect());
            }
        });

        findViewById(R.id.preview_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ImageActivity.this, PreviewActivity.class);
                intent.putExtra("image_key", mImageIndex);
                // Both rects are sent because PreviewActivity picks between them only once it
                // knows its own orientation.
                intent.putExtra("portrait_rect", mImageView.getPortraitFinalRect());
                intent.putExtra("landscape_rect", mImageView.getLandscapeFinalRect());
                startActivity(intent);
                Const.CLICKS++;
            }
        });

        findViewById(R.id.morewall_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(ImageActivity.this, WallpapersActivity.class));
                Const.CLICKS++;
            }
        });
    }

    /**
     * The buttons stay hidden until the frame is placed, since the final rects need it.
     */
    @Override
    public void onClipRectInit()
    {
        findViewById(R.id.button_holder).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("clip_rect", mImageView.getClipRect());
        outState.putParcelable("image_rect", mImageView.getImageRect());
    }

    /**
     * Cuts picture number imageIndex at rect, given in the picture's own pixels.
     */
    public static Bitmap cut(Resources resources, int imageIndex, RectF rect)
    {
        // Each call decodes the whole picture again; nothing is cached between calls.
        Bitmap picture = BitmapFactory.decodeResource(resources, Const.IMAGES[imageIndex]);
        Rect r = new Rect();
        // Rounding goes to the nearest integer on each side: left -0.4, top 10.6, right 500.5,
        // bottom 800.2 become 0, 11, 501 and 800.
        rect.round(r);
        // Clipping to the bitmap keeps rounding from asking for pixels past its edge: with a
        // picture 500 wide, right 501 becomes 500, so createBitmap receives width 500.
        r.intersect(0, 0, picture.getWidth(), picture.getHeight());
        return Bitmap.createBitmap(picture, r.left, r.top, r.width(), r.height());
    }

    private class SetWallpaper extends AsyncTask<RectF, Void, Boolean>
    {
        private ProgressDialog mDialog;

        @Override
        protected void onPreExecute()
        {
            // The dialog is created on the main thread before the background work starts, and
            // onPostExecute dismisses it.
            mDialog = ProgressDialog.show(ImageActivity.this, null, getString(R.string.setting_wallpaper));
        }

        @Override
        protected Boolean doInBackground(RectF... params)
        {
            try
            {
                // Decoding, cutting and setting the wallpaper all run on the background thread. An
                // IOException from setBitmap turns into false rather than a crash.
                WallpaperManager.getInstance(ImageActivity.this).setBitmap(cut(getResources(), mImageIndex, params[0]));
                return true;
            }
            catch(IOException e)
            {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done)
        {
            mDialog.dismiss();
            // The dialog closes in both cases, but only success shows a toast; a failure leaves
            // just the printed stack trace.
            if(done)
                Toast.makeText(ImageActivity.this, R.string.wallpaper_has_been_set, Toast.LENGTH_SHORT).show();
        }
    }
}
