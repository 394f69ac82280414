package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlHelperTest {

    @Test
    public void enginesFollowTheBrowsersNameOrder() {
        // Google, Yahoo, Bing, Ask.com, AOL; an unknown number falls back to Google
        String[] hosts = {"www.google.com", "search.yahoo.com", "www.bing.com", "www.ask.com", "search.aol.com"};
        for (int i = 0; i < hosts.length; i++) {
            assertEquals("https://" + hosts[i] + "/", UrlHelper.getHomeUrl(i));
            assertTrue(UrlHelper.getSearchUrl(i).startsWith("https://" + hosts[i] + "/"));
        }
        assertEquals("https://www.google.com/search?q=", UrlHelper.getSearchUrl(0));
        assertEquals("https://search.yahoo.com/search?p=", UrlHelper.getSearchUrl(1));
        assertEquals(UrlHelper.getHomeUrl(0), UrlHelper.getHomeUrl(7));
    }

    @Test
    public void fileNameIsTheDecodedLastSegment() {
        assertEquals("clip one.mp4", UrlHelper.getFileName("http://127.0.0.1:8080/v/clip%20one.mp4?t=1#x"));
        assertEquals("", UrlHelper.getFileName("http://127.0.0.1:8080/"));
    }

    @Test
    public void typedTextIsAnAddressOrASearch() {
        assertTrue(DeviceUtils.isUrl("youtube.com"));
        assertTrue(DeviceUtils.isUrl("http://127.0.0.1:8080/page"));
        assertFalse(DeviceUtils.isUrl("cute cats"));
        assertFalse(DeviceUtils.isUrl("cats"));
    }
}
