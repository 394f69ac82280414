/*
 * Drives the picture and video screens that list files in a folder on external storage, named by
 * R.string.nin. Each test writes files into that folder, builds a screen and works its
 * RecyclerView rows. It covers preview, delete with confirmation, share and play intents through
 * the app's FileProvider, and setting a wallpaper through the Wallpaper shadow. Before each test
 * the folder is created, and FileProvider's cache is emptied before and after.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File dir;

    // Robolectric's own wallpaper shadow does not load on SDK 35 (it names an SDK 36 class).
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Holds the bitmap last passed to setBitmap, so the wallpaper test can check that one was
         * set.
         */
        static Bitmap set;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            set = bitmap;
        }

        /**
         * A no-op, so the screen can call it without the real WallpaperManager.
         */
        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    @Before
    public void folder() {
        // The folder the screens list: external storage joined with the R.string.nin text.
        dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.nin));
        dir.mkdirs();
    }

    // FileProvider keeps the folders it read in a static cache, which outlives each test's own
    // folders in the shared sandbox, so every test here starts and ends with it empty.
    @Before
    @After
    public void forgetFileProviderFolders() throws ReflectiveOperationException {
        // Reaches the private sCache field by reflection; this throws NoSuchFieldException if
        // FileProvider has no field of that name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // A small PNG padded to the given size.
    private File file(String name, int size) throws IOException {
        // Writes a 4×4 PNG followed by size zero bytes, so size 0 gives just the small PNG, which
        // the screens leave out.
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[size]);
        }
        return f;
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_mycreation);
        // An exact 800×4000 box lets the list bind rows for every position used here, so
        // findViewHolderForAdapterPosition finds a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.text_name)).getText().toString();
    }

    static int count(Activity activity) {
        // Counts the adapter's items, not the laid-out rows.
        return ((RecyclerView) activity.findViewById(R.id.rv_mycreation)).getAdapter().getItemCount();
    }

    private Intent sharedIntent(Activity activity) {
        // The screen wraps the real intent in a chooser, and the wrapped intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // The intent hands the file to another app as a readable content URI of the app's FileProvider.
    private static void grantsFile(Intent intent, Uri uri, File file) {
        // The URI must name the app's own authority, the package name plus ".provider", and end
        // with the file's name.
        assertEquals("content", uri.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
        assertEquals(file.getName(), uri.getLastPathSegment());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // Taps the item of the row's popup menu that shows this text.
    private void menu(String item) {
        // The latest popup's content is a ListView of the menu entries, and the first entry
        // containing the text is clicked.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(items).clickFirstItemContainingText(item);
    }

    @Test
    public void emptyFolderShowsEmptyView() {
        Activity pics = Robolectric.buildActivity(U_MyCreationPicActivity.class).setup().get();
        assertEquals(View.VISIBLE, pics.findViewById(R.id.empty_view).getVisibility());
        Activity videos = Robolectric.buildActivity(U_MyCreationVideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    @Config(shadows = Wallpaper.class)
    public void picturesListPreviewDeleteShareAndSetWallpaper() throws IOException {
        file("a.jpg", 2000);
        File b = file("b.jpeg", 2000);
        File c = file("c.png", 2000);
        // tiny.jpg is too small and clip.mp4 is not a picture, so only three files are listed.
        // They appear as c.png, b.jpeg, a.jpg, the reverse of the order they were written.
        file("tiny.jpg", 0);
        file("clip.mp4", 2000);
        Activity activity = Robolectric.buildActivity(U_MyCreationPicActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(3, count(activity));
        assertEquals("c.png", name(activity, 0));
        assertEquals("b.jpeg", name(activity, 1));
        assertEquals("a.jpg", name(activity, 2));

        // Tapping the image opens a preview dialog holding the zoom view.
        row(activity, 0).findViewById(R.id.iv_img).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.iv_creationzoom));

        // Delete asks first, and the file stays until Ok is pressed.
        row(activity, 0).findViewById(R.id.ic_delete).performClick();
        assertTrue(c.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok).performClick();
        assertFalse(c.exists());
        assertEquals(2, count(activity));
        assertEquals("b.jpeg", name(activity, 0));

        row(activity, 0).findViewById(R.id.ic_popup).performClick();
        menu("Share");
        Intent share = sharedIntent(activity);
        grantsFile(share, share.getParcelableExtra(Intent.EXTRA_STREAM), b);
        assertEquals("image/*", share.getType());

        row(activity, 0).findViewById(R.id.ic_popup).performClick();
        menu("Set as wallpaper");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Yes sets the bitmap, toasts "Wallpaper Set" and closes the dialog.
        ask.findViewById(R.id.yes).performClick();
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isShowing());
        assertNotNull(Wallpaper.set);
    }

    @Test
    public void videosListPlayShareDelete() throws IOException {
        File x = file("x.mp4", 2000);
        File a = file("a.mp4", 2000);
        file("tiny.mp4", 0);
        file("pic.jpg", 2000);
        Activity activity = Robolectric.buildActivity(U_MyCreationVideoActivity.class).setup().get();
        // tiny.mp4 is too small and pic.jpg is not a video, so two are listed, a.mp4 before x.mp4,
        // the reverse of the order written.
        assertEquals(2, count(activity));
        assertEquals("a.mp4", name(activity, 0));
        assertEquals("x.mp4", name(activity, 1));

        row(activity, 1).findViewById(R.id.viplay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        grantsFile(play, play.getData(), x);
        assertEquals("video/*", play.getType());

        // On the video screen the popup button shares straight away, with no menu in between.
        row(activity, 0).findViewById(R.id.ic_popup).performClick();
        Intent share = sharedIntent(activity);
        grantsFile(share, share.getParcelableExtra(Intent.EXTRA_STREAM), a);
        assertEquals("video/*", share.getType());

        row(activity, 0).findViewById(R.id.ic_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok).performClick();
        assertFalse(a.exists());
        assertEquals(1, count(activity));
        assertEquals("x.mp4", name(activity, 0));
    }

    @Test
    public void pictureListOpensOtherFileAsVideo() throws IOException {
        file("a.jpg", 2000);
        File clip = file("clip.mp4", 2000);
        U_MyCreationPicActivity activity = Robolectric.buildActivity(U_MyCreationPicActivity.class).setup().get();
        // A video path is added to the picture list by hand and the adapter refreshed. Tapping
        // that row then plays the file as a video instead of opening the picture preview.
        activity.picPaths.add(clip.getPath());
        activity.adapter.refresh();
        row(activity, 1).findViewById(R.id.iv_img).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        grantsFile(play, play.getData(), clip);
    }

    @Test
    public void tabsSwitchScreens() {
        Activity pics = Robolectric.buildActivity(U_MyCreationPicActivity.class).setup().get();
        // Each screen's other tab starts the opposite screen and finishes itself.
        pics.findViewById(R.id.vide).performClick();
        assertEquals(U_MyCreationVideoActivity.class.getName(), shadowOf(pics).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pics.isFinishing());

        Activity videos = Robolectric.buildActivity(U_MyCreationVideoActivity.class).setup().get();
        videos.findViewById(R.id.pic).performClick();
        assertEquals(U_MyCreationPicActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(videos.isFinishing());
    }
}
