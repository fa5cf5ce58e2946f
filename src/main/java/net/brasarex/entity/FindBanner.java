/*
 * Plain holder for one banner's image URL and jump link, both stored as given; unlike the
 * serializable beans beside it, it does not implement Serializable.
 */
package net.brasarex.entity;

public class FindBanner {

    private String imagesUrl;
    private String jumpLink;

    public String getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }
}
