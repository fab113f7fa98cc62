/*
 * Lists the images of one category as tappable views in a LinearLayout; the category arrives as an
 * ImageTypeEnum extra in the starting intent. A tap saves that image's drawable id as the icon
 * image, then asks YaadIconUtils to show or hide the floating icon from the saved state, and
 * closes the screen.
 */
package com.obnenix.babayaadhai.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obnenix.babayaadhai.R;
import com.obnenix.babayaadhai.enums.ImageTypeEnum;
import com.obnenix.babayaadhai.sharedPrefs.IconSharePrefs;
import com.obnenix.babayaadhai.utils.IntentBundleKeys;
import com.obnenix.babayaadhai.utils.YaadIconUtils;

public class ImageSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_image_selection));
        actionBar.setElevation(0);

        // The starting intent must carry an ImageTypeEnum under this key, since the loop below
        // calls a method on it.
        ImageTypeEnum imageType = (ImageTypeEnum) getIntent().getSerializableExtra(IntentBundleKeys.IMAGE_SELECTION);
        LinearLayout lLayoutImages = findViewById(R.id.lLayoutImages);
        // image is final so each click listener captures its own drawable id; for MAMMA the second
        // view saves mamma_2.
        for (final int image : imageType.getImages()) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving comes first because the service that setYaadIconVisibility starts
                    // draws the icon from the saved preferences.
                    IconSharePrefs.saveYaadIconImage(ImageSelectionActivity.this, image);
                    YaadIconUtils.setYaadIconVisibility(ImageSelectionActivity.this);
                    finish();
                }
            });
            lLayoutImages.addView(imageView);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
