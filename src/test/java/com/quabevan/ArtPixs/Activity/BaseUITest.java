/*
 * Checks that the shared BaseUI history refuses a null bitmap, and that undo and redo stop at its
 * ends instead of moving past them.
 */
package com.quabevan.ArtPixs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseUITest {

    @Test
    public void undoAndRedoStayWithinTheHistory() {
        BaseUI baseUI = BaseUI.getInstance();
        BaseUI.initialize();
        Bitmap a = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        // A null bitmap is rejected with -1 and leaves the history empty, with a count of 0.
        assertEquals(-1, baseUI.setBitmap(null));
        assertEquals(0, baseUI.hasBitmap());

        baseUI.setBitmap(a);
        baseUI.saveEffect(b);
        assertSame(b, baseUI.getBitmapMain());
        baseUI.undo();
        assertSame(a, baseUI.getBitmapMain());
        // The history is already at its first entry, so a second undo leaves a as the main bitmap.
        baseUI.undo();
        assertSame(a, baseUI.getBitmapMain());
        baseUI.redo();
        assertSame(b, baseUI.getBitmapMain());
        baseUI.redo();
        assertSame(b, baseUI.getBitmapMain());
        assertEquals(2, baseUI.hasBitmap());
    }
}
