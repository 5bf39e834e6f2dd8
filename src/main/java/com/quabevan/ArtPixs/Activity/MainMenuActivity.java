/*
 * Swaps the hair or goggle sticker screen into FL_container when its button is clicked.
 */
package com.quabevan.ArtPixs.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quabevan.ArtPixs.Fragment.HairFilterFragmant;
import com.quabevan.ArtPixs.Fragment.ShadesFilterFragment;
import com.quabevan.ArtPixs.R;

/**
 * Hosts the hair and goggle sticker screens in FL_container.
 */
public class MainMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    public void onClicked(View v) {
        Fragment fragment;

        switch (v.getId()) {

            case R.id.btn_Hair:
                fragment = new HairFilterFragmant();
                break;

            case R.id.btn_Shades:
                fragment = new ShadesFilterFragment();
                break;

            // Any other view leaves the container as it is.
            default:
                return;
        }
        // replace drops the screen already in FL_container, so only one sticker screen shows at a
        // time. commit runs later on the main looper, which is why MainMenuActivityTest idles it
        // before looking up the fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.FL_container, fragment)
                .commit();
    }
}
