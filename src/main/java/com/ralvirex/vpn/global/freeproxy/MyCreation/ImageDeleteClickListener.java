/*
 * Asks for confirmation before an image row is deleted. Each tap builds a fresh dialog from the
 * u_spinner layout and hands that same dialog to both the Ok and Cancel handlers, so whichever
 * runs can close it. Only the Ok path removes the file and its list entry.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.ralvirex.vpn.global.freeproxy.R;

class ImageDeleteClickListener implements View.OnClickListener {
    final MyCreationImageAdapter adapter;
    final int position;

    ImageDeleteClickListener(MyCreationImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(R.layout.u_spinner);
        Button dialogButton = dialog.findViewById(R.id.Cancel);
        Button dialogButton2 = dialog.findViewById(R.id.Ok);
        dialogButton2.setOnClickListener(new ImageDeleteConfirmListener(this, dialog));
        dialogButton.setOnClickListener(new ImageDeleteCancelListener(this, dialog));
        dialog.show();


    }
}
