/*
 * Applies the chosen image as the system wallpaper once the user confirms in
 * PopupMenuItemListener's dialog. It decodes the file at the row's list position as ARGB_8888,
 * hands the bitmap to WallpaperManager, then shows a toast and closes the dialog. On an
 * IOException the stack trace is printed and the dialog stays open.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class SetWallpaperClickListener implements View.OnClickListener {
    final PopupMenuItemListener menuListener;
    final Dialog dialog;

    SetWallpaperClickListener(PopupMenuItemListener menuListener, Dialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(menuListener.popupListener.adapter.context);
        Bitmap selectedWallpaper = null;
        int displayHeight = menuListener.popupListener.adapter.context.getResources().getDisplayMetrics().heightPixels;
        int displayWidth = menuListener.popupListener.adapter.context.getResources().getDisplayMetrics().widthPixels;


        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            selectedWallpaper = BitmapFactory.decodeFile(menuListener.popupListener.adapter.paths.get(menuListener.popupListener.position), options);

            wallpaperManager.setBitmap(selectedWallpaper);
            // Asks for half the screen size in each direction, for example 540 by 1200 on a 1080
            // by 2400 display; integer division drops any odd pixel.
            wallpaperManager.suggestDesiredDimensions(displayWidth / 2, displayHeight / 2);
            Toast.makeText(menuListener.popupListener.adapter.context, "Wallpaper Set", Toast.LENGTH_LONG).show();
            dialog.dismiss();


        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
