/*
 * Holds one sticker category as five string fields that start out null. The setters store values
 * as given with no checks, and the getters return them unchanged.
 */
package com.telrania.glamer;

/**
 * One online sticker category, as read from the "categories" array.
 */
public class StickerCategoryPojo {

    private String name;
    private String version;
    private String image;
    private String packageId;
    /**
     * Stored apart from packageId: nothing in this class links the two values.
     */
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
