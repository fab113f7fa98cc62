/*
 * Shows the help layout under an action bar titled for help, whose up arrow closes the screen.
 */
package com.obnenix.babayaadhai.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obnenix.babayaadhai.R;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_help));
        actionBar.setElevation(0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the screen that started this one; returning true tells the
        // framework the up press was handled.
        finish();
        return true;
    }
}
