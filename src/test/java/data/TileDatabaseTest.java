package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TileDatabaseTest {

    @Test
    public void defaultsShowOnlyUntilTheStoreIsSeededAndDeleteMatchesTitleAndUrl() {
        TileDatabase tiles = TileDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(6, tiles.getDefaultTiles().size());
        tiles.addTile(new TileItem("Vimeo", "https://vimeo.com/", "drawable/viemo"));
        tiles.addTile(new TileItem("Own", "https://vimeo.com/", "drawable/viemo"));
        assertTrue(tiles.getDefaultTiles().isEmpty());
        tiles.deleteTile("Vimeo", "https://vimeo.com/");
        assertEquals(1, tiles.getTiles().size());
        assertEquals("Own", tiles.getTiles().get(0).getTitle());
    }
}
