/*
 * Room access to the ad_model table: look up by screen key, read all rows, delete all rows and
 * insert a batch.
 */
package com.evrabex.epaper.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface AdModelDao {

    /**
     * Filters on ad_key, not on uid, and may return several rows or an empty list.
     */
    @Query("SELECT * FROM ad_model WHERE ad_key = :key")
    List<AdModel> loadAllByIds(String key);

    @Query("SELECT * FROM ad_model")
    List<AdModel> getAll();

    @Query("DELETE FROM ad_model")
    void deleteAll();

    @Insert
    void insertAll(List<AdModel> adModels);
}
