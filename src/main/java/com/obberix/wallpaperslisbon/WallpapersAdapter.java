package com.obberix.wallpaperslisbon;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * The more-wallpapers rows: row i shows Const.textwalls[i] and the icon that DownloadIcons saved
 * as icon{i}.png in the cache folder, or the app's icon when there is none.
 */
public class WallpapersAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Integer> mItems = new ArrayList<Integer>();

    public WallpapersAdapter(Context context) {
        mContext = context;
    }

    // Row 0 is added before the list loads and again with the list, so a held row is kept once.
    public void addItem(int index) {
        if (!mItems.contains(index)) mItems.add(index);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null)
            row = LayoutInflater.from(mContext).inflate(R.layout.grid_list_ite2, parent, false);

        // The row's held index picks its caption and icon file, not its position in the list.
        // Index 3 reads textwalls[3] and icon3.png.
        int index = mItems.get(position);
        ((TextView) row.findViewById(R.id.namewall)).setText(Const.textwalls[index]);

        ImageView image = row.findViewById(R.id.image);
        // Files in the cache folder can be removed by the system. When icon{i}.png is gone, the
        // row falls back to the app's icon.
        File icon = new File(mContext.getCacheDir(), "icon" + index + ".png");
        if (icon.exists())
            image.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
        else
            image.setImageResource(R.drawable.ic_launcher);
        return row;
    }
}
