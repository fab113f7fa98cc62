/*
 * Finds the launcher activity through the package manager instead of naming it and builds it
 * through Robolectric's full setup. It then prints the action bar title and walks the content view
 * tree depth first, printing each visible text.
 */
package com.obnenix.babayaadhai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity in Robolectric and prints its title and the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the launcher class is not an Activity, so the
        // run fails before any view is read.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // shown before they are printed.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(main, launcher).setup().get();
        System.out.println(activity.getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private void print(View view) {
        // isShown is true only when the view and all its ancestors are visible, so hidden texts
        // are skipped. A TextView is not a ViewGroup, so a hidden one ends the walk on that
        // branch.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
