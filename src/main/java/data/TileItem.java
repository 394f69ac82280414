/*
 * Holds one tile as three values fixed at construction; the getters only return them, so a
 * TileItem never changes after it is built.
 */
package data;

/**
 * One site of the tile store: its name, address and icon (a "drawable/<name>" resource path).
 */
public class TileItem {
    private final String title;
    private final String url;
    private final String image;

    public TileItem(String title, String url, String image) {
        this.title = title;
        this.url = url;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
