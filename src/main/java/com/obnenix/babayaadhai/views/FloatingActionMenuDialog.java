/*
 * Builds a dialog with no title from its own layout and sends taps on its three rows to one
 * handler. The handler closes the dialog first and then forwards the tapped view to the owner
 * activity. The owner activity must therefore be set and must implement View.OnClickListener, and
 * it can tell the rows apart by the same ids its main screen uses.
 */
package com.obnenix.babayaadhai.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.obnenix.babayaadhai.R;

/**
 * The menu's items, under the main screen's row ids; a tap goes to the owner activity.
 */
public class FloatingActionMenuDialog extends Dialog implements View.OnClickListener {

    public FloatingActionMenuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_floating_menu);
        findViewById(R.id.rLayoutChangeIcon).setOnClickListener(this);
        findViewById(R.id.rLayoutSettings).setOnClickListener(this);
        findViewById(R.id.rLayoutHelp).setOnClickListener(this);
    }

    public void setDialogPadding(int left, int top, int right, int bottom) {
        // The padding goes on the window's decor view, so it insets the whole content layout.
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before forwarding means any screen the activity opens appears with the dialog
        // already gone.
        dismiss();
        ((View.OnClickListener) getOwnerActivity()).onClick(v);
    }
}
