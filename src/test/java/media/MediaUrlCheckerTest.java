/*
 * Checks that MediaUrlChecker types only .mp4 addresses as video/mp4, ignoring case and the query
 * string, marks all other addresses with novideo, and ignores data: and blob: addresses.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaUrlCheckerTest {

    @Test
    public void onlyMp4AddressesAreVideos() {
        // The upper-case .MP4 followed by ?sig=1 still counts as video.
        assertEquals("video/mp4", MediaUrlChecker.getType("https://cdn.example.org/a/clip.MP4?sig=1"));
        assertTrue(MediaUrlChecker.getType("https://cdn.example.org/a/pic.png").contains("novideo"));
        assertTrue(MediaUrlChecker.getType("https://cdn.example.org/a/").contains("novideo"));
        assertTrue(MediaUrlChecker.isIgnored("data:video/mp4;base64,AAAA"));
        assertTrue(MediaUrlChecker.isIgnored("blob:https://example.org/1"));
        assertFalse(MediaUrlChecker.isIgnored("https://cdn.example.org/a/clip.mp4"));
    }
}
