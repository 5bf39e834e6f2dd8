/*
 * Runs SaveFile against a history whose first entry is 40 by 30 and whose current one is 50 by 60,
 * so a saved image's size shows which entry was written. It checks the PNG's folder, name and
 * size, the report when compress fails, where the Back and Cancel buttons lead, and that FullAd
 * hands over to SaveFile.
 */
package com.quabevan.ArtPixs.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.quabevan.ArtPixs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {

    @Before
    public void setUp() {
        BaseUI.getInstance();
        BaseUI.initialize();
        BaseUI.getInstance().setBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        BaseUI.getInstance().saveEffect(Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888));
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static SaveFile click(int button) {
        SaveFile saveFile = Robolectric.buildActivity(SaveFile.class).setup().get();
        saveFile.findViewById(button).performClick();
        return saveFile;
    }

    @Test
    public void saveWritesTheEditAsPngNamedByTheTime() {
        File folder = new File(Environment.getExternalStorageDirectory(), "ArtPixs");
        // The two clock readings bracket the save, so the number in the file name must lie between
        // them.
        long before = System.currentTimeMillis();
        SaveFile saveFile = click(R.id.btn_Save);
        long after = System.currentTimeMillis();

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        String name = files[0].getName();
        assertTrue(name, name.matches("ArtPixs\\d+\\.png"));
        // substring(7, length - 4) strips the 7 characters of ArtPixs and the 4 of .png, leaving
        // only the digits.
        long n = Long.parseLong(name.substring(7, name.length() - 4));
        assertTrue(n >= before && n <= after);
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // 50 by 60 is the current edit, not the 40 by 30 original.
        assertArrayEquals(new int[]{50, 60}, new int[]{saved.getWidth(), saved.getHeight()});
        assertEquals("ArtWork Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Index.class.getName(), next(saveFile));
    }

    /** Storage that is full: the PNG can't be written, and compress answers false as on a device. */
    @Implements(Bitmap.class)
    public static class ShadowFullStorageBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
            // Writes nothing and reports failure for every compress call while this shadow is
            // active.
            return false;
        }
    }

    @Test
    @Config(shadows = ShadowFullStorageBitmap.class)
    public void aFailedWriteIsReportedAndLeavesNoFile() {
        SaveFile saveFile = click(R.id.btn_Save);

        assertEquals("Failed to save, try again", ShadowToast.getTextOfLatestToast());
        // Only one toast: the failure message, with no success toast shown beside it.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(saveFile).getNextStartedActivity());
        // listFiles would return null if the folder were absent, so this requires the folder to
        // exist and hold no file after the failed write.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "ArtPixs").listFiles().length);
    }

    @Test
    public void backAndCancelLeaveTheSaveScreen() {
        // Each click gets a fresh SaveFile, so the two checks don't share an activity.
        assertEquals(MainMenuActivity.class.getName(), next(click(R.id.btn_Back)));
        assertEquals(Index.class.getName(), next(click(R.id.btn_Cancel)));
    }

    @Test
    public void fullAdGoesOnToSaveFile() {
        assertEquals(SaveFile.class.getName(), next(Robolectric.buildActivity(FullAd.class).setup().get()));
    }
}
