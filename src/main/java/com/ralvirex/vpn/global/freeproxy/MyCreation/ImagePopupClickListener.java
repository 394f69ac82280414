/*
 * Opens the options menu for one image row. It keeps the adapter, view holder, row index and File
 * captured at bind time, so the PopupMenuItemListener it installs can read them later, when the
 * set-wallpaper or share item is chosen.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralvirex.vpn.global.freeproxy.R;

import java.io.File;

class ImagePopupClickListener implements View.OnClickListener {
    final MyCreationImageAdapter adapter;
    final MyCreationImageAdapter.ImageViewHolder holder;
    final int position;
    final File file;

    ImagePopupClickListener(MyCreationImageAdapter adapter, MyCreationImageAdapter.ImageViewHolder holder, int position, File file) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.file = file;
    }

    public void onClick(View v) {
        // Anchoring to the row's popup button makes the menu open at that button.
        PopupMenu popup = new PopupMenu(adapter.context, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
        popup.show();
    }
}
