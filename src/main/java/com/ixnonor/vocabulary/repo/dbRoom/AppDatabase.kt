/*
 * Defines the Room database over five entity tables and gives the app one shared instance. Callers
 * get it from getAppDataBase, which builds it on first use, and then reach each table through its
 * DAO accessor.
 */
package com.ixnonor.vocabulary.repo.dbRoom

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixnonor.vocabulary.models.FavWord
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.repo.ApiData
import com.ixnonor.vocabulary.repo.dbRoom.dao.ApiDataDao
import com.ixnonor.vocabulary.repo.dbRoom.dao.FavWordDao
import com.ixnonor.vocabulary.repo.dbRoom.dao.VCategoryDao
import com.ixnonor.vocabulary.repo.dbRoom.dao.VFavsDao
import com.ixnonor.vocabulary.repo.dbRoom.dao.VWordDao

/**
 * Version 1. With fallbackToDestructiveMigration below, a version change that has no migration
 * drops and recreates the tables, so stored rows are lost.
 */
@Database(entities = [VCategory::class, VWord::class,FavWord::class, VFavs::class,ApiData::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun apiDataDao(): ApiDataDao
        abstract fun vCategoryDao(): VCategoryDao
        abstract fun vWordDao(): VWordDao
        abstract fun favWordDao(): FavWordDao
        abstract fun vFavsDao():VFavsDao
        companion object {

        /**
         * Volatile, so a thread that reads this outside the lock sees an instance another thread
         * has finished assigning.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getINSTANCE():AppDatabase?{
            return INSTANCE
        }
        fun setINSTANCE(appDatabase: AppDatabase?){
            INSTANCE = appDatabase
        }


        fun getAppDataBase(context: Context):AppDatabase?{
            // The null check is repeated inside the lock, so only the first thread builds it.
            if (INSTANCE == null){
                synchronized(AppDatabase::class){
                    // The application context keeps the singleton from holding on to an Activity.
                    // allowMainThreadQueries lets DAO calls run on the UI thread.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "VOCABULARY_DB")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries().build()
                }
            }
            return INSTANCE
        }

      /**
       * Only clears the reference; the next getAppDataBase call builds a new instance.
       */
      fun destroyDataBase(){
            INSTANCE = null
        }
    }
}
