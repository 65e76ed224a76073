/*
 * Gson model of one edition, also used as the row type of the home lists. catId and catTitle are
 * filled in from the parent category after parsing. The ad flag has no annotation, so a parsed
 * edition keeps it false unless its JSON has an "ad" key. Being Serializable lets an edition go
 * into a Bundle or Intent extra.
 */
package com.evrabex.epaper.splash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One edition. catId is the parent category; categoryId is what "editionsbycategory" is asked
 * with. An ad row in a list is a SubCategory with isAd set.
 */
public class SubCategory implements Serializable {

    @SerializedName("ed_id")
    private String id;
    @SerializedName("cat_id")
    private String catId;
    @SerializedName("cat_title")
    private String catTitle;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("ed_date")
    private String date;
    @SerializedName("ed_image")
    private String image;
    @SerializedName("ed_title")
    private String title;
    /**
     * Gson still maps unannotated fields by their name, so a JSON key "ad" would set this.
     */
    private boolean ad;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setcatId(String catId) {
        this.catId = catId;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    /**
     * Two editions are equal when their ids are.
     */
    @Override
    public boolean equals(Object o) {
        // Only the id counts: two objects with equal ids are equal even if title, date or ad flag
        // differ, and a null id never compares equal.
        return o instanceof SubCategory && id != null && id.equals(((SubCategory) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and every object with a null id hashes to
        // 0.
        return id == null ? 0 : id.hashCode();
    }
}
