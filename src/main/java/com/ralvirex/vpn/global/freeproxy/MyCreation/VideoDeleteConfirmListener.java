package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.view.View;

import java.io.File;

/**
 * OK button of the video delete confirmation. It removes the file from disk and its row from the
 * list.
 */
class VideoDeleteConfirmListener implements View.OnClickListener {
    final VideoDeleteClickListener deleteClickListener;
    final Dialog dialog;

    VideoDeleteConfirmListener(VideoDeleteClickListener deleteClickListener, Dialog dialog) {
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
        // position is an int, so this is remove by index, not remove by element.
        deleteClickListener.adapter.paths.remove(deleteClickListener.position);
        // Show the empty-state view once the last item is gone
        if (deleteClickListener.adapter.paths.size() == 0) {
            U_MyCreationVideoActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            U_MyCreationVideoActivity.emptyView.setVisibility(View.GONE);
        }
        // A full refresh rebinds every row, so the positions captured by the listeners match the
        // shortened list.
        deleteClickListener.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
