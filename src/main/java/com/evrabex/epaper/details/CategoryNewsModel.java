/*
 * Response envelope for a category news call. It inherits the status and message that callers read
 * from ResponseMetadata, and Gson maps the "data" array onto a list of SubCategory.
 */
package com.evrabex.epaper.details;

import com.google.gson.annotations.SerializedName;
import com.evrabex.epaper.retrofit.ResponseMetadata;
import com.evrabex.epaper.splash.SubCategory;

import java.util.List;

public class CategoryNewsModel extends ResponseMetadata {

    /**
     * Gson leaves this null when "data" is absent, and callers pass it on without a check.
     */
    @SerializedName("data")
    private List<SubCategory> newsList;

    @Override
    public String toString() {
        return "CategoryNewsModelModel{" +
                "newsList=" + newsList +
                '}';
    }

    public List<SubCategory> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<SubCategory> newsList) {
        this.newsList = newsList;
    }
}
