/*
 * An immutable holder of three strings, filled from one MediaStore row and read through getters.
 */
package com.ralvirex.vpn.global.freeproxy;

/**
 * One video of the device: display name, size in bytes as a decimal string, and a content:// URI
 * string that both Glide and VideoView open.
 */
public class VideoItem {
    private final String title;
    /**
     * The byte count as text, e.g. "1048576", so any numeric use needs it parsed first.
     */
    private final String size;
    private final String uri;

    public VideoItem(String title, String size, String uri) {
        this.title = title;
        this.size = size;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }
}
