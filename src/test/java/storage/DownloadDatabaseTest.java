package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {

    @Test
    public void queueRefusesAQueuedNameAndAFullQueue() {
        DownloadDatabase queue = new DownloadDatabase(RuntimeEnvironment.getApplication());
        assertTrue(queue.canQueue("a.mp4"));
        long id = queue.add("http://127.0.0.1/a.mp4", "a.mp4", "/x/a.mp4");
        queue.add("http://127.0.0.1/b.mp4", "b.mp4", "/x/b.mp4");
        assertEquals(2, queue.getCount());
        assertFalse(queue.canQueue("a.mp4"));
        assertTrue(queue.canQueue("c.mp4"));
        queue.add("http://127.0.0.1/c.mp4", "c.mp4", "/x/c.mp4");
        // the default limit is 3 queued downloads
        assertFalse(queue.canQueue("d.mp4"));
        queue.remove(id);
        assertTrue(queue.canQueue("d.mp4"));
        assertTrue(queue.canQueue("a.mp4"));
    }
}
