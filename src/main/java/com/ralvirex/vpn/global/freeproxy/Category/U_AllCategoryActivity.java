/*
 * Builds a picker screen of preset sites. onCreate inflates the layout, copies the stored tiles
 * from TileDatabase into the static sites list, binds every card, icon and row view, and wires
 * their click listeners. A row click scans sites for a title containing that row's name, calls
 * addTile with a new TileItem only when none matches, and then finishes the activity. Icon clicks
 * only change visibility, and each one sets all seven category cards on every tap. Back
 * navigation, from the system key or the back arrow, goes through showInterstitial and finishes
 * only when its callback's onAdClosed runs, while onResume calls loadAd each time the screen
 * resumes.
 */
package com.ralvirex.vpn.global.freeproxy.Category;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import java.util.ArrayList;

import data.TileItem;
import data.TileDatabase;

/**
 * Screen listing preset sites grouped into category cards. Tapping a site row saves it through
 * TileDatabase unless a site with a matching name is already stored, and the screen closes after
 * every tap.
 */
public class U_AllCategoryActivity extends AppCompatActivity {

    /**
     * Seven category cards. Every icon handler below sets the visibility of all seven, so the set
     * on screen depends only on the last icon tapped, never on earlier taps.
     */
    CardView downloadCard, socialCard, videoCard, entertainmentCard, newsCard, sportCard, shopingCard;
    /**
     * All nine icons get visibility handlers in onCreate. musicIcon and newsIcon end in the same
     * card state, and no card is tied to musicIcon.
     */
    ImageView downloadIcon, socialIcon, videoIcon, entertainmentIcon, musicIcon, newsIcon, sportsIcon, shoppingIcon, toolsIcon;
    /**
     * One row view per preset site. Each gets its own click handler in onCreate, and all of them
     * are null until findViewById binds them there.
     */
    LinearLayout skyTorrentItem, limeTorrentsItem, zooqleItem, eztvTorrentItem, facebookItem, instagramItem, whatsAppItem, twitterItem,
            youTubeItem, tikTokItem, vimeoItem, dailymotionItem, imdbItem, redditItem, bbcNewsItem, espnItem, amazonItem, aliexpressItem,
            googleItem, gmailItem, expressVpnItem, alexaItem;
    /**
     * Static, so it outlives this activity and is replaced with a new list on each onCreate. The
     * duplicate checks in the row handlers read this list, not TileDatabase directly.
     */
    public static ArrayList<TileItem> sites;
    /**
     * Created in onCreate and captured by every row handler, which calls addTile on it. It is the
     * only object this screen writes tiles through.
     */
    private TileDatabase siteManager;

