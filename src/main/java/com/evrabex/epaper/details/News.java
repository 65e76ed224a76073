package com.evrabex.epaper.details;

import com.google.gson.annotations.SerializedName;

/**
 * One page of an edition.
 */
public class News {

    @SerializedName("page_no")
    private int pageNo;
    @SerializedName("page_image")
    private String image;

    public int getPageNo() {
        return pageNo;
    }

    public String getImage() {
        return image;
    }
}
