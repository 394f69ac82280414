/*
 * Drives U_AllCategoryActivity. Tapping a site row adds that site to the TileDatabase once and
 * closes the screen, and toasts "Already added" when the site is already stored. Tapping each
 * category icon leaves a fixed set of cards visible.
 */
package com.ralvirex.vpn.global.freeproxy.Category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ralvirex.vpn.global.freeproxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import data.TileDatabase;
import data.TileItem;

@RunWith(RobolectricTestRunner.class)
public class AllCategoryTest {
    /**
     * Card ids in layout order, matching columns 1 to 7 of each row in cases.
     */
    private static final int[] CARDS = {R.id.downloadCard, R.id.socialCard, R.id.videoCard, R.id.entertainmentCard,
            R.id.newsCard, R.id.sportCard, R.id.shopingCard};

    private static Activity open() {
        return Robolectric.buildActivity(U_AllCategoryActivity.class).setup().get();
    }

    @Test
    public void siteRowAddsSiteOnceAndCloses() {
        TileDatabase tiles = new TileDatabase(RuntimeEnvironment.getApplication());
        // Stores one site beforehand, so tapping its row counts as a duplicate.
        tiles.addTile(new TileItem("Facebook", "https://facebook.com/", "drawable/facebook"));

        Activity activity = open();
        activity.findViewById(R.id.Facebook).performClick();
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = open();
        activity.findViewById(R.id.BBCNews).performClick();
        assertTrue(activity.isFinishing());
        ArrayList<TileItem> stored = tiles.getTiles();
        assertEquals(2, stored.size());
        // The new tile is appended after the stored one, with the title, address and image taken
        // from the tapped row.
        assertEquals("BBC News", stored.get(1).getTitle());
        assertEquals("https://www.bbc.com/news", stored.get(1).getUrl());
        assertEquals("drawable/bbcnews", stored.get(1).getImage());

        // Clears earlier toasts so that the next "Already added" can only come from this tap.
        ShadowToast.reset();
        open().findViewById(R.id.BBCNews).performClick();
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tiles.getTiles().size());
    }

    // Visible cards, in layout order, after tapping each category icon in turn.
    @Test
    public void categoryIconsShowTheirCards() {
        Activity activity = open();
        // Each row holds an icon id and then 1 for VISIBLE or 0 for GONE for each card. For
        // example, Sports leaves only sportCard and shopingCard visible, and Tools hides every
        // card. All taps happen in turn on one screen.
        int[][] cases = {
                {R.id.Sports, 0, 0, 0, 0, 0, 1, 1},
                {R.id.download, 1, 1, 1, 1, 1, 1, 1},
                {R.id.Social, 0, 1, 1, 1, 1, 1, 1},
                {R.id.Video, 0, 0, 1, 1, 1, 1, 1},
                {R.id.Entertainment, 0, 0, 0, 1, 1, 1, 1},
                {R.id.Music, 0, 0, 0, 0, 1, 1, 1},
                {R.id.News, 0, 0, 0, 0, 1, 1, 1},
                {R.id.Shoping, 0, 0, 0, 0, 0, 0, 1},
                {R.id.Tools, 0, 0, 0, 0, 0, 0, 0},
        };
        for (int[] c : cases) {
            activity.findViewById(c[0]).performClick();
            for (int i = 0; i < CARDS.length; i++) {
                assertEquals(c[i + 1] == 1 ? View.VISIBLE : View.GONE, activity.findViewById(CARDS[i]).getVisibility());
            }
        }
    }
}
