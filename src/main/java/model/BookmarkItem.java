/*
 * Holds one saved page in mutable fields, for bookmarks and history alike. Every field can be
 * replaced through its setter. Nothing is checked, so null or empty values pass through unchanged,
 * and the image string is kept as given whichever of its two forms it takes.
 */
package model;

/**
 * One saved page: a bookmark or a history row. image is a thumbnail file name in files/.thumbs or
 * a "drawable/<name>" resource path.
 */
public class BookmarkItem {
    private String title;
    private String website;
    private String image;

    public BookmarkItem(String title, String website, String image) {
        this.title = title;
        this.website = website;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
