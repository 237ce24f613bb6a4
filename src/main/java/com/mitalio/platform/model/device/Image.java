/*
 * Pairs an integer tag with a URL string, both set by the constructor; with no setters, they are
 * only read afterwards.
 */
package com.mitalio.platform.model.device;

public class Image {

    private int tag;
    private String url;

    public Image(int tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public int getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }
}
