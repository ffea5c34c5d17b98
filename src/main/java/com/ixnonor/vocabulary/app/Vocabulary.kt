package com.ixnonor.vocabulary.app

import android.app.Application
import android.content.res.Resources
import com.google.firebase.FirebaseApp
import com.ixnonor.vocabulary.repo.dbRoom.AppDatabase
import com.ixnonor.vocabulary.util.AppPref

/**
 * This is our application class
 * Its responsible to perform all function which
 * needs to be start when user enter in the app
 * */
class Vocabulary : Application() {
    /**
     * These lateinit fields are set only in onCreate, so reading them before the application is
     * created throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var FILE_PROVIDER: String

        const val PACKAGE_NEW_YEAR_QUOTES = "positive.happy.new.year.quotes"
        const val PACKAGE_BIBLE_QUOTES = "inspiring.bible.verses.quotes"
        const val PACKAGE_DAILY_FACTS = "daily.facts.app.fun.know"
        const val PACKAGE_VOCABULARY = "vocabulary.builder.learn.trainer"

        lateinit var appPref: AppPref
        lateinit var appDb: AppDatabase
        lateinit var resourcesX: Resources

        /**
         * Sharing needs the package id appended to this prefix.
         */
        var app_share_url = "https://play.google.com/store/apps/details?id="
        lateinit var packageX: String
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialised before anything else so later code in startup can use it.
        FirebaseApp.initializeApp(applicationContext)
        // The authority is built from the package name, so it must match the provider authority
        // declared for this package.
        FILE_PROVIDER = "$packageName.fileprovider"
        initVariables()
        packageX = packageName
    }

    /**
     * initialise the global variables to all activity which are use
     * in this application
     * */
    fun initVariables() {
        appPref = AppPref(applicationContext)
        // The not-null assertion makes startup fail at once if the database cannot be obtained.
        appDb = AppDatabase.getAppDataBase(applicationContext)!!
        resourcesX = this.resources
    }
}
