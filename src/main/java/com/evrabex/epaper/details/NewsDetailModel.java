package com.evrabex.epaper.details;

import com.evrabex.epaper.retrofit.ResponseMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of "pages": the pages of one edition.
 */
public class NewsDetailModel extends ResponseMetadata {

    @SerializedName("data")
    private List<News> newsList;

    public List<News> getNewsList() {
        return newsList;
    }
}
