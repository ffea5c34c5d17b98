/*
 * Wraps the Room database so an ApiData row can be inserted without blocking the main thread.
 * insertApiData launches from MainScope and switches to IO for the DAO insert and a full reload.
 * It then returns to Main to run an empty block.
 */
package com.ixnonor.vocabulary.repo

import android.content.Context
import com.ixnonor.vocabulary.repo.dbRoom.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DBUtils(val applicationContext: Context) {

    /**
     * The !! throws at construction if getAppDataBase returns null.
     */
    var appDb = AppDatabase.getAppDataBase(applicationContext)!!

    fun insertApiData(apiData: ApiData) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val dao = appDb.apiDataDao()
                dao.insertApiData(apiData)
                val allApiData = dao.getAllApiDataData() as ArrayList<ApiData>
                withContext(Dispatchers.Main) {

                }

            }
        }
    }
}
