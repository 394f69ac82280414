/*
 * Robolectric tests for the video list and the video player. The Media provider is registered
 * under MediaStore.AUTHORITY and answers every query with three fixed rows, so list positions 0, 1
 * and 2 match ids 11, 12 and 13. Every player test sets up the list activity first, then opens the
 * player with a "pos" extra and checks that the VideoView holds EXTERNAL_CONTENT_URI/<id>. Shadow
 * listeners and the main looper clock drive the player's prepare, completion, seek and timed-hide
 * behaviour.
 */
package com.ralvirex.vpn.global.freeproxy.SystemVideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    // MediaStore's videos for the test: _id, _display_name, _size.
    public static class Media extends ContentProvider {
        /**
         * The sizes map to the expected labels: 2048 bytes shows as "2 KB", and 3145728 bytes (3 ×
         * 1048576) shows as "3 MB". The row order sets each row's list position.
         */
        static final Object[][] ROWS = {{11L, "one.mp4", 2048L}, {12L, "two.mp4", 3145728L}, {13L, "three.mp4", 500L}};
        /**
         * The index of each name here matches its column in ROWS, and query uses it to find the
         * right value.
         */
        static final List<String> COLUMNS = Arrays.asList(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE);

        /**
         * The uri, selection, arguments and sort order are ignored, and every row is returned in
         * the caller's projection order. The projection must not be null, since its length is
         * read.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A name outside COLUMNS gives -1, so that cell is null. For example, the
                    // projection {_display_name, _id} gives the first row as {"one.mp4", 11L}.
                    int column = COLUMNS.indexOf(projection[i]);
                    values[i] = column < 0 ? null : row[column];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Returning true from onCreate lets the provider be used. The write methods do nothing and
         * report no rows changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * A RecyclerView in a test has no size and so creates no rows. Measuring it at exactly
     * 800×2000 and laying it out binds the rows, so the view holder lookup does not return null.
     * Each call measures and lays out the list again.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * This builds the URI the player is expected to set for a video id: EXTERNAL_CONTENT_URI, then
     * "/", then the id.
     */
    private static String video(int id) {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + id;
    }

    /**
     * No provider is registered here, so the query finds no videos and the empty-text view is
     * shown.
     */
    @Test
    public void noVideosShowsEmptyView() {
        Activity activity = Robolectric.buildActivity(U_VideoListActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text).getVisibility());
    }

    /**
     * Row 1 holds two.mp4, with its size shown in the duration field. Tapping that row starts
     * U_VideoPlayActivity. Once storage permission is granted, the player built from that same
     * intent plays id 12.
     */
    @Test
    public void listShowsVideosAndTapOpensPlayerAtThatVideo() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Activity list = Robolectric.buildActivity(U_VideoListActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.text).getVisibility());
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("two.mp4", text(row(recycler, 1), R.id.title));
        assertEquals("3 MB", text(row(recycler, 1), R.id.duration));
        assertEquals("2 KB", text(row(recycler, 0), R.id.duration));

        row(recycler, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(U_VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity player = Robolectric.buildActivity(U_VideoPlayActivity.class, open).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoview));
        assertEquals(video(12), video.getVideoURIString());
    }

    @Test
    public void playerWithoutStoragePermissionAsksThenPlays() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Robolectric.buildActivity(U_VideoListActivity.class).setup();
        // "pos" 2 selects the third row, id 13. A denied result only shows a toast, and a later
        // granted result for the same request makes the player load the video.
        U_VideoPlayActivity player = Robolectric.buildActivity(U_VideoPlayActivity.class, new Intent().putExtra("pos", 2)).setup().get();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        player.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow storage permission", ShadowToast.getTextOfLatestToast());
        player.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(video(13), shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString());
    }

    @Test
    public void playerControls() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Robolectric.buildActivity(U_VideoListActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The player starts at pos 1, id 12. Next moves to 13, and pressing next again at the last
        // video shows a toast and stays on 13.
        Activity player = Robolectric.buildActivity(U_VideoPlayActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        VideoView view = player.findViewById(R.id.videoview);
        ShadowVideoView video = shadowOf(view);

        player.findViewById(R.id.next).performClick();
        assertEquals(video(13), video.getVideoURIString());
        player.findViewById(R.id.next).performClick();
        assertEquals("No Next Video", ShadowToast.getTextOfLatestToast());
        // Completion at the last video wraps to the first one, id 11. Prev at the first video
        // shows a toast, and completion there moves on to id 12.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(video(11), video.getVideoURIString());
        player.findViewById(R.id.prev).performClick();
        assertEquals("No Previous Video", ShadowToast.getTextOfLatestToast());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(video(12), video.getVideoURIString());
        player.findViewById(R.id.prev).performClick();
        assertEquals(video(11), video.getVideoURIString());

        ImageView pause = player.findViewById(R.id.pause);
        // Each tap toggles between pause and start and swaps the icon: the play icon while paused,
        // the pause icon while playing.
        pause.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.drawable.play, shadowOf(pause.getDrawable()).getCreatedFromResId());
        pause.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(R.drawable.pausee, shadowOf(pause.getDrawable()).getCreatedFromResId());

        video.setDuration(60000);
        // The prepared listener reads the 60000 ms duration and shows it as "01:00".
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("01:00", text(player.getWindow().getDecorView(), R.id.total));
        SeekBar seekBar = player.findViewById(R.id.seekbar);
        // The new position is applied when tracking stops, so setting the progress alone does not
        // seek.
        seekBar.setProgress(30000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(30000, view.getCurrentPosition());

        View landscape = player.findViewById(R.id.screenorintetion);
        View portrait = player.findViewById(R.id.screenorintetionPor);
        // The landscape and portrait buttons hide themselves and show each other, in step with the
        // requested orientation.
        landscape.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, landscape.getVisibility());
        portrait.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, landscape.getVisibility());
        assertEquals(View.GONE, portrait.getVisibility());

        View controls = player.findViewById(R.id.showProgress);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The controls hide by themselves within 5 s. After that, each tap on the video area
        // toggles them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, controls.getVisibility());
        player.findViewById(R.id.relative).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        player.findViewById(R.id.relative).performClick();
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void playerKeepsOneProgressLoopAndEndsItWhenClosed() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Robolectric.buildActivity(U_VideoListActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // No "pos" extra is given here, so the player opens at its default position.
        ActivityController<U_VideoPlayActivity> controller = Robolectric.buildActivity(U_VideoPlayActivity.class).setup();
        U_VideoPlayActivity player = controller.get();
        VideoView view = player.findViewById(R.id.videoview);
        shadowOf(view).setDuration(60000);
        View screen = player.getWindow().getDecorView();

        // The first prepare's loop would tick at 1 s; the second prepare, at 0.5 s, replaces it.
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        view.seekTo(30000);
        // At 1.1 s the label is still "00:00", so the first loop's tick at 1 s did not run. At 1.5
        // s the second loop ticks and shows the 30 s position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:00", text(screen, R.id.current));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("00:30", text(screen, R.id.current));

        // After the activity is destroyed, a seek followed by 2 s of idling leaves the label
        // unchanged, so the update loop has stopped.
        controller.pause().stop().destroy();
        view.seekTo(45000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:30", text(screen, R.id.current));
    }
}
