/*
 * Lets the user pick any image through ACTION_GET_CONTENT and decodes it into a Bitmap. It then
 * resets the shared BaseUI history and makes the picture its first entry before opening
 * MainMenuActivity. If decoding fails, it shows a toast and opens nothing.
 */
package com.quabevan.ArtPixs.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.quabevan.ArtPixs.R;

import java.io.FileNotFoundException;

/**
 * The launcher: picks a photo and starts a new edit history with it.
 */
public class Index extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches, so a result from any other request is ignored.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
    }

    public void onClicked(View v) {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, before data, which may then be null, is read.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK)
            return;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            // Left null, so setBitmap refuses it below.
        }
        BaseUI baseUI = BaseUI.getInstance();
        // The history is reset before the photo becomes its first entry. setBitmap answers -1 for
        // null, which covers both a missing file and content that BitmapFactory cannot decode.
        BaseUI.initialize();
        if (baseUI.setBitmap(bitmap) == -1) {
            Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, MainMenuActivity.class));
    }
}
