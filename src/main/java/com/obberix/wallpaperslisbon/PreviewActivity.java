package com.obberix.wallpaperslisbon;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows how the wallpaper will look: the picture cut at the portrait rect when the phone is
 * upright, or at the landscape rect when it lies on its side.
 */
public class PreviewActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // The orientation is read once, when the screen is made. The other rect is used only when
        // the screen is made again in the other orientation.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Both rects and "image_key" come from the preview button in ImageActivity. A missing
        // "image_key" gives picture 0.
        RectF rect = getIntent().getParcelableExtra(landscape ? "landscape_rect" : "portrait_rect");
        ((ImageView) findViewById(R.id.image)).setImageBitmap(
                ImageActivity.cut(getResources(), getIntent().getIntExtra("image_key", 0), rect));
    }
}
