/*
 * Holds one promo package as nine string fields that start out null. The setters store whatever
 * value they are given, including null or an empty string, with no checks or trimming. The getters
 * return the stored reference unchanged, so a caller must allow for null on any field never set.
 */
package com.telrania.glamer;

/**
 * One promo package of the home screen grid, as read from the "packages" array.
 */
public class BannerPojo {

    private String imageNew;
    private String refCode;
    private String icon;
    private String cta;
    private String version;
    private String packageDesc;
    private String packageId;
    private String packageName;
    /**
     * Kept as raw text: nothing here checks it against a fixed set of frame kinds.
     */
    private String frameType;

    public String getImageNew() {
        return imageNew;
    }

    public void setImageNew(String imageNew) {
        this.imageNew = imageNew;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFrameType() {
        return frameType;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }
}
