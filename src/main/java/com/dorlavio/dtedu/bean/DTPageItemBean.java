package com.dorlavio.dtedu.bean;

/**
 * An item of a page's XML: the page image (its contentID is the image's path under app/data/book/),
 * or a hotspot.
 */
public class DTPageItemBean extends DTPageItem2Bean {
    private String contentID;

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
