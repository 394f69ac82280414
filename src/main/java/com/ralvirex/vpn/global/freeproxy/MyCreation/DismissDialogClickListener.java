/*
 * Closes the wallpaper confirmation dialog when PopupMenuItemListener's "no" button is tapped, so
 * the chosen picture is never applied.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final PopupMenuItemListener menuListener;
    final Dialog dialog;

    DismissDialogClickListener(PopupMenuItemListener menuListener, Dialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
