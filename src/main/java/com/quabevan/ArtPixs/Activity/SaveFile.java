/*
 * Shows the current bitmap from the shared BaseUI history, loads a banner ad, and handles three
 * buttons: two leave for other screens and one writes the image to external storage as a PNG.
 * saveDataInSdCard builds a time-based file name in an ArtPixs folder, opens Index after success,
 * and on failure shows a toast and deletes the file. The ad view's pause, resume and destroy
 * follow the activity's lifecycle.
 */
package com.quabevan.ArtPixs.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quabevan.ArtPixs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class SaveFile extends AppCompatActivity {


    BaseUI baseUI;
    ImageView IV_Main;
    private ProgressDialog progress;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_file);

        IV_Main = findViewById(R.id.IV_Main);


        // getBitmapMain indexes the shared list at the cursor, so BaseUI must already hold at
        // least one bitmap when this screen opens.
        baseUI = BaseUI.getInstance();
        baseUI.srcBitmap = baseUI.getBitmapMain();


        progress = new ProgressDialog(this);
        progress.setMessage("Saving Image..");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);

        IV_Main.setImageBitmap(baseUI.srcBitmap);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


    }

    @Override
    public void onPause() {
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
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    public void onClicked(View v) {
        Intent mainIntent;

        switch (v.getId()) {

            case R.id.btn_Back:
                mainIntent = new Intent(this, MainMenuActivity.class);
                startActivity(mainIntent);
                finish();
                break;

            case R.id.btn_Cancel:
                mainIntent = new Intent(this, Index.class);
                startActivity(mainIntent);
                finish();
                break;

            case R.id.btn_Save:
                // Saves whatever bitmap sits at the cursor at click time, not the srcBitmap kept
                // from onCreate; the current epoch milliseconds form the name, so a time of 42
                // would give ArtPixs42.png.
                saveDataInSdCard(baseUI.getBitmapMain(), new Date().getTime());
                break;
        }
    }

    private void saveDataInSdCard(Bitmap bitmap, long time)
    {

        OutputStream fOut = null;
        File imageFile = null;
        try {
            // The folder sits directly under the external storage root; mkdirs does nothing when
            // it already exists, and if it cannot be made, opening the stream below throws and the
            // catch reports the failure.
            File root = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "ArtPixs" + File.separator);
            root.mkdirs();

            imageFile = new File(root, "ArtPixs"+time+".png");
            Uri.fromFile(imageFile);
             fOut = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument 100 has no effect. False means the write failed.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                throw new IOException("Could not write " + imageFile);
            }
            fOut.flush();


            // show toast after saving image
            Toast.makeText(SaveFile.this, "ArtWork Saved", Toast.LENGTH_SHORT).show();

            // finish only schedules the close, so the close, scan and hide steps after the try
            // still run on this path.
            Intent mainIntent = new Intent(SaveFile.this, Index.class);
            startActivity(mainIntent);
            finish();

        } catch (Exception e) {
            // show toast on save failed
            Toast.makeText(SaveFile.this, "Failed to save, try again", Toast.LENGTH_SHORT).show();
            // An empty or partial file is not left behind.
            if (fOut != null) {
                imageFile.delete();
            }
        }

        // Runs after both success and failure. If the stream was never opened, fOut is null and
        // the resulting exception is swallowed here along with any close error.
        try {
            fOut.close();
        } catch (Exception e) {
        }
        // Asks the media scanner to index the file so gallery apps can list it; this runs after a
        // failed save too.
        MediaScannerConnection.scanFile(this, new String[] { imageFile.toString() }, null, null);
        progress.hide();
    }

}
