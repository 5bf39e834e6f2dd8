/*
 * Drives Index through Robolectric: clicks its pick button and answers the picker's request with a
 * result. It then checks what reaches BaseUI, which toast shows and which activity starts next.
 */
package com.quabevan.ArtPixs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.quabevan.ArtPixs.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * getNextStartedActivity here consumes the picker request, so a later call on the returned
     * shadow sees only what onActivityResult started. receiveResult delivers the result to
     * onActivityResult for that request.
     */
    private ShadowActivity pick(int resultCode, Intent result) {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        index.findViewById(R.id.btn_Pick).performClick();
        ShadowActivity shadow = shadowOf(index);
        Intent request = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        shadow.receiveResult(request, resultCode, result);
        return shadow;
    }

    @Test
    public void pickedPhotoStartsTheMenuWithIt() throws Exception {
        // A real 30 by 20 PNG in a temporary file, read back through a file Uri. The size checks
        // then prove that the decoded picture became the history's main bitmap.
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity index = pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Bitmap shown = BaseUI.getInstance().getBitmapMain();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(MainMenuActivity.class.getName(), index.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileThatIsNoImageShowsToastAndStartsNothing() throws Exception {
        File text = folder.newFile("note.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        // As on a device: the host's decoder otherwise makes up a bitmap for data it can't read.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The text bytes decode to null, so setBitmap answers -1 and Index shows its toast and
        // returns before starting MainMenuActivity.
        ShadowActivity index = pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));

        assertEquals("Could not open the photo", ShadowToast.getTextOfLatestToast());
        assertNull(index.getNextStartedActivity());
    }

    @Test
    public void cancelledPickDoesNothing() {
        // RESULT_CANCELED with null data: Index must return before touching the data, and no toast
        // or activity follows.
        ShadowActivity index = pick(Activity.RESULT_CANCELED, null);

        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(index.getNextStartedActivity());
    }
}
