/*
 * Looks up its button child by id on each call instead of caching it. It works only after a layout
 * holding menuButton has been inflated into it.
 */
package com.obnenix.babayaadhai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.obnenix.babayaadhai.R;

/**
 * Holds the round menu button, menuButton, hidden until showMenuButton.
 */
public class FloatingActionMenu extends FrameLayout {

    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getMenuButton() {
        // Returns null if no descendant has this id, and showMenuButton would then throw.
        return findViewById(R.id.menuButton);
    }

    public void showMenuButton(boolean animate) {
        View menuButton = getMenuButton();
        // When animate is false, the button simply becomes visible with no fade.
        if (animate) {
            menuButton.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }
        menuButton.setVisibility(VISIBLE);
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        this.closedOnTouchOutside = closedOnTouchOutside;
    }
}
