/*
 * Reads favorite words joined to their full VWORD rows.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixnonor.vocabulary.models.FavWord

@Dao
interface FavWordDao {

    @Transaction
    @Query("SELECT * FROM VWORD INNER JOIN VFAVS ON VWORD.word = VFAVS.word ORDER BY VFAVS.ROWID DESC")
    fun getJoinedFavs():List<FavWord>

    @Transaction
    @Query("SELECT * FROM VWORD INNER JOIN VFAVS ON VWORD.word = VFAVS.word ORDER BY VFAVS.ROWID DESC")
    fun getJoinedMealDataByDate():List<FavWord>

}
