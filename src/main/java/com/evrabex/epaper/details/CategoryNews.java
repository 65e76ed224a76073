/*
 * Gson model for one edition entry, filled from the JSON keys ed_id, cat_id, ed_title and ed_image
 * into four string fields with plain getters and setters. toString prints all four values, each
 * quoted.
 */
package com.evrabex.epaper.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because it implements Serializable, an instance can be written into a Bundle or an Intent extra.
 */
public class CategoryNews implements Serializable {

    @SerializedName("ed_id")
    private String edId;
    @SerializedName("cat_id")
    private String catId;
    @SerializedName("ed_title")
    private String edTitle;
    @SerializedName("ed_image")
    private String edImage;

    @Override
    public String toString() {
        return "CategoryNews{" +
                "edId='" + edId + '\'' +
                ", catId='" + catId + '\'' +
                ", edTitle='" + edTitle + '\'' +
                ", edImage='" + edImage + '\'' +
                '}';
    }

    public String getEdId() {
        return edId;
    }

    public void setEdId(String edId) {
        this.edId = edId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getEdTitle() {
        return edTitle;
    }

    public void setEdTitle(String edTitle) {
        this.edTitle = edTitle;
    }

    public String getEdImage() {
        return edImage;
    }

    public void setEdImage(String edImage) {
        this.edImage = edImage;
    }
}
