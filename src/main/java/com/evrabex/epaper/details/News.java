package com.evrabex.epaper.details;

import com.google.gson.annotations.SerializedName;

/**
 * One page of an edition.
 */
public class News {

    @SerializedName("page_image")
    private String image;

    public String getImage() {
        return image;
    }
}
