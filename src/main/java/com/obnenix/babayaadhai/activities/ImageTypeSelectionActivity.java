/*
 * Shows seven buttons, one per image category, and opens ImageSelectionActivity for the chosen
 * one. Every button shares this activity's onClick, which maps the view id to an ImageTypeEnum
 * value and passes it in the intent under IntentBundleKeys.IMAGE_SELECTION. The rest sets up the
 * action bar with an Up arrow and a banner that appears once an ad is received.
 */
package com.obnenix.babayaadhai.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.obnenix.babayaadhai.R;
import com.obnenix.babayaadhai.enums.ImageTypeEnum;
import com.obnenix.babayaadhai.utils.IntentBundleKeys;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class ImageTypeSelectionActivity extends AppCompatActivity implements View.OnClickListener {


    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_type_selection);
        setupActionBar();
        initBannerAds();
        initViews();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_image_type_selection));
        actionBar.setElevation(0);
    }

    private void initViews() {
        Button btnSivBaba = findViewById(R.id.btnSivBaba);
        Button btnBramhaBaba = findViewById(R.id.btnBramhaBaba);
        Button btnMamma = findViewById(R.id.btnMamma);
        Button btnPraDadi = findViewById(R.id.btnPraDadi);
        Button btnGuljarDadi = findViewById(R.id.btnGuljarDadi);
        Button btnJanDadi = findViewById(R.id.btnJanDadi);
        Button btnMisc = findViewById(R.id.btnMisc);

        // All seven buttons share one listener, so onClick tells them apart by view id; adding a
        // button needs both a listener here and a case there.
        btnSivBaba.setOnClickListener(this);
        btnBramhaBaba.setOnClickListener(this);
        btnMamma.setOnClickListener(this);
        btnPraDadi.setOnClickListener(this);
        btnJanDadi.setOnClickListener(this);
        btnGuljarDadi.setOnClickListener(this);
        btnMisc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built once before the switch, so each case only adds its category extra.
        Intent intent = new Intent(ImageTypeSelectionActivity.this, ImageSelectionActivity.class);
        switch (v.getId()) {
            case R.id.btnSivBaba:
                // An enum goes in through the Serializable overload of putExtra, so the receiving
                // screen must read it back with getSerializableExtra and cast it.
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.SHIVBABA);
                break;

            case R.id.btnBramhaBaba:
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.BRAMHABABA);
                break;

            case R.id.btnMamma:
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.MAMMA);
                break;

            case R.id.btnPraDadi:
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.PRAKASHMANIDADI);
                break;

            case R.id.btnGuljarDadi:
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.GULJARDADI);
                break;

            case R.id.btnJanDadi:
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.JANKIDADI);
                break;

            case R.id.btnMisc:
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.MISCELLANEOUS);
                break;

            default:
                // An id matching none of the buttons still opens the selection screen, falling
                // back to SHIVBABA.
                intent.putExtra(IntentBundleKeys.IMAGE_SELECTION, ImageTypeEnum.SHIVBABA);
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow set in setupActionBar arrives here and closes this screen.
                finish();
                return super.onOptionsItemSelected(item);

            default:
                return true;
        }
    }

    private void initBannerAds() {
        final Banner staBanner = findViewById(R.id.startAppBanner);
        // showBanner is called only once an ad is received; failed loads and clicks are ignored.
        staBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                staBanner.showBanner();

            }

            @Override
            public void onFailedToReceiveAd(View banner) {
            }

            @Override
            public void onClick(View banner) {
            }
        });
    }
}
