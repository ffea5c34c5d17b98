/*
 * Gives Room access to the api_data table: reads all rows, the rows of one type, or up to ten rows
 * of type 99, and inserts, updates and deletes rows.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.vocabulary.repo.ApiData

@Dao
interface ApiDataDao {

    @Query("SELECT * FROM api_data")
    fun getAllApiDataData(): List<ApiData>

    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApiData(apiData: ApiData)


    @Query("SELECT * FROM api_data WHERE time_stamp LIKE  :timestamp AND type LIKE :type ")
    fun deleteByIdDate(timestamp: String, type: String): Int

    @Update
    fun updateApiData(apiData: ApiData)

    @Delete
    fun deleteApiData(apiData: ApiData): Int

    @Query("DELETE FROM api_data")
    fun deleteAll()

    @Query("SELECT * FROM api_data where type == :type")
    fun getApiDataByType(type:Int):List<ApiData>

    /**
     * The query has no ORDER BY, so it does not fix which ten rows come back.
     */
    @Query("SELECT * FROM api_data where type ==99 LIMIT 10 ")
    fun getApiDataFirst10():List<ApiData>

}
