/*
 * Gives Room access to the VFAVS table, whose word column FavWordDao joins to VWORD.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.vocabulary.models.VFavs

@Dao
interface VFavsDao {

    @Query("SELECT * FROM VFAVS")
    fun getAllVFavsData(): List<VFavs>

    /**
     * With REPLACE, saving a row again overwrites the row with the same primary key instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVFavs(vFavs: VFavs)


    @Query("SELECT * FROM VFAVS WHERE word LIKE  :word LIMIT 1")
    fun deleteByIdDate(word: String): Int

    @Update
    fun updateVFavs(vFavs: VFavs)

    @Delete
    fun deleteVFavs(vFavs: VFavs): Int

    @Query("DELETE FROM VFAVS")
    fun deleteAll()

    /**
     * An empty list means no VFAVS row holds this word.
     */
    @Query("SELECT * FROM VFAVS where word == :word")
    fun getVFavsByWord(word:String):List<VFavs>

    @Query("SELECT * FROM VFAVS LIMIT 10 ")
    fun getVFavsFirst10():List<VFavs>

}
