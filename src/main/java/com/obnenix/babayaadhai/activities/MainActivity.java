/*
 * Home screen: it starts the ad SDK, styles the menu rows, and keeps a visibility switch and an
 * icon preview in step with IconSharePrefs. prePopulateData runs from onCreate and again from
 * onResume, so changes made in the icon type and size screens show up on return. Toggling the
 * switch saves the new state and reapplies the icon's visibility through YaadIconUtils. The three
 * rows open the icon type, help and size screens, and the floating menu button opens a dialog that
 * onPause dismisses.
 */
package com.obnenix.babayaadhai.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdView;
import com.obnenix.babayaadhai.R;
import com.obnenix.babayaadhai.sharedPrefs.IconSharePrefs;
import com.obnenix.babayaadhai.utils.BitmapUtils;
import com.obnenix.babayaadhai.utils.YaadIconUtils;
import com.obnenix.babayaadhai.views.FloatingActionMenu;
import com.obnenix.babayaadhai.views.FloatingActionMenuDialog;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    FloatingActionMenu floatingActionMenu;
    FloatingActionMenuDialog floatingActionMenuDialog;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        setupActionBar();
        // The SDK is initialised before initBannerAds attaches the banner listener; disableSplash
        // then turns off the SDK's splash ad.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        initBannerAds();
        initViews();
        prePopulateData();
    }


    private void initBannerAds() {
        final Banner staBanner = findViewById(R.id.startAppBanner);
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

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(getString(R.string.app_name));
        actionBar.setElevation(0);
    }

    private void initViews() {
        initFloatingMenu();
        // One typeface, loaded from the asset path named in a string resource, is shared by all
        // five labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.lato_regular_font));
        ((TextView) findViewById(R.id.txtView)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtRememberance)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtChangeIcon)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtSetting)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtHelp)).setTypeface(typeface);
        // The three rows route through this activity's onClick, which tells them apart by view id.
        findViewById(R.id.rLayoutHelp).setOnClickListener(this);
        findViewById(R.id.rLayoutChangeIcon).setOnClickListener(this);
        findViewById(R.id.rLayoutSettings).setOnClickListener(this);
    }

    /**
     * sync the visibility switch and icon preview with the saved preferences
     */
    private void prePopulateData() {
        SwitchCompat switchCompat = findViewById(R.id.switch_compat);
        // The listener is detached before setChecked so restoring the saved state does not fire
        // switchChangeListener, which would save the value again and reapply visibility; it is
        // reattached afterwards.
        switchCompat.setOnCheckedChangeListener(null);

        // When isFirstTimeLogin reports a first launch, visibility is stored as on,
        // saveFirstTimeLogin is called and the visibility is applied at once, so the icon starts
        // enabled.
        if (IconSharePrefs.isFirstTimeLogin(MainActivity.this)) {
            IconSharePrefs.saveYaadIconVisibilityState(MainActivity.this, true);
            IconSharePrefs.saveFirstTimeLogin(MainActivity.this);
            YaadIconUtils.setYaadIconVisibility(getApplicationContext());
        }
        boolean isIconChecked = IconSharePrefs.isYaadIconEnabled(MainActivity.this);
        switchCompat.setChecked(isIconChecked);
        switchCompat.setOnCheckedChangeListener(switchChangeListener);

        ImageView btnChangeIcon = findViewById(R.id.btnChangeIcon);
        // Rebuilt on every call, so a new image or size chosen on another screen shows here after
        // onResume.
        btnChangeIcon.setImageBitmap(BitmapUtils.getRoundedYaadIcon(this));
    }

    private void initFloatingMenu() {
        this.floatingActionMenu = findViewById(R.id.floatingActionMenu);
        this.floatingActionMenu.showMenuButton(true);
        this.floatingActionMenu.setClosedOnTouchOutside(true);
        // The menu button's click is replaced so it opens FloatingActionMenuDialog.
        this.floatingActionMenu.getMenuButton().setOnClickListener(floatingActionMenuOnClickListener);
    }

    CompoundButton.OnCheckedChangeListener switchChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            IconSharePrefs.saveYaadIconVisibilityState(MainActivity.this, isChecked);
            // The state is saved before this call, so visibility is applied with the new value
            // already stored.
            YaadIconUtils.setYaadIconVisibility(getApplicationContext());
        }
    };

    View.OnClickListener floatingActionMenuOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new dialog is built on every tap and kept in the field so onPause can dismiss the
            // latest one.
            floatingActionMenuDialog = new FloatingActionMenuDialog(MainActivity.this);
            floatingActionMenuDialog.setDialogPadding(0, 0, 0, 0);
            floatingActionMenuDialog.setOwnerActivity(MainActivity.this);
            floatingActionMenuDialog.setCancelable(true);
            floatingActionMenuDialog.setCanceledOnTouchOutside(true);
            floatingActionMenuDialog.show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        prePopulateData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rLayoutChangeIcon:
                // intent is declared in this case and reused by the later ones, since all cases
                // share the switch's scope.
                Intent intent = new Intent(this, ImageTypeSelectionActivity.class);
                startActivity(intent);
                break;

            case R.id.rLayoutHelp:
                intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;

            case R.id.rLayoutSettings:
                intent = new Intent(this, ImageSizeSettingsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until the menu button is first tapped; dismissing here keeps an open dialog from
        // staying up after the activity leaves the foreground.
        if (this.floatingActionMenuDialog != null && this.floatingActionMenuDialog.isShowing()) {
            this.floatingActionMenuDialog.dismiss();
        }
    }
}
