package com.quabevan.ArtPixs.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The step where a full-screen ad would show before the save screen. Ad services are not part of
 * this build, so it goes straight on to SaveFile.
 */
public class FullAd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SaveFile.class));
        finish();
    }
}
