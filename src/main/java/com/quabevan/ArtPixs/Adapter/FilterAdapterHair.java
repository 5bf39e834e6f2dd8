/*
 * Shows a fixed array of drawable ids as a list of images, where position n binds the (n+1)th
 * entry, so position 2 shows hair3.
 */
package com.quabevan.ArtPixs.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quabevan.ArtPixs.R;

/**
 * Lists the hair stickers as small images, in the order of HairFilterFragmant's positions.
 */
public class FilterAdapterHair extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final int[] stickers;

    /**
     * Seventeen hair drawables, with hair1 at position 0.
     */
    public FilterAdapterHair(Context context) {
        this(context, new int[]{R.drawable.hair1, R.drawable.hair2, R.drawable.hair3,
                R.drawable.hair4, R.drawable.hair5, R.drawable.hair6, R.drawable.hair7,
                R.drawable.hair8, R.drawable.hair9, R.drawable.hair10, R.drawable.hair11,
                R.drawable.hair12, R.drawable.hair13, R.drawable.hair14, R.drawable.hair15,
                R.drawable.hair16, R.drawable.hair17});
    }

    /**
     * Lets a subclass reuse the same inflation and binding with its own array. The array is kept
     * as given, not copied.
     */
    FilterAdapterHair(Context context, int[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and no extra
        // fields are needed.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The cast in this method requires item_sticker's root view to be an ImageView, and position
     * must stay below the array's length.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(stickers[position]);
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }
}
