/*
 * Gson model of one category, with its id, title and editions; SupplementFragment receives it
 * through its arguments and reads its editions from it.
 */
package com.evrabex.epaper.splash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A news category with its editions; it travels in a Bundle, so it is Serializable.
 */
public class Category implements Serializable {

    @SerializedName("cat_id")
    private String id;
    @SerializedName("cat_title")
    private String title;
    @SerializedName("sub_categories")
    private ArrayList<SubCategory> subCategories;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, or null when the JSON had no sub_categories.
     */
    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }
}
