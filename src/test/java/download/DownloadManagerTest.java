/*
 * Runs DownloadManager and DownloadService against a fresh ClipServer for each test and watches
 * the DownloadDatabase queue: an entry stays while its file is fetched and is removed when the
 * fetch ends, whether the file arrived or the server answered 404. Downloads run off the test
 * thread, so the tests poll the queue with waitFor.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Environment;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.WebApplication;
import com.ralvirex.vpn.global.freeproxy.services.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import storage.DownloadDatabase;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private ClipServer server;
    private byte[] body;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = new ClipServer();
        body = server.body;
        base = server.base;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for at most 200 rounds, about 10 seconds, and returns quietly on
        // timeout, so the assertion after each wait is what reports a stuck download.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    public void fetchesIntoTheMyCreationFolderWithProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = new DownloadManager(app);
        DownloadDatabase queue = DownloadDatabase.getInstance(app);
        String path = manager.getFilePath("clip.mp4");
        // Files go under external storage, in a folder named by the string resource nin.
        assertEquals(Environment.getExternalStorageDirectory() + "/" + app.getString(R.string.nin) + "/clip.mp4", path);

        manager.addDownload(base + "/v/clip.mp4", "", "clip.mp4", path);
        // The server stops after 50,000 of the 100,000 bytes until resume, so the entry holds at
        // exactly 50 percent long enough to be seen.
        waitFor(() -> !queue.getItems().isEmpty() && queue.getItems().get(0).getPercent() == 50);
        assertEquals(1, queue.getCount());
        assertEquals(50, queue.getItems().get(0).getPercent());
        server.resume();
        waitFor(() -> queue.getCount() == 0);
        assertEquals(0, queue.getCount());
        // Once the entry leaves the queue, the file holds every byte in order.
        assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));

        String missing = manager.getFilePath("gone.mp4");
        // This path answers 404: the entry is dropped from the queue and no file is left behind.
        manager.addDownload(base + "/v/gone.mp4", "", "gone.mp4", missing);
        waitFor(() -> queue.getCount() == 0);
        assertEquals(0, queue.getCount());
        assertFalse(new File(missing).exists());
    }

    @Test
    public void startedServiceFetchesWhatAnEarlierRunLeftQueued() throws Exception {
        // Released first, so the transfer runs straight through.
        server.resume();
        DownloadManager manager = WebApplication.getInstance().downloadManager;
        DownloadDatabase queue = DownloadDatabase.getInstance(RuntimeEnvironment.getApplication());
        String path = manager.getFilePath("clip.mp4");
        // Queued directly, without DownloadManager, like an entry an earlier run left; starting
        // the service is what fetches it.
        queue.add(base + "/v/clip.mp4", "clip.mp4", path);
        // Start flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        waitFor(() -> queue.getCount() == 0);
        assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));
    }
}
