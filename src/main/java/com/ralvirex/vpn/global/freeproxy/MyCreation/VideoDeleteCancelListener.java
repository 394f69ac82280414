/*
 * Backs out of the video delete confirmation built by VideoDeleteClickListener: the dialog closes,
 * and neither the file nor the adapter's path list is touched.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.view.View;

class VideoDeleteCancelListener implements View.OnClickListener {
    final VideoDeleteClickListener deleteClickListener;
    final Dialog dialog;

    VideoDeleteCancelListener(VideoDeleteClickListener deleteClickListener, Dialog dialog) {
        this.deleteClickListener = deleteClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
