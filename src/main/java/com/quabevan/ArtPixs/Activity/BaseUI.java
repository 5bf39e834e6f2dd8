/*
 * Keeps one shared instance holding a list of bitmap states and a cursor, count, into it; the
 * bitmap at the cursor is the current image, and undo and redo move the cursor. initialize must
 * come after getInstance, because it writes through the static instance.
 */
package com.quabevan.ArtPixs.Activity;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class BaseUI {

    private static BaseUI baseUIObj = null;
    private ArrayList<Bitmap> bitmapArray;
    private int count;
    public Bitmap tempBitmap, srcBitmap;


    public static BaseUI getInstance() {
        if (baseUIObj == null)
            baseUIObj = new BaseUI();
        return baseUIObj;
    }

    public static void initialize() {
        baseUIObj.bitmapArray = new ArrayList<>();
        baseUIObj.count = 0;
    }

    public int hasBitmap() {
        return bitmapArray.size();
    }

    public Bitmap getBitmapMain() {
        return bitmapArray.get(count);
    }

    public int setBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return -1;
        bitmapArray.add(count, bitmap);
        return 0;
    }

    /**
     * Inserts just after the cursor and moves onto it; any later states shift right instead of
     * being dropped.
     */
    public void saveEffect(Bitmap bitmap) {
        ++count;
        bitmapArray.add(count, bitmap);
    }

    public void undo() {
        if (count > 0)
            --count;
    }

    public void redo() {
        if (count < bitmapArray.size() - 1)
            ++count;
    }
}
