/*
 * Asks for confirmation before a video row is deleted. Each tap builds a fresh dialog from
 * u_spinner and gives that same dialog to two handlers. The Ok handler deletes the file and its
 * list entry, and the Cancel handler only closes the dialog.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.ralvirex.vpn.global.freeproxy.R;

class VideoDeleteClickListener implements View.OnClickListener {
    final MyCreationVideoAdapter adapter;
    final int position;

    VideoDeleteClickListener(MyCreationVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(R.layout.u_spinner);
        // Clearing the window background leaves only what the u_spinner layout draws visible,
        // unlike the image version, which keeps the default.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button dialogButton = dialog.findViewById(R.id.Cancel);
         Button dialogButton2 = dialog.findViewById(R.id.Ok);
          dialogButton2.setOnClickListener(new VideoDeleteConfirmListener(this, dialog));
        dialogButton.setOnClickListener(new VideoDeleteCancelListener(this, dialog));
       dialog.show();

    }
}
