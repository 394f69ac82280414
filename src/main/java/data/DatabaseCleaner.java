/*
 * clean lists the thumbnail folder, gathers the image name of every bookmark from
 * BookmarkDatabase, and deletes each file whose name is not among them.
 */
package data;

import android.content.Context;

import com.ralvirex.vpn.global.freeproxy.Book.BookmarkDatabase;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import model.BookmarkItem;

/**
 * Housekeeping of the bookmark store's files: page thumbnails in files/.thumbs that no bookmark
 * names any more (the page was unliked or deleted) are removed.
 */
public class DatabaseCleaner {
    private final Context context;

    public DatabaseCleaner(Context context) {
        this.context = context;
    }

    public void clean() {
        File[] thumbs = new File(context.getFilesDir(), ".thumbs").listFiles();
        if (thumbs == null) {
            // A missing or unreadable folder makes listFiles return null, leaving nothing to
            // clean.
            return;
        }
        Set<String> used = new HashSet<>();
        for (BookmarkItem item : BookmarkDatabase.getInstance(context).getAllBookmarks()) {
            used.add(item.getImage());
        }
        for (File thumb : thumbs) {
            // The match is on the bare file name, so a bookmark's image must hold just the name,
            // e.g. "a1.png", for its file to be kept.
            if (!used.contains(thumb.getName())) {
                thumb.delete();
            }
        }
    }
}
