/*
 * Gson model of the categories answer: the shared status and message, plus the category list under
 * data.
 */
package com.evrabex.epaper.splash;

import com.evrabex.epaper.retrofit.ResponseMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of "categories".
 */
public class CategoryModel extends ResponseMetadata {

    @SerializedName("data")
    private ArrayList<Category> categories;

    /**
     * Null when the answer has no data field.
     */
    public List<Category> getCategories() {
        return categories;
    }
}
