package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.view.View;

import java.io.File;

/**
 * OK button of the delete confirmation. It removes the file from disk and its row from the list.
 */
class ImageDeleteConfirmListener implements View.OnClickListener {
    final ImageDeleteClickListener deleteClickListener;
    final Dialog dialog;

    ImageDeleteConfirmListener(ImageDeleteClickListener deleteClickListener, Dialog dialog) {
        this.deleteClickListener = deleteClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        File file = new File(deleteClickListener.adapter.paths.get(deleteClickListener.position));
        // A missing file is skipped, but its entry is still removed from the list. A file that
        // could not be deleted keeps its row.
        if (file.exists() && !file.delete()) {
            dialog.dismiss();
            return;
        }
        // position is an int, so this calls remove by index rather than remove by element.
        deleteClickListener.adapter.paths.remove(deleteClickListener.position);
        // Show the empty-state view once the last item is gone
        if (deleteClickListener.adapter.paths.size() == 0) {
            U_MyCreationPicActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            U_MyCreationPicActivity.emptyView.setVisibility(View.GONE);
        }
        // A full refresh rebinds every row, so the positions captured by the listeners match the
        // shortened list.
        deleteClickListener.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
