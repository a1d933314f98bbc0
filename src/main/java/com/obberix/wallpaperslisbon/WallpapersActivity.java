/*
 * Shows a grid of links to other apps, each with a caption and an icon. onCreate fills the shared
 * Const arrays with a single store-link row and starts DownloadListOfWallpapersApps, which
 * compares a freshly downloaded URL list with the stored copy, loads captions for the device
 * language and rebuilds Const.url, Const.textwalls and Const.picwalls on a background thread. Its
 * onPostExecute resets cnt and starts DownloadIcons, which saves each icon into the cache
 * directory as icon{i}.png and passes each row index to the adapter in order. Closing the screen
 * clears the picture and caption arrays.
 */
package com.obberix.wallpaperslisbon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class WallpapersActivity extends Activity {

    /**
     * Holds this activity; the file and network helpers use it, including from the background
     * tasks.
     */
    Context context;
    /**
     * Set when the downloaded list differs from the stored one or none is stored yet; it forces a
     * fresh caption download and prevents a second cache wipe later in the same run.
     */
    boolean refreshall = false;


    private WallpapersAdapter mAdapter;

    /**
     * Index of the row DownloadIcons is working on; saveBitmapFromURL names the icon file from it,
     * so it must be reset to 0 before each DownloadIcons run.
     */
    int cnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        System.gc();

        setContentView(R.layout.activity_wallpapers);
        // Stays visible until DownloadIcons.onPostExecute hides it.
        findViewById(R.id.loading).setVisibility(View.VISIBLE);

        context = this;


        ImageView closewall = findViewById(R.id.closewall);
        closewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.picwalls = null;
                Const.textwalls = null;
                Const.CLICKS++;
                finish();
            }
        });

        GridView gridview = findViewById(R.id.wallpapers_list);
        mAdapter = new WallpapersAdapter(this);
        gridview.setAdapter(mAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // The grid position indexes Const.url directly, so the adapter's positions must
                // match the Const arrays.
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Const.url[position]));
                Const.CLICKS++;
                startActivity(webIntent);
            }
        });


        refreshall = false;
        int n=1;
        // A single fallback row is shown right away, before any network work; its empty picture
        // string means there is no icon to fetch.
        Const.url = new String[n];
        Const.picwalls = new String[n];
        Const.textwalls = new String[n];
        Const.url[0] = "https://play.google.com/store/apps/developer?id=sampledeveloper";
        Const.textwalls[0] = this.getString(R.string.GetFreeApp);
        Const.picwalls[0] = "";

        /** populate content **/
        mAdapter.addItem(0);
        mAdapter.notifyDataSetChanged();
        new DownloadListOfWallpapersApps().execute();
    }


    /**
     * Reads a file from the app's private files directory, joining lines with CRLF and dropping a
     * trailing line break, so "a\nb\n" becomes "a\r\nb". Any failure, including a missing file,
     * yields "", which callers treat as "nothing stored".
     */
    public String getStringFromFile(String fileName) {
        String ret = "";

        try {
            InputStream inputStream = context.openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append('\r').append('\n');
                    }
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * Removes the list, caption and icon files from the cache directory; any exception stops the
     * deletions silently.
     */
    private void deleteCacheFiles(){
        try {
            File file;

            file = new File(context.getCacheDir() + "/wall.txt");
            if (file.exists()) file.delete();

            file = new File(context.getCacheDir() + "/en.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/ru.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/fr.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/pt.txt");
            if (file.exists()) file.delete();

            file = new File(context.getCacheDir() + "/de.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/es.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/it.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/pl.txt");
            if (file.exists()) file.delete();

            file = new File(context.getCacheDir() + "/tr.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/ja.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/ar.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/hi.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/in.txt");
            if (file.exists()) file.delete();
            file = new File(context.getCacheDir() + "/ko.txt");
            if (file.exists()) file.delete();

            // Every row's icon is removed, however long the old list was.
            for(String name : context.getCacheDir().list()) {
                file = new File(context.getCacheDir() + "/" + name);
                // Only names like icon0.png or icon12.png match; other cache files are kept.
                if (name.matches("icon\\d+\\.png"))file.delete();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Writes into the private files directory and replaces earlier contents, so getStringFromFile
     * reads back exactly this string.
     */
    private void saveStringToFile(String str, String fileName){
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(str);
            outputStreamWriter.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    // True only when the active network is mobile data or Wi-Fi
    public boolean isNetworkAvailable(final Context context) {
        // Both entries are compared against the same active network, so the order only decides
        // which type is checked first.
        final int[] networkTypes = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int networkType : networkTypes) {
                final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.getType() == networkType)
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * Returns "" when offline or on any error, and callers treat "" as a failed download. Lines
     * are joined with CRLF exactly as in getStringFromFile, so a download compares equal to its
     * saved copy even when line endings or a trailing newline differ.
     */
    public String getWallFromUrl(String url){
        if (!isNetworkAvailable(context))return "";

        HttpURLConnection urlConnection = null;
        try {
            URL url2 = new URL(url);
            urlConnection = (HttpURLConnection) url2.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            while ( (receiveString = bufferedReader.readLine()) != null ) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append('\r').append('\n');
                }
                stringBuilder.append(receiveString);
            }
            bufferedReader.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
        return "";
    }


    /**
     * Skips the download when icon{cnt}.png already exists, so cached icons are reused across
     * launches until deleteCacheFiles removes them; it always returns null.
     */
    public Void saveBitmapFromURL(String urlstr) {
        HttpURLConnection urlConnection = null;
        try {
            File file = new File(context.getCacheDir() + "/icon"+cnt+".png");
            if (file.exists())return null;


            if (!isNetworkAvailable(context))return null;

            URL url = new URL(urlstr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            Bitmap imageNew =  getResizedBitmap(bitmap, 512);
            // Bitmap.createScaledBitmap returns the source itself when the size is unchanged, so
            // the original is recycled only when a separate scaled copy exists.
            if (imageNew.getHeight() != bitmap.getHeight() || imageNew.getWidth() != bitmap.getWidth())
                if (bitmap != null){
                    bitmap.recycle();
                    System.gc();
                }

            inputStream.close();

            try {
                saveBitmapOnSdCard(imageNew, context.getCacheDir()+"", "icon"+cnt+".png", Bitmap.CompressFormat.PNG, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
        return null;
    }


    /**
     * Scales so the longer side equals maxSize, keeping the aspect ratio. For example, 1024x768
     * has ratio 1.33, so it becomes 512x384. 600x900 has ratio 0.67, so it becomes 341x512. A
     * square falls into the else branch and becomes 512x512. Smaller images are enlarged the same
     * way, so 100x50 becomes 512x256.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {

        float bitmapRatio = (float)image.getWidth() / (float) image.getHeight();
        int width, height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    /**
     * Creates the directory if needed, deletes any existing file of that name and writes the
     * compressed bitmap; failures are only printed.
     */
    public static void saveBitmapOnSdCard(Bitmap bitmap, String path, String fileName, Bitmap.CompressFormat format, int quality) {
        File dir = new File(path);

        dir.mkdirs();

        //create image file
        File file = new File(dir, fileName);

        if(file.exists()){
            file.delete();
        }

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(format, quality, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private class DownloadIcons extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // cnt stays in step with the loop, so row i's icon is saved as icon{i}.png. The index
            // goes with its progress, since onProgressUpdate runs later, after cnt has moved on.
            for (String str : Const.picwalls) {
                // Rows whose picture is the empty string, such as the store-link row, download
                // nothing but are still published, so every row reaches the adapter.
                if(str!="") saveBitmapFromURL(str);
                publishProgress(cnt);
                cnt++;
            }

            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... params) {
            super.onProgressUpdate();

            /** populate content **/
            mAdapter.addItem(params[0]);
            mAdapter.notifyDataSetChanged();
        }


        @Override
        protected void onPostExecute(Void result) {
            findViewById(R.id.loading).setVisibility(View.INVISIBLE);
        }

    }


    // Falls back to a single store link whenever the list can't be loaded or doesn't match
    private class DownloadListOfWallpapersApps extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {

            // Reads the device locale from the system resources; Android N and later take the
            // first entry of the locale list. Any language outside the fourteen supported codes
            // falls back to "en", so "sv" becomes "en".
            String language = "en";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                language = Resources.getSystem().getConfiguration().locale.getLanguage();
            }
            if(!language.equals("en")&&!language.equals("ru")&&!language.equals("pt")&&!language.equals("ja")&&
                    !language.equals("ko")&&!language.equals("hi")&&!language.equals("in")&&!language.equals("tr")&&
                    !language.equals("fr")&&!language.equals("de")&&!language.equals("es")&&!language.equals("it")&&
                    !language.equals("pl")&&!language.equals("ar")){
                language = "en";
            }
            // The stored copy is read before downloading so the two can be compared below.
            String oldwall = getStringFromFile("wall.txt");
            String wall = getWallFromUrl("http://wallpapers.example/wall/wall.txt");

            // A failed download also wipes the cached files, so the next run starts from scratch.
            if(wall.equals("")){
                int n=1;
                Const.url = new String[n];
                Const.picwalls = new String[n];
                Const.textwalls = new String[n];
                Const.url[0] = "https://play.google.com/store/apps/developer?id=sampledeveloper";
                Const.textwalls[0] = getString(R.string.GetFreeApp);
                Const.picwalls[0] = "";

                deleteCacheFiles();

                return null;
            }
            else if(oldwall.equals("") || !wall.equals(oldwall)){
                refreshall = true;
                deleteCacheFiles();
            }

            // The stored list is rewritten only when it changed.
            if(refreshall)saveStringToFile(wall, "wall.txt");

            String str = getStringFromFile(language+".txt");
            // Stored captions are reused unless the list changed or none are stored. A failed
            // download saves "", which the next check turns into the fallback.
            if (refreshall || str.equals("")){
                str = getWallFromUrl("http://wallpapers.example/wall/"+language+".txt");
                saveStringToFile(str, language+".txt");
            }

            if(str.equals("")){
                // When refreshall is set, the cache was already wiped above.
                if(!refreshall)deleteCacheFiles();
                int n=1;
                Const.url = new String[n];
                Const.picwalls = new String[n];
                Const.textwalls = new String[n];
                Const.url[0] = "https://play.google.com/store/apps/developer?id=sampledeveloper";
                Const.textwalls[0] = getString(R.string.GetFreeApp);
                Const.picwalls[0] = "";

            }
            else{
                // Splits on any line ending, so "a\r\nb" gives two rows.
                String[] urls = wall.split("\\r\\n|\\n|\\r");
                String[] captions = str.split("\\r\\n|\\n|\\r");

                int n = urls.length;
                // URLs and captions pair by position, so a count mismatch such as 5 URLs and 4
                // captions drops to the single fallback row.
                if(urls.length != captions.length){
                    if(!refreshall)deleteCacheFiles();
                    n=1;
                    Const.url = new String[n];
                    Const.picwalls = new String[n];
                    Const.textwalls = new String[n];
                    Const.url[0] = "https://play.google.com/store/apps/developer?id=sampledeveloper";
                    Const.textwalls[0] = getString(R.string.GetFreeApp);
                    Const.picwalls[0] = "";
                    return null;
                }

                Const.url = new String[n];
                Const.picwalls = new String[n];
                Const.textwalls = new String[n];

                for(int i=0;i<n; i++){
                    Const.url[i] = urls[i];
                    Const.textwalls[i] = captions[i];
                    // The store-link row gets no picture and a localized caption in place of the
                    // downloaded one.
                    if(Const.url[i].equals("https://play.google.com/store/apps/developer?id=sampledeveloper")){
                        Const.picwalls[i] = "";
                        Const.textwalls[i] = getString(R.string.GetFreeApp);
                    }
                    else
                        Const.picwalls[i] = "http://wallpapers.example/wall/"+i+".png";
                }

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Restarts the index so icon files and adapter rows line up with positions in
            // Const.picwalls.
            cnt = 0;
            new DownloadIcons().execute();

        }

    }
}
