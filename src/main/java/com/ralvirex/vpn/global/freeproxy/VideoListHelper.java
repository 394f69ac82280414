/*
 * collectVideos queries the external video collection for id, name and size, and turns each row
 * into a VideoItem whose URI is built from the id.
 */
package com.ralvirex.vpn.global.freeproxy;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's videos from MediaStore.
 */
public class VideoListHelper {

    /**
     * Appends every video MediaStore lists to the given list, in place and at once; a missing
     * provider adds nothing.
     */
    public void collectVideos(Context context, ArrayList<VideoItem> videos) {
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE};
        // No selection and no sort order are given, so every video comes back in whatever order
        // the provider returns.
        Cursor cursor = context.getContentResolver().query(collection, projection, null, null, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column indices follow the projection: 0 is _ID, 1 is DISPLAY_NAME and 2 is SIZE.
            long id = cursor.getLong(0);
            // Appending the id to the collection gives the item's content URI, e.g. id 17 yields
            // .../video/media/17.
            videos.add(new VideoItem(cursor.getString(1), String.valueOf(cursor.getLong(2)),
                    ContentUris.withAppendedId(collection, id).toString()));
        }
        cursor.close();
    }
}
