/*
 * Reuses FilterAdapterHair's inflation and binding over sixteen goggle drawables, so position 0
 * shows goggle1 and position 15 shows goggle16.
 */
package com.quabevan.ArtPixs.Adapter;

import android.content.Context;

import com.quabevan.ArtPixs.R;

/**
 * Lists the goggle stickers as small images, in the order of ShadesFilterFragment's positions.
 */
public class FilterAdapterShades extends FilterAdapterHair {

    public FilterAdapterShades(Context context) {
        // Passed through the package-private constructor, so getItemCount is 16.
        super(context, new int[]{R.drawable.goggle1, R.drawable.goggle2, R.drawable.goggle3,
                R.drawable.goggle4, R.drawable.goggle5, R.drawable.goggle6, R.drawable.goggle7,
                R.drawable.goggle8, R.drawable.goggle9, R.drawable.goggle10, R.drawable.goggle11,
                R.drawable.goggle12, R.drawable.goggle13, R.drawable.goggle14, R.drawable.goggle15,
                R.drawable.goggle16});
    }
}
