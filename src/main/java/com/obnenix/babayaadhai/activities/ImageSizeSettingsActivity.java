/*
 * Lets the user pick the floating icon's size from seven radio buttons, 50 to 350 in steps of 50.
 * onCreate sets up the action bar, banner and views, draws the current rounded icon into the
 * preview, then checks the button matching the size stored in IconSharePrefs. A tap on any button
 * goes through radioClickListener, which turns the view id into a size with getIconSizeChoice,
 * stores it, redraws the preview and reapplies the icon's visibility. The stored size in
 * IconSharePrefs is the state this screen shares with the rest of the app.
 */
package com.obnenix.babayaadhai.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obnenix.babayaadhai.R;
import com.obnenix.babayaadhai.sharedPrefs.IconSharePrefs;
import com.obnenix.babayaadhai.utils.BitmapUtils;
import com.obnenix.babayaadhai.utils.DeviceDimenUtils;
import com.obnenix.babayaadhai.utils.YaadIconUtils;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class ImageSizeSettingsActivity extends AppCompatActivity {

    /**
     * Looked up but not read; each size is taken from the clicked button's own id rather than from
     * the group's checked state.
     */
    protected RadioGroup radioGroupIcons;

    /**
     * One button per size; each gets radioClickListener in initViews, and populateIconOnUI may
     * check one.
     */
    protected RadioButton iconSize50, iconSize100, iconSize150, iconSize200, iconSize250, iconSize300, iconSize350;

    ImageView imgViewIcon;

    // set once a saved size has been checked on the UI
    protected boolean savedSizeChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupActionBar();
        initBannerAds();
        // initViews must run before populateIconOnUI, which calls setChecked on these fields;
        // reversed, the fields would still be null.
        initViews();
        populateIconOnUI();
    }



    private void initViews() {
        this.imgViewIcon = findViewById(R.id.imgViewIcon);
        // The preview is drawn before any button is touched, so it shows the current icon as soon
        // as the screen opens.
        populateIconView();
        this.radioGroupIcons = findViewById(R.id.radioGroupIcons);

        this.iconSize50 = findViewById(R.id.iconSize50);
        this.iconSize100 = findViewById(R.id.iconSize100);
        this.iconSize150 = findViewById(R.id.iconSize150);
        this.iconSize200 = findViewById(R.id.iconSize200);
        this.iconSize250 = findViewById(R.id.iconSize250);
        this.iconSize300 = findViewById(R.id.iconSize300);
        this.iconSize350 = findViewById(R.id.iconSize350);

        this.iconSize50.setOnClickListener(this.radioClickListener);
        this.iconSize100.setOnClickListener(this.radioClickListener);
        this.iconSize150.setOnClickListener(this.radioClickListener);
        this.iconSize200.setOnClickListener(this.radioClickListener);
        this.iconSize250.setOnClickListener(this.radioClickListener);
        this.iconSize300.setOnClickListener(this.radioClickListener);
        this.iconSize350.setOnClickListener(this.radioClickListener);
    }

    /**
     * check the radio button matching the saved icon size
     */
    protected void populateIconOnUI() {
        int size = IconSharePrefs.getYaadIconSize(this);
        // Only the exact sizes 50 to 350 in steps of 50 check a button. Any other saved value
        // leaves every button unchecked and savedSizeChecked false.
        switch (size) {
            case 50:
                // setChecked does not fire an OnClickListener, so restoring the saved choice
                // writes nothing back to the preferences.
                iconSize50.setChecked(true);
                savedSizeChecked = true;
                break;
            case 100:
                iconSize100.setChecked(true);
                savedSizeChecked = true;
                break;
            case 150:
                iconSize150.setChecked(true);
                savedSizeChecked = true;
                break;
            case 200:
                iconSize200.setChecked(true);
                savedSizeChecked = true;
                break;
            case 250:
                iconSize250.setChecked(true);
                savedSizeChecked = true;
                break;
            case 300:
                iconSize300.setChecked(true);
                savedSizeChecked = true;
                break;
            case 350:
                iconSize350.setChecked(true);
                savedSizeChecked = true;
                break;
            default:
                break;
        }
    }

    /***
     * populate image data on view
     */
    private void populateIconView() {
        Bitmap bitmap = BitmapUtils.getRoundedYaadIcon(this);
        this.imgViewIcon.setImageBitmap(bitmap);
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The Up arrow reaches onOptionsItemSelected as android.R.id.home, where it finishes this
        // screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_image_selection));
        actionBar.setElevation(0);
    }

    /**
     * saves the chosen size and refreshes the icon
     */
    protected View.OnClickListener radioClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Example: tapping iconSize150 yields 150, which is then stored as the new size.
            int size = getIconSizeChoice(view.getId());
            // The size is stored first so the preview redraw and the visibility call both run
            // after the new value is saved.
            IconSharePrefs.saveYaadIconSize(ImageSizeSettingsActivity.this, size);
            populateIconView();
            YaadIconUtils.setYaadIconVisibility(ImageSizeSettingsActivity.this);
        }
    };

    /**
     * get the icon size choice selected by user
     */
    protected int getIconSizeChoice(int resId) {
        int size;
        switch (resId) {
            case R.id.iconSize50:
                size = 50;
                break;

            case R.id.iconSize100:
                size = 100;
                break;

            case R.id.iconSize150:
                size = 150;
                break;

            case R.id.iconSize200:
                size = 200;
                break;

            case R.id.iconSize250:
                size = 250;
                break;

            case R.id.iconSize300:
                size = 300;
                break;

            case R.id.iconSize350:
                size = 350;
                break;

            // Any id other than the seven buttons falls back to the device default size rather
            // than leaving size unset.
            default:
                size = DeviceDimenUtils.getDefaultIconSize(ImageSizeSettingsActivity.this);
        }
        return size;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen and returns to the one below it, which is MainActivity when
                // opened from its settings row.
                finish();
                return super.onOptionsItemSelected(item);
            default:
                return true;
        }
    }

    private void initBannerAds() {
        final Banner staBanner = findViewById(R.id.startAppBanner);
        // showBanner is called only once an ad is received; failed loads and banner clicks are
        // ignored.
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