    /**
     * Does not call super.onBackPressed, so the back key alone never closes the screen. The
     * activity closes only through finish inside onAdClosed, and if that callback never runs the
     * screen stays open.
     */
    @Override
    public void onBackPressed() {
        // Passes the launcher icon resource, this activity, the callback, an empty string and
        // AdConfig.exitPlacement. The anonymous AdCallback is the only way control comes back to
        // this class on the back path.
        AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "", AdConfig.exitPlacement);
    }

    /**
     * The annotation suppresses Android lint's WrongThread check for the whole of onCreate. It has
     * no effect at run time.
     */
    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so AppCompatActivity finishes its own setup before a
        // content view is attached.
        super.onCreate(savedInstanceState);

        // Has to come before every findViewById below. Before setContentView those lookups find
        // nothing and return null, and the later setOnClickListener calls would then throw.
        setContentView( R.layout.u_activity_all_category );

        // The casts require native_container to be a ViewGroup and rl_anim_header to be a
        // RelativeLayout in this layout. Any other view type throws ClassCastException here.
        AdConfig.getInstance(this)
                .showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "1", AdConfig.nativePlacements[1], "");
        AdConfig.getInstance(this)
                .showHeaderAnimation(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        // The back arrow calls onBackPressed directly, so it and the system back key share one
        // exit path, interstitial included.
        findViewById( R.id.ivBack ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        } );

        ((TextView) findViewById( R.id.name )).setText( "All Sites" );
        ((TextView) findViewById( R.id.name )).setSelected( true );

        // Must exist before any row can be tapped, because every handler calls addTile on it. It
        // is built with this activity as its context.
        siteManager=new TileDatabase(this);
        // A fresh list replaces any earlier one on each onCreate, so contents left by a previous
        // instance of this screen are never reused.
        sites=new ArrayList<>();
        sites.clear();
        // sites is filled only by this copy, and the addTile calls in the handlers do not append
        // to it. It therefore reflects the stored tiles as of this onCreate. When getTiles returns
        // no tiles, sites stays empty and every row adds its site.
        ArrayList<TileItem> tiles = siteManager.getTiles();
        for (int i = 0; i < tiles.size(); i++) {
            sites.add(tiles.get(i));
        }

        // Bound apart from the other eight icons. Its handler is the only one that hides every
        // card.
        toolsIcon  = findViewById(R.id.Tools);

        // Each lookup returns null if the layout lacks that view, and the first setVisibility call
        // on it inside an icon handler would then throw.
        downloadCard = findViewById(R.id.downloadCard);
        socialCard = findViewById(R.id.socialCard);
        videoCard = findViewById(R.id.videoCard);
        entertainmentCard = findViewById(R.id.entertainmentCard);
        newsCard = findViewById(R.id.newsCard);
        sportCard = findViewById(R.id.sportCard);
        shopingCard = findViewById(R.id.shopingCard);

        // The ids Social, Video, Shoping and the rest must match the layout as spelled. A layout
        // id that is renamed must be renamed here too.
        downloadIcon = findViewById(R.id.download);
        socialIcon = findViewById(R.id.Social);
        videoIcon = findViewById(R.id.Video);
        entertainmentIcon = findViewById(R.id.Entertainment);
        musicIcon = findViewById(R.id.Music);
        newsIcon = findViewById(R.id.News);
        sportsIcon  = findViewById(R.id.Sports);
        shoppingIcon  = findViewById(R.id.Shoping);

        // findViewById is generic, so each assignment casts to LinearLayout, the field type. A row
        // id that points to another view type throws ClassCastException here.
        skyTorrentItem = findViewById(R.id.skyTorrent);
        limeTorrentsItem = findViewById(R.id.Limetorrents);
        zooqleItem = findViewById(R.id.Zooqle);
        eztvTorrentItem = findViewById(R.id.EZTVTorrent);
        facebookItem = findViewById(R.id.Facebook);
        instagramItem = findViewById(R.id.Instagram);
        whatsAppItem = findViewById(R.id.WhatsApp);
        twitterItem = findViewById(R.id.Twitter);
        youTubeItem = findViewById(R.id.YouTube);
        tikTokItem = findViewById(R.id.TikTok);
        vimeoItem = findViewById(R.id.Vimeo);
        dailymotionItem = findViewById(R.id.Dailymotion);
        imdbItem = findViewById(R.id.IMDB);
        redditItem = findViewById(R.id.Reddit);
        bbcNewsItem = findViewById(R.id.BBCNews);
        espnItem = findViewById(R.id.ESPN);
        amazonItem = findViewById(R.id.Amazon);
        aliexpressItem = findViewById(R.id.Aliexpress);
        googleItem = findViewById(R.id.Google);
        gmailItem = findViewById(R.id.Gmail);
        expressVpnItem = findViewById(R.id.ExpressVPN);
        alexaItem = findViewById(R.id.Alexa);

        // All site rows follow this pattern. The row looks for an existing site by name, adds a
        // new tile only if none matches, otherwise shows a toast, and then always finishes.
        skyTorrentItem.setOnClickListener(v -> {
            // The flag starts false and is only ever set to true. With an empty sites list the
            // loop body never runs, and the tile is added.
            Boolean boo = false;
            // name is both the text searched for in existing titles and the title given to the new
            // tile, so the check and the stored title always agree.
            String name = "SkyTorrents";
            // The loop has no early break and visits every entry. Because the flag only moves from
            // false to true, the outcome is simply whether any title matched, and the cost grows
            // with the size of sites.
            for (int i = 0; i < sites.size(); i++) {
                // String.contains is a case-sensitive substring test. For a name "Hub", the stored
                // titles "Hub" and "Hub Mirror" both match, while "hub" does not.
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                // The arguments are the title, the address and a "drawable/"-prefixed image path,
                // in that order. How they are stored is decided inside TileDatabase.addTile.
                siteManager.addTile(new TileItem(name, "https://skytorrents.net/", "drawable/skytore"));
            } else {
                // The toast is the only feedback for a duplicate. Nothing is written in this
                // branch.
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            // Runs on both branches, so every tap ends the screen whether or not a tile was added.
            finish();
        } );

        // Same flow as the row above. Only the name, address and image path differ, and those
        // three literals are all a new preset row needs.
        limeTorrentsItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "LimeTorrents";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://limetorrents.cyou/", "drawable/lime"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        // Duplicates are judged by title only. A stored tile with this same address but a
        // different title does not block the add, and the query part of the address is stored as
        // written.
        zooqleItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Zooqle";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://zooqle.com/mov/?pg=2&v=t", "drawable/zoole"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        eztvTorrentItem.setOnClickListener(v -> {
            Boolean boo = false;
            // The name contains a space, so a stored title must hold both words with the space
            // between them. A title with the words joined does not match, and the tile is added
            // again.
            String name = "EZTV Torrent";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://eztvtorrent.co/", "drawable/eztv"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        // Matching works one way only: this row's name must appear inside a stored title. For a
        // name "AbcDef", a stored title "Abc" does not match, because "Abc".contains("AbcDef") is
        // false.
        facebookItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Facebook";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.facebook.com/", "drawable/facebook"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        // If two stored titles both contain the name, the result is the same as for one. The flag
        // just stays true.
        instagramItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Instagram";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.instagram.com/", "drawable/instagram"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        // Reads the static sites list, not the database. A tile stored by another screen after
        // this onCreate is not seen until the next onCreate rebuilds the list.
        whatsAppItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "WhatsApp";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "", "drawable/whatsapp"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        twitterItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Twitter";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://twitter.com/", "drawable/twitter"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            // finish is called only after addTile has returned, so the write call is complete
            // before the screen starts to close.
            finish();
        } );

        youTubeItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "YouTube";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.youtube.com/", "drawable/youtube"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        tikTokItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "TikTok";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.tiktok.com/", "drawable/tiktok"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        vimeoItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Vimeo";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://vimeo.com/", "drawable/viemo"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        dailymotionItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Dailymotion";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://dailymotion.com/", "drawable/dailymotion"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();

        } );

        imdbItem.setOnClickListener(v -> {
            Boolean boo = false;
            // The name is all capitals and the test is case-sensitive. Only a stored title
            // containing these exact capitals counts as a match, and any other casing leads to a
            // new tile.
            String name = "IMDB";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.imdb.com/", "drawable/imdb"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        redditItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Reddit";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.reddit.com/", "drawable/redirect"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        bbcNewsItem.setOnClickListener(v -> {
            Boolean boo = false;
            // The address carries a path. Since only titles are compared, the path plays no part
            // in the duplicate check.
            String name = "BBC News";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.bbc.com/news", "drawable/bbcnews"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        espnItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "ESPN";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.espn.in/", "drawable/espn"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();

        } );

        amazonItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Amazon";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.amazon.in/", "drawable/amezon"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        aliexpressItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Aliexpress";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.aliexpress.com/", "drawable/alixpress"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        // Each row checks only its own name, so adding one preset blocks another only when a
        // stored title also contains that other row's name.
        googleItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Google";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.google.com/", "drawable/googleicon"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        gmailItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Gmail";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.google.com/gmail/about/", "drawable/gmail"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        expressVpnItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Express VPN";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.expressvpn.com/", "drawable/expressvpn"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();
        } );

        // This is the last row handler. A new preset row needs its own LinearLayout field, a
        // findViewById line above and a handler of this same form.
        alexaItem.setOnClickListener(v -> {
            Boolean boo = false;
            String name = "Alexa";
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i ).getTitle().contains(name)) {
                    boo=true;
                }
            }
            if (!boo) {
                siteManager.addTile(new TileItem(name, "https://www.alexa.com/", "drawable/alexa"));
            } else {
                Toast.makeText(U_AllCategoryActivity.this, "Already added", Toast.LENGTH_SHORT).show();
            }
            finish();

        } );

        // Shows all seven cards. The icon handlers form a cumulative series: each one hides the
        // cards listed before its own category and shows the rest. For example, videoIcon hides
        // the download and social cards and leaves five showing.
        downloadIcon.setOnClickListener(v -> {
            downloadCard.setVisibility(View.VISIBLE);
            socialCard.setVisibility(View.VISIBLE);
            videoCard.setVisibility(View.VISIBLE);
            entertainmentCard.setVisibility(View.VISIBLE);
            newsCard.setVisibility(View.VISIBLE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // Hides only downloadCard, so six cards stay visible.
        socialIcon.setOnClickListener(v -> {
            downloadCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.VISIBLE);
            videoCard.setVisibility(View.VISIBLE);
            entertainmentCard.setVisibility(View.VISIBLE);
            newsCard.setVisibility(View.VISIBLE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        videoIcon.setOnClickListener(v -> {
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            videoCard.setVisibility(View.VISIBLE);
            entertainmentCard.setVisibility(View.VISIBLE);
            newsCard.setVisibility(View.VISIBLE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // Three cards are hidden, and four are shown: entertainment, news, sport and shopping.
        entertainmentIcon.setOnClickListener(v -> {
            videoCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            entertainmentCard.setVisibility(View.VISIBLE);
            newsCard.setVisibility(View.VISIBLE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // With no music card, this handler gives exactly the state that newsIcon gives below: four
        // cards hidden, and news, sport and shopping showing.
        musicIcon.setOnClickListener(v -> {
            videoCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            entertainmentCard.setVisibility(View.GONE);
            newsCard.setVisibility(View.VISIBLE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // Same settings as musicIcon, so the two icons have the same effect.
        newsIcon.setOnClickListener(v -> {
            videoCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            entertainmentCard.setVisibility(View.GONE);
            newsCard.setVisibility(View.VISIBLE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // Five cards are hidden, and only sport and shopping stay visible.
        sportsIcon.setOnClickListener(v -> {
            videoCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            entertainmentCard.setVisibility(View.GONE);
            newsCard.setVisibility(View.GONE);
            sportCard.setVisibility(View.VISIBLE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // Hides the six cards before shopping.
        shoppingIcon.setOnClickListener(v -> {
            videoCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            entertainmentCard.setVisibility(View.GONE);
            newsCard.setVisibility(View.GONE);
            sportCard.setVisibility(View.GONE);
            shopingCard.setVisibility(View.VISIBLE);
        });

        // The only handler that leaves no card showing: every one of the seven is set to GONE.
        toolsIcon.setOnClickListener(v -> {
            newsCard.setVisibility(View.GONE);
            sportCard.setVisibility(View.GONE);
            videoCard.setVisibility(View.GONE);
            socialCard.setVisibility(View.GONE);
            downloadCard.setVisibility(View.GONE);
            entertainmentCard.setVisibility(View.GONE);
            shopingCard.setVisibility(View.GONE);
        });

    }

    /**
     * Runs after onCreate on first start and again each time the screen returns to the foreground,
     * so loadAd is called once per resume with AdConfig.bannerPlacements[2].
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(this).loadAd(this, AdConfig.bannerPlacements[2], "");
    }
}
