/*
 * Items show in the order addItem is called. getItem returns the stored index boxed as an Integer,
 * and getItemId is just the position.
 */
package com.obberix.wallpaperslisbon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The gallery's cells: each item is an index into Const.SMALL_IMAGES, shown as its thumbnail.
 */
public class GalleryAdapter extends BaseAdapter
{
    private final Context mContext;
    private final ArrayList<Integer> mItems = new ArrayList<Integer>();

    public GalleryAdapter(Context context)
    {
        mContext = context;
    }

    public void addItem(int index)
    {
        mItems.add(index);
    }

    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled cell is reused as it is and only a missing one is inflated, so the root of
        // grid_list_item must be an ImageView or the cast fails.
        ImageView imageView = (ImageView) convertView;
        if(imageView == null)
            imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.grid_list_item, parent, false);

        // The stored index, not the position, picks the thumbnail: after addItem(3) as the first
        // item, position 0 shows SMALL_IMAGES[3]. An index of 118 or more throws.
        imageView.setImageResource(Const.SMALL_IMAGES[mItems.get(position)]);
        return imageView;
    }
}
