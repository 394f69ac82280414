/*
 * Checks that DownloadDatabase refuses to queue a file name while an entry with that name is
 * queued, still allows other names, and frees the name once the entry is removed by the id that
 * add returned.
 */
package storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {

    @Test
    public void queueRefusesANameWhileItIsQueued() {
        DownloadDatabase queue = new DownloadDatabase(RuntimeEnvironment.getApplication());
        assertTrue(queue.canQueue("a.mp4"));
        long id = queue.add("http://127.0.0.1/a.mp4", "a.mp4", "/x/a.mp4");
        assertFalse(queue.canQueue("a.mp4"));
        assertTrue(queue.canQueue("b.mp4"));
        queue.remove(id);
        assertTrue(queue.canQueue("a.mp4"));
    }
}
