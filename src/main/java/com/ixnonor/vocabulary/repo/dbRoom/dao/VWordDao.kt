/*
 * Gives Room access to the VWORD table: reads all words, the words of one category or the first
 * ten, and writes single rows or clears the table.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.vocabulary.models.VWord

@Dao
interface VWordDao {

    @Query("SELECT * FROM VWORD")
    fun getAllVWordData(): List<VWord>

    /**
     * REPLACE overwrites a stored word that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVWord(vWord: VWord)


    @Query("SELECT * FROM VWORD WHERE word LIKE  :category LIMIT 1")
    fun deleteByIdDate(category: String): Int

    @Update
    fun updateVWord(vWord: VWord)

    @Delete
    fun deleteVWord(vWord: VWord): Int

    /**
     * This query does not touch VFAVS rows, but once VWORD is empty FavWordDao's inner join
     * returns none of them.
     */
    @Query("DELETE FROM VWORD")
    fun deleteAll()

    /**
     * This and getAllVWordDataByCategory run the same exact match on category.
     */
    @Query("SELECT * FROM VWORD where category == :category")
    fun getVWordByType(category:String):List<VWord>

    @Query("SELECT * FROM VWORD where category =:category")
    fun getAllVWordDataByCategory(category: String):List<VWord>

    /**
     * The query has no ORDER BY, so it does not fix which ten rows come back.
     */
    @Query("SELECT * FROM VWORD LIMIT 10 ")
    fun getVWordFirst10():List<VWord>

}
