/*
 * Lets the user place one hair sticker over the current image, flatten the canvas into a new
 * bitmap, and push that bitmap onto the shared BaseUI history. Tapping a list item swaps any
 * previous sticker for a new StickerImageView on the canvas frame. The set button captures the
 * frame through takeScreenshot, stores it with saveEffect, and init then reloads IV_Main from the
 * moved cursor. The save button only opens FullAd, and a banner ad follows the fragment's pause,
 * resume and destroy callbacks.
 */
package com.quabevan.ArtPixs.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quabevan.ArtPixs.Activity.BaseUI;
import com.quabevan.ArtPixs.Activity.FullAd;
import com.quabevan.ArtPixs.Adapter.FilterAdapterHair;
import com.quabevan.ArtPixs.R;
import com.quabevan.ArtPixs.StickerView.StickerImageView;
import com.quabevan.ArtPixs.Utilities.RecyclerItemClickListener;

import java.nio.IntBuffer;

public class HairFilterFragmant extends Fragment {

    private ImageView IV_Main;
    private BaseUI baseUI;
    private RecyclerView recList;
    /**
     * The one sticker currently on the canvas, or null before the first tap; each tap replaces it.
     */
    private StickerImageView iv_sticker;
    /**
     * Frame holding IV_Main and the sticker; takeScreenshot captures exactly what this view draws.
     */
    FrameLayout canvas;
    Button btn_SetFilter,btn_SaveFilter;
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hair_filter_fragmant, container, false);
        canvas = rootView.findViewById(R.id.FL_canvas);
        IV_Main = rootView.findViewById(R.id.IV_Main);
        // Must run after IV_Main is found, since init writes the current bitmap into it; it also
        // fetches the BaseUI instance used by the set button.
        init();



        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recList = rootView.findViewById(R.id.rc_filter);
        recList.setHasFixedSize(true);
        recList.setLayoutManager(layoutManager);
        FilterAdapterHair filterAdapter = new FilterAdapterHair(getActivity());
        recList.setAdapter(filterAdapter);
        recList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removing the old sticker first keeps at most one sticker on the canvas, so a new
                // choice replaces the last one.
                if (iv_sticker != null) {
                    canvas.removeView(iv_sticker);
                }
                iv_sticker = new StickerImageView(getContext());
                // Position n shows drawable hair(n+1), for example position 4 shows hair5. A
                // position above 16 matches no case, so the new sticker is still added but with no
                // image.
                switch (position) {
                    case 0: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair1));
                        break;
                    }
                    case 1: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair2));
                        break;
                    }
                    case 2: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair3));
                        break;
                    }
                    case 3: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair4));
                        break;
                    }
                    case 4: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair5));
                        break;
                    }
                    case 5: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair6));
                        break;
                    }
                    case 6: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair7));
                        break;
                    }
                    case 7: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair8));
                        break;
                    }
                    case 8: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair9));
                        break;
                    }
                    case 9: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair10));
                        break;
                    }
                    case 10: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair11));
                        break;
                    }
                    case 11: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair12));
                        break;
                    }
                    case 12: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair13));
                        break;
                    }
                    case 13: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair14));
                        break;
                    }
                    case 14: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair15));
                        break;
                    }
                    case 15: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair16));
                        break;
                    }
                    case 16: {
                        iv_sticker.setImageDrawable(getResources().getDrawable(
                                R.drawable.hair17));
                        break;
                    }

                }

                // Added last, so the sticker draws above IV_Main inside the frame.
                canvas.addView(iv_sticker);

            }
        }));


        mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        btn_SetFilter = rootView.findViewById(R.id.btn_SetFilter);
        btn_SetFilter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Flattens the image and sticker into one bitmap, appends it after the cursor as
                // the new current state, and refreshes IV_Main so the flattened result becomes the
                // base for the next sticker.
                baseUI.tempBitmap = takeScreenshot();
                baseUI.saveEffect(baseUI.tempBitmap);
                init();
            }
        });

        btn_SaveFilter = rootView.findViewById(R.id.btn_SaveFilter);
        btn_SaveFilter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Saving goes through FullAd; this fragment writes no file itself.
                Intent mainIntent = new Intent(getContext(), FullAd.class);
                startActivity(mainIntent);
            }
        });



        return rootView;
    }

    @Override
    public void onPause() {
        // The ad view is paused before the fragment pauses and resumed only after it resumes,
        // matching the activity's order.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the ad view's resources when the fragment is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Lazily fetches the shared BaseUI instance and shows the bitmap at its cursor; BaseUI must
     * hold at least one bitmap or the list lookup fails.
     */
    private void init() {
        if (baseUI == null)
            baseUI = BaseUI.getInstance();
        Bitmap srcBmp = baseUI.getBitmapMain();
        IV_Main.setImageBitmap(srcBmp);
    }

    /**
     * Copies the canvas's drawing cache into a separate ARGB_8888 bitmap, so the result does not
     * depend on the cache bitmap that the view keeps and may rebuild. The sticker is told
     * hideOnSave first, before the cache is built.
     */
    public Bitmap takeScreenshot() {

        if (iv_sticker != null) {
            iv_sticker.hideOnSave();

        }

        canvas.buildDrawingCache();

        Bitmap tempBitmap = canvas.getDrawingCache();
        int mWidth = tempBitmap.getWidth();
        int mHeight = tempBitmap.getHeight();
        // One int per pixel; a 1080 by 1920 canvas needs 2,073,600 ints, about 8.3 MB.
        IntBuffer ib = IntBuffer.allocate(mWidth * mHeight);
        tempBitmap.copyPixelsToBuffer(ib);
        // copyPixelsToBuffer leaves the position at the end of the written data, and
        // copyPixelsFromBuffer reads from the current position, so without the rewind the read
        // would start past the pixels.
        ib.rewind();
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight,
                Bitmap.Config.ARGB_8888);
        mBitmap.copyPixelsFromBuffer(ib);


        return mBitmap;


    }

}
