/*
 * Robolectric tests of the start page of U_MainActivity: the site tiles in listView1, the history
 * in listView, and the bookmark menu item and star. Each test seeds TileDatabase, HistoryDatabase
 * or BookmarkDatabase on the test application, builds the activity with the statically imported
 * Browser helpers, drives rows with clicks, and then checks both the visible rows and the store.
 * The test and the activity open the stores on the same application, so seeded data reaches the
 * lists and clicks reach the stores. After every test the teardown calls endSnackbars and then
 * forgetBookmarkStore.
 */
package com.ralvirex.vpn.global.freeproxy.ui;

import static com.ralvirex.vpn.global.freeproxy.ui.Browser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.Book.BookmarkDatabase;
import com.ralvirex.vpn.global.freeproxy.Book.U_BookmarkActivity;
import com.ralvirex.vpn.global.freeproxy.Category.U_AllCategoryActivity;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.WhatsApp.U_WhatsAppPicActivity;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import data.HistoryDatabase;
import data.TileDatabase;
import data.TileItem;
import model.BookmarkItem;

@RunWith(RobolectricTestRunner.class)
public class BrowserStartPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void leaveNoBookmarkStore() {
        endSnackbars();
        forgetBookmarkStore();
    }

    /**
     * Casts the view found by id to TextView, so an id that names no TextView in the row fails the
     * test with an exception instead of returning text.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Title of the row at a position in the tile list listView1; history below does the same for
     * listView with history_title.
     */
    private static String tile(U_MainActivity activity, int position) {
        return text(row(activity, R.id.listView1, position), R.id.tile_title);
    }

    private static String history(U_MainActivity activity, int position) {
        return text(row(activity, R.id.listView, position), R.id.history_title);
    }

    @Test
    public void defaultsOrStoredSitesShowThenAdd() {
        U_MainActivity activity = start();
        assertEquals(7, count(activity, R.id.listView1));
        assertEquals("Facebook", tile(activity, 0));
        assertEquals("WhatsApp", tile(activity, 5));
        assertEquals("Add", tile(activity, 6));

        new TileDatabase(app).addTile(new TileItem("BBC News", "https://www.bbc.com/news", "drawable/bbcnews"));
        // A new activity is built so the list is filled again from the store.
        activity = start();
        assertEquals(2, count(activity, R.id.listView1));
        assertEquals("BBC News", tile(activity, 0));
        assertEquals("Add", tile(activity, 1));
    }

    @Test
    public void tileTapOpensTheSiteAndRecordsItInHistory() {
        U_MainActivity activity = start();
        row(activity, R.id.listView1, 1).performClick();
        assertEquals("https://instagram.com/", lastUrl(activity));
        List<BookmarkItem> stored = new HistoryDatabase(app).getHistory();
        assertEquals(1, stored.size());
        assertEquals("Instagram", stored.get(0).getTitle());
        assertEquals("https://instagram.com/", stored.get(0).getWebsite());
    }

    @Test
    public void whatsAppTileListsTheStatusPicturesAndAddOpensAllSites() throws Exception {
        // Seeds one status picture in WhatsApp/Media/.Statuses under external storage: a 4x4 PNG
        // written into a file named s1.jpg, followed by 2000 zero bytes.
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "s1.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[2000]);
        }
        U_MainActivity activity = start();
        row(activity, R.id.listView1, 5).performClick();
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds U_WhatsAppPicActivity from it to count the one picture in
        // rv_mycreation.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(U_WhatsAppPicActivity.class.getName(), next.getComponent().getClassName());
        Activity pictures = Robolectric.buildActivity(U_WhatsAppPicActivity.class, next).setup().get();
        assertEquals(1, ((RecyclerView) pictures.findViewById(R.id.rv_mycreation)).getAdapter().getItemCount());

        // Row 6 is the Add row, which starts U_AllCategoryActivity.
        row(activity, R.id.listView1, 6).performClick();
        assertEquals(U_AllCategoryActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void longPressEditModeDeletesTheSiteFromTheStore() {
        TileDatabase tiles = new TileDatabase(app);
        tiles.addTile(new TileItem("BBC News", "https://www.bbc.com/news", "drawable/bbcnews"));
        tiles.addTile(new TileItem("Vimeo", "https://vimeo.com/", "drawable/viemo"));
        U_MainActivity activity = start();
        // The long press enters edit mode: the count stays 2 with two stored tiles, so the Add row
        // is gone while editing, and row 0 shows its tile_delete button.
        row(activity, R.id.listView1, 0).performLongClick();
        assertEquals(2, count(activity, R.id.listView1));
        View delete = row(activity, R.id.listView1, 0).findViewById(R.id.tile_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting row 0 removes BBC News from the store and from the list at once, leaving Vimeo
        // first.
        delete.performClick();
        assertEquals(1, tiles.getTiles().size());
        assertEquals("Vimeo", tiles.getTiles().get(0).getTitle());
        assertEquals("Vimeo", tile(activity, 0));

        // Back here only leaves edit mode: the Add row returns after Vimeo and the delete button
        // is GONE again.
        activity.onBackPressed();
        assertEquals(2, count(activity, R.id.listView1));
        assertEquals("Add", tile(activity, 1));
        assertEquals(View.GONE, row(activity, R.id.listView1, 0).findViewById(R.id.tile_delete).getVisibility());
    }

    @Test
    public void historyNewestFirstTapDeleteAndDeleteAll() {
        HistoryDatabase store = new HistoryDatabase(app);
        store.addEntry(new BookmarkItem("A", "https://a.test/", ""));
        store.addEntry(new BookmarkItem("B", "https://b.test/", ""));
        store.addEntry(new BookmarkItem("C", "https://c.test/", ""));
        U_MainActivity activity = start();
        assertEquals(3, count(activity, R.id.listView));
        assertEquals("C", history(activity, 0));
        assertEquals("A", history(activity, 2));

        // Tapping a history row loads its address; unlike a tile tap, it leaves the store at three
        // entries, as the size of 2 after the single delete below shows.
        row(activity, R.id.listView, 1).performClick();
        assertEquals("https://b.test/", lastUrl(activity));

        // The row's history_delete button removes that entry, C, from both store and list, so B
        // moves to row 0.
        row(activity, R.id.listView, 0).findViewById(R.id.history_delete).performClick();
        assertEquals(2, store.getHistory().size());
        assertEquals(2, count(activity, R.id.listView));
        assertEquals("B", history(activity, 0));

        // Clear all asks first, and only the dialog's positive button deletes; idle(0) runs before
        // the checks of the empty list, the empty store, the NoHistory view and the toast.
        activity.findViewById(R.id.clearAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, count(activity, R.id.listView));
        assertEquals(0, store.getHistory().size());
        assertTrue(shown(activity, R.id.NoHistory));
        assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkItemAddsStarRemovesAndAPickedBookmarkLoads() {
        U_MainActivity activity = start();
        BookmarkDatabase bookmarks = BookmarkDatabase.getInstance(app);
        search(activity, "a.test");
        menu(activity, R.id.bookmark);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertTrue(bookmarks.isBookmarked("http://a.test"));
        // b.test is put in the store directly, so bookmarking that page finds it and answers
        // Already Added without a second row: 2 bookmarks in all.
        bookmarks.insertBookmark(new BookmarkItem("Old title", "http://b.test", ""));
        search(activity, "b.test");
        menu(activity, R.id.bookmark);
        assertEquals("Already Added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, bookmarks.getAllBookmarks().size());

        // The activity's bookmarkCheck star toggles the current page, b.test: the first click
        // removes it and the second adds it back.
        activity.bookmarkCheck.performClick();
        assertEquals(false, bookmarks.isBookmarked("http://b.test"));
        activity.bookmarkCheck.performClick();
        assertTrue(bookmarks.isBookmarked("http://b.test"));

        // settings_menu_item opens the bookmark list for a result, with request code 121.
        menu(activity, R.id.settings_menu_item);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(121, request.requestCode);
        // The list activity is built from the recorded intent; picking row 1 sets its result
        // intent, which the test hands to the main activity as if the list had finished.
        Activity list = Robolectric.buildActivity(U_BookmarkActivity.class, request.intent).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        assertEquals(2, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(1);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle(600);
        assertEquals("http://a.test", lastUrl(activity));
        assertTrue(shown(activity, R.id.main_search_lin));
    }
}
