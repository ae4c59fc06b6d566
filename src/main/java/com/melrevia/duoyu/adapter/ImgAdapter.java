/*
 * Fills a list or grid with cells that each show one drawable, taken from a list of resource IDs.
 * Callers hand over the list with setData, and the widget then calls getCount and getView. Each
 * inflated cell keeps its ImageView in an ArtViewHolder stored as the view tag, so recycled cells
 * skip findViewById. The context must be an Activity, because inflation goes through its layout
 * inflater.
 */
package com.melrevia.duoyu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrevia.duoyu.R;

import java.util.List;

public class ImgAdapter extends BaseAdapter {
    private Context mContext;
    private List<Integer> mData;

    public ImgAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Integer> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // Without data the adapter reports zero rows, so getView is never reached with a null
        // list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ArtViewHolder holder;
        if (convertView == null) {
            holder = new ArtViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_img_item, null);
            holder.img = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ArtViewHolder) convertView.getTag();
        }
        // Each list entry is used directly as a drawable resource ID.
        holder.img.setImageResource(mData.get(position));
        return convertView;
    }

    public class ArtViewHolder {
        ImageView img;
    }
}
