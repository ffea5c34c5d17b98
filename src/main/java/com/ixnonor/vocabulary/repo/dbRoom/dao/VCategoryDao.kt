/*
 * Gives Room access to the VCATEGORY table: reads all rows or the first ten, looks up a category
 * by exact match, and inserts with replace, updates and deletes rows.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.vocabulary.models.VCategory

@Dao
interface VCategoryDao {

    @Query("SELECT * FROM VCATEGORY")
    fun getAllVCategoryData(): List<VCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVCategory(vCategory: VCategory)


    @Query("SELECT * FROM VCATEGORY WHERE category LIKE  :category LIMIT 1")
    fun deleteByIdDate(category: String): Int

    @Update
    fun updateVCategory(vCategory: VCategory)

    /**
     * Returns how many rows were removed, so 0 means no stored row had this object's primary key.
     */
    @Delete
    fun deleteVCategory(vCategory: VCategory): Int

    @Query("DELETE FROM VCATEGORY")
    fun deleteAll()

    /**
     * Exact match; an unknown category gives an empty list.
     */
    @Query("SELECT * FROM VCATEGORY where category == :category")
    fun getVCategoryByType(category:String):List<VCategory>

    @Query("SELECT * FROM VCATEGORY LIMIT 10 ")
    fun getVCategoryFirst10():List<VCategory>

}
