/*
 * Runs MainMenuActivity with a 100 by 80 picture in the history and opens each sticker screen. It
 * taps list items and checks which drawable lands on the canvas, that a sticker follows a drag,
 * and that Set Filter and Save act on the history and start the next screen. The helpers idle the
 * main looper after clicks and taps, because fragment commits run there.
 */
package com.quabevan.ArtPixs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quabevan.ArtPixs.Fragment.HairFilterFragmant;
import com.quabevan.ArtPixs.Fragment.ShadesFilterFragment;
import com.quabevan.ArtPixs.R;
import com.quabevan.ArtPixs.StickerView.StickerImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    private BaseUI baseUI;
    private MainMenuActivity menu;

    @Before
    public void setUp() {
        baseUI = BaseUI.getInstance();
        BaseUI.initialize();
        // The history holds one entry after setUp, so Set Filter is expected to raise the count to
        // 2.
        baseUI.setBitmap(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888));
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private View open(int button, Class<?> screen) {
        menu.findViewById(button).performClick();
        // The fragment transaction is committed asynchronously, so without idling the container
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = menu.getSupportFragmentManager().findFragmentById(R.id.FL_container);
        assertTrue(screen.isInstance(fragment));
        return fragment.getView();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and x and y are taken in the receiving
        // view's coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Taps the list's item at the position and returns the one sticker then on the canvas. */
    private StickerImageView tap(View screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rc_filter);
        // getChildAt counts laid-out children from the first visible one, so the index matches the
        // adapter position only while the list is scrolled to its start.
        View item = list.getChildAt(position);
        float x = (item.getLeft() + item.getRight()) / 2f, y = (item.getTop() + item.getBottom()) / 2f;
        // A down and an up at the same point, with no move between them, make a single tap.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout canvas = screen.findViewById(R.id.FL_canvas);
        // Exactly two children after every tap means that a new tap replaces the earlier sticker
        // instead of adding a second. The sticker is the child at index 1.
        assertEquals(2, canvas.getChildCount());
        return (StickerImageView) canvas.getChildAt(1);
    }

    private static int resId(StickerImageView sticker) {
        // The shadow records which drawable resource the sticker's image was loaded from.
        return shadowOf(sticker.getDrawable()).getCreatedFromResId();
    }

    /** Set Filter commits the canvas as the history's new entry, which IV_Main then shows. */
    private void assertSetFilterCommitsTheCanvas(View screen) {
        screen.findViewById(R.id.btn_SetFilter).performClick();
        assertEquals(2, baseUI.hasBitmap());
        Bitmap edit = baseUI.getBitmapMain();
        View canvas = screen.findViewById(R.id.FL_canvas);
        assertEquals(canvas.getWidth(), edit.getWidth());
        assertEquals(canvas.getHeight(), edit.getHeight());
        ImageView shown = screen.findViewById(R.id.IV_Main);
        assertSame(edit, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void hairTapPlacesOneStickerOfThatItem() {
        View screen = open(R.id.btn_Hair, HairFilterFragmant.class);
        // Positions are zero-based and drawable names one-based: item 2 is hair3 and item 4 is
        // hair5.
        assertEquals(R.drawable.hair3, resId(tap(screen, 2)));
        assertEquals(R.drawable.hair5, resId(tap(screen, 4)));
    }

    @Test
    public void stickerFollowsADrag() {
        StickerImageView sticker = tap(open(R.id.btn_Hair, HairFilterFragmant.class), 0);
        float x = sticker.getX(), y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        // StickerImageView moves by the change in raw position since the last event: from (5, 5)
        // to (25, 15) is (20, 10), and the up adds nothing.
        touch(sticker, MotionEvent.ACTION_MOVE, 25, 15);
        touch(sticker, MotionEvent.ACTION_UP, 25, 15);
        assertEquals(x + 20, sticker.getX(), 0.01);
        assertEquals(y + 10, sticker.getY(), 0.01);
    }

    @Test
    public void hairSetFilterCommitsAndSaveStartsFullAd() {
        View screen = open(R.id.btn_Hair, HairFilterFragmant.class);
        tap(screen, 2);
        assertSetFilterCommitsTheCanvas(screen);
        screen.findViewById(R.id.btn_SaveFilter).performClick();
        assertEquals(FullAd.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goggleTapPlacesItAndSetFilterCommitsIt() {
        View screen = open(R.id.btn_Shades, ShadesFilterFragment.class);
        assertEquals(R.drawable.goggle1, resId(tap(screen, 0)));
        assertSetFilterCommitsTheCanvas(screen);
    }
}
