/*
 * Shows a grid of wallpaper thumbnails, with one adapter item per entry of Const.SMALL_IMAGES, and
 * opens ImageActivity for the tapped index under the "image_key" extra. An interstitial ad is
 * loaded on creation and reloaded each time it closes. After each tap, MaybeShowInterstitial shows
 * the ad once the shared Const.CLICKS counter reaches 2, then resets the counter.
 */
package com.obberix.wallpaperslisbon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class GalleryActivity extends Activity
{
    private AdView mAdView;
    private GridView mWallpapersList;
    private GalleryAdapter mAdapter;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // The Mobile Ads SDK is initialised before any ad request is built.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Reloading on close gets a new ad ready for the next time the threshold is reached.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mWallpapersList = findViewById(R.id.wallpapers_list);

        mAdapter = new GalleryAdapter(this);

        // Items are plain indices, which onItemClick passes to ImageActivity as Integer extras.
        for(int i=0; i<Const.SMALL_IMAGES.length; i++)
        {
            mAdapter.addItem(i);
        }

        mWallpapersList.setAdapter(mAdapter);

        mWallpapersList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(GalleryActivity.this, ImageActivity.class);
                intent.putExtra("image_key", (Integer)mAdapter.getItem(position));
                startActivity(intent);
                // The counter goes up before the check, so this tap counts toward the threshold.
                Const.CLICKS++;

                MaybeShowInterstitial();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.privacypolicy:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://privacy.example/" + getString(R.string.app_name).toLowerCase() + ".html")));
                // Opening the privacy policy also counts toward the ad threshold.
                Const.CLICKS++;
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows nothing while an ad is loading, below two clicks, or with no ad loaded. The counter
     * resets only when an ad is shown, so clicks keep adding up until then.
     */
    public void MaybeShowInterstitial()
    {
        if(mInterstitialAd.isLoading())
            return;

        if(Const.CLICKS < 2)
            return;

        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
            Const.CLICKS = 0;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds the privacy policy item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.activity_gallery, menu);
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
