/*
 * Room entity for the ad_model table that is also a Gson model, so one object maps both a JSON ad
 * unit and a table row. Each row ties a screen key to a publisher id.
 */
package com.evrabex.epaper.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit of the "adsunit" answer, kept in the database; adKey is one of BannerType's keys.
 */
@Entity(tableName = "ad_model")
public class AdModel {

    /**
     * Stays 0 on objects parsed from JSON, which autoGenerate treats as unset, so insertAll gives
     * each row a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    /**
     * BannerAdLayout looks rows up by this value.
     */
    @ColumnInfo(name = "ad_key")
    @SerializedName("ad_key")
    private String adKey;

    @ColumnInfo(name = "publisher_id")
    @SerializedName("publisher_id")
    private String publisherId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }
}
