/*
 * Handles the items of an image row's popup menu, reaching the adapter, row index and File through
 * the ImagePopupClickListener that created it. The set item opens a confirmation dialog only for
 * image paths; its yes button goes to SetWallpaperClickListener and its no button to
 * DismissDialogClickListener, while other files get a toast. The share item sends the file through
 * the system chooser as an image.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.ralvirex.vpn.global.freeproxy.R;

import java.io.File;

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final ImagePopupClickListener popupListener;

    PopupMenuItemListener(ImagePopupClickListener popupListener) {
        this.popupListener = popupListener;
    }

    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; any other item id returns false so the menu
        // can pass it on.
        switch (item.getItemId()) {
            case R.id.ic_set:
                // Case-sensitive substring test on the bind-time path: "photo.png" passes, while
                // "photo.PNG" gets the toast.
                if (popupListener.file.toString().contains(".jpg") || popupListener.file.toString().contains(".png") || popupListener.file.toString().contains(".jpeg")) {
                    final Dialog dialog = new Dialog(popupListener.adapter.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so a back press or an outside touch leaves it open; only its
                    // buttons close it, and yes closes it only after the wallpaper is set.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.u_dialog);
                    // Clearing the window background leaves only what u_dialog itself draws
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button dialogButton = dialog.findViewById(R.id.no);
                    Button dialogButton2 = dialog.findViewById(R.id.yes);
                    TextView textView = dialog.findViewById(R.id.ed);
                    // Selecting the TextView lets marquee ellipsizing scroll long text.
                    textView.setSelected(true);
                    dialogButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
                    dialogButton2.setOnClickListener(new SetWallpaperClickListener(this, dialog));
                    dialog.show();
                } else
                    Toast.makeText(popupListener.adapter.context, "Please select Image", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ic_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, popupListener.adapter.context.getResources().getString(R.string.nin) + " Create By : https://play.google.com/store/apps/details?id=" + popupListener.adapter.context.getPackageName());
                // The file is attached by its current path, read from the list at click time, as a
                // content URI from the app's FileProvider that the target may read through the grant.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(popupListener.adapter.context, popupListener.adapter.context.getPackageName() + ".provider", new File(popupListener.adapter.paths.get(popupListener.position))));
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                popupListener.adapter.context.startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
                break;
            default:
                return false;
        }
        return true;
    }
}
