/*
 * Splash screen that shows a spinner and per-app branding, then loads home data for whichever app
 * package is running and stores it before opening MainActivity. Control runs from onCreate through
 * the premium status refresh callback into getHomeCardsData, whose asynchronous Retrofit callback
 * parses the categories and their words. Each category is inserted in its own coroutine, and
 * nothing waits for it. The collected words go to insertAllWords, which writes them on the IO
 * dispatcher and only then calls gotoHome. Any failure, or a response without a body, goes
 * straight to gotoHome.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivitySplashScreenBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.iapads.PremiumStatusUtil
import com.svs.app.worldwiseeduapp.web_service.APIExecutor
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashScreen : AppCompatActivity() {
    /**
     * Set in onCreate before any method reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySplashScreenBinding
    val TAG = "SplashGetData"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        showSpinner()
        setLoadingImage()
        // The fetch starts only when refreshStatus invokes this lambda, so home data loads after
        // the premium status step reports back.
        PremiumStatusUtil.refreshStatus(applicationContext) {
            getHomeCardsData()
        }
    }

    fun showSpinner(){
        Glide.with(this)
            .asGif()
            .load(R.drawable.spinner_anim)
            .into(binding.imageSpin)
    }

    fun setLoadingImage(){
        // A package name matching none of the four cases keeps the layout's default animation and
        // logo.
        when(packageName){
            "positive.happy.new.year.quotes" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_book_search)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_new_year_quotes_01_foreground)
            }
            "daily.facts.app.fun.know" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_anim_01)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_daily_facts_foreground)
            }
            "vocabulary.builder.learn.trainer" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_book_search)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_voc_foreground)
            }
            "inspiring.bible.verses.quotes" -> {
                binding.layoutLoading.animationView.setAnimation(R.raw.loading_anim_01)
                binding.imgLogo.setImageResource(R.mipmap.app_icon_bible_verses_01_foreground)
            }
        }
    }

    fun gotoHome(){
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish()
    }

    private fun getHomeCardsData() {
        // The running app's package name picks the data set, so one code path serves every build;
        // the language is fixed to English.
        val params = "?page=fulldata&type=home&appname=$packageName" + "&lang=en"
        val url =
            "https://quotes-api.example/quotes-console//get-quotes-api.php" + params

        val listWords = arrayListOf<VWord>()


        Log.e("askudjh", url)
        // enqueue returns at once, and Retrofit on Android delivers onResponse and onFailure on
        // the main thread.
        APIExecutor.getApiService(applicationContext.cacheDir, 0).getDataFromUrl(url)
            .enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // Without a body (such as an error status) no words are inserted, and home
                    // opens with the words stored before.
                    response.body()?.let {
                        val categoriesArr: JsonArray = it.get("categories").asJsonArray
                        for (i in 0 until categoriesArr.size()) {
                            val categoryObj: JsonObject = categoriesArr[i].getAsJsonObject()
                            val category =
                                categoryObj.get("title").asString
                            val lang =
                                categoryObj.get("lang").asString
                            val wordsArr: JsonArray = categoryObj.get("quotes").getAsJsonArray()
                            val vCategory = VCategory(category)
                            // Each insert runs in a separate coroutine that is not awaited, so it
                            // may finish before or after the word inserts.
                            insertCategory(vCategory)
                            for (j in 0 until wordsArr.size()) {
                                // Placeholder only; both branches below replace it before it is
                                // added.
                                var vWord = VWord("")
                                when(packageName){
                                    // Verse entries are plain strings: "<verse>||||<text>"
                                    "inspiring.bible.verses.quotes" -> {
                                        val str = wordsArr[j].asString
                                        val parts = str.split("||||")
                                        // For "A||||B" the word is A, and both meaning and example
                                        // become B.
                                        vWord = VWord(parts[0])
                                        vWord.category = category
                                        vWord.meaning = parts[1]
                                        vWord.example = parts[1]
                                        vWord.lang = lang
                                        listWords.add(vWord)
                                    }
                                    else -> {
                                        // Gson maps the element's fields onto VWord; category and
                                        // lang are then overwritten with the values from the
                                        // enclosing category.
                                        vWord = Gson().fromJson(wordsArr[j], VWord::class.java)
                                        vWord.category = category
                                        vWord.lang = lang
                                        listWords.add(vWord)
                                    }
                                }


                            }
                        }
                        // Called once, after all categories are parsed, so home opens only after
                        // every word from this response has been written.
                        insertAllWords(listWords)
                    } ?: gotoHome()
                    // This runs whether or not there was a body, so a null body logs as "null".
                    Log.e(TAG, response.body().toString())
                }

                // On failure home opens with the words stored before.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    Log.e(TAG, t.message.toString())
                    gotoHome()
                }
            })
    }

    fun insertCategory(vCategory: VCategory) {
        // MainScope is not tied to the activity, so the insert continues after finish().
        MainScope().launch {
            withContext(Dispatchers.IO){
                Vocabulary.appDb.vCategoryDao().insertVCategory(vCategory)
            }
        }
    }

    fun insertAllWords(listWords: ArrayList<VWord>) {
        MainScope().launch {
            withContext(Dispatchers.IO){
                val vWordDao = Vocabulary.appDb.vWordDao()
                // Words are inserted one at a time; how a repeated word is handled is up to the
                // DAO's insert.
                for (word in listWords) {
                    vWordDao.insertVWord(word)
                }
            }
            // Reached only after the IO block has returned, so MainActivity starts with the new
            // words already stored.
            withContext(Dispatchers.Main){
                gotoHome()
            }
        }
    }

}
