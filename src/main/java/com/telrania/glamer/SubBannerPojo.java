/*
 * Holds one sticker as four string fields that start out null. The setters store values as given
 * with no checks, and the getters return them unchanged.
 */
package com.telrania.glamer;

/**
 * One sticker of a pack, as read from the "stickers" (or "Tradition") array.
 */
public class SubBannerPojo {

    private String name;
    private String changeTag;
    private String image;
    private String productId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChangeTag(String changeTag) {
        this.changeTag = changeTag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
