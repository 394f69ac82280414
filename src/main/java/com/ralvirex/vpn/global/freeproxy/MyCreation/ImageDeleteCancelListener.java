/*
 * Backs out of the image delete confirmation built by ImageDeleteClickListener: the dialog closes,
 * and neither the file nor the adapter's path list is touched.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.view.View;

class ImageDeleteCancelListener implements View.OnClickListener {
    final ImageDeleteClickListener deleteClickListener;
    final Dialog dialog;

    ImageDeleteCancelListener(ImageDeleteClickListener deleteClickListener, Dialog dialog) {
        this.deleteClickListener = deleteClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
