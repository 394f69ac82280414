/*
 * Drives the bookmark list screen under Robolectric. With nothing stored, the empty view is shown.
 * With three stored bookmarks the list is newest first, deleting a row removes every bookmark with
 * that row's address, and tapping a row finishes the screen with that address as its result.
 */
package com.ralvirex.vpn.global.freeproxy.Book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvirex.vpn.global.freeproxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.BookmarkItem;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * populateItems makes the ListView create its row views, so getChildAt can reach a row's
     * title.
     */
    private static String title(ListView list, int position) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void emptyListShowsEmptyView() {
        Activity activity = Robolectric.buildActivity(U_BookmarkActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noBookmarkFound).getVisibility());
    }

    @Test
    public void newestFirstDeleteByWebsiteAndTapReturnsWebsite() {
        BookmarkDatabase database = new BookmarkDatabase(RuntimeEnvironment.getApplication());
        database.insertBookmark(new BookmarkItem("Old", "https://a.test/", "drawable/facebook"));
        database.insertBookmark(new BookmarkItem("Middle", "https://b.test/", "x.png"));
        // "New" shares its address with "Old", so deleting "New" removes both, and of the three
        // only "Middle" is left.
        database.insertBookmark(new BookmarkItem("New", "https://a.test/", ""));
        Activity activity = Robolectric.buildActivity(U_BookmarkActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(View.GONE, activity.findViewById(R.id.noBookmarkFound).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("New", title(list, 0));
        assertEquals("Old", title(list, 2));

        list.getChildAt(0).findViewById(R.id.singledelete).performClick();
        // The list is fetched again so the count reflects it after the delete.
        list = activity.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Middle", title(list, 0));

        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result comes back as RESULT_OK, with the address under the extra key "some_key".
        assertEquals("https://b.test/", shadowOf(activity).getResultIntent().getStringExtra("some_key"));
        assertEquals(true, activity.isFinishing());
    }
}
