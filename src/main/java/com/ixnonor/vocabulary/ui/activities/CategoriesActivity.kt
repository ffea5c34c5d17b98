/*
 * Lets the user pick a vocabulary category and hands the choice back to the activity that started
 * this one. onCreate binds the layout and starts an asynchronous load of categories from the local
 * database. Before that load returns, initialize wires the fixed controls. When the list arrives,
 * showCategories fills a two-column grid. Every selection stores the category in
 * Vocabulary.appPref.currentCategory, then goes through sendBackResult, which returns the category
 * as Gson JSON and finishes.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityCategoriesBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.ui.adapters.CategoryAdapter
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import com.ixnonor.vocabulary.util.showPremiumPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesActivity : AppCompatActivity() {
    lateinit var binding: ActivityCategoriesBinding
    lateinit var sharedPreferences: SharedPreferences
    companion object{
        /**
         * Click codes the adapter passes as the callback's third argument. onCategoryClick ignores
         * any other value.
         */
        const val CLICK_CLICK = 1
        const val CLICK_BUY_PREMIUM = 100


    }

/**
     * Handles the creation of the activity.
     * - Inflates the layout with binding.
     * - Initializes shared preferences for storing user preferences.
     * - Retrieves categories from the local database.
     * - Initializes the UI components.
*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("prefs.xml", MODE_PRIVATE)
        // The load runs asynchronously, so initialize runs first. Both calls need binding to be
        // assigned beforehand.
        getCategoriesFromLocalDb()
        initialize()
    }

    fun initialize() {

        if (Vocabulary.appPref.isUserHasPremium)  binding.clickUnLockAll.hide()
        else binding.clickUnLockAll.show()

        // There is no else branch, so any other category leaves both markers at their layout
        // defaults.
        when(Vocabulary.appPref.currentCategory.category) {
            "all" -> {
                binding.selectedAllImg.show()
                binding.selectedFavs.hide()
            }
            "favourites" -> {
                binding.selectedFavs.show()
                binding.selectedAllImg.hide()
            }
        }


        binding.clickClose.setOnClickListener {
            finish()
        }

        binding.clickAllCategory.setOnClickListener {
            val category = VCategory("all")
            Vocabulary.appPref.currentCategory = category
            sendBackResult(Gson().toJson(category))
        }

        binding.clickFavs.setOnClickListener {
            val category = VCategory("favourites")
            Vocabulary.appPref.currentCategory = category
            sendBackResult(Gson().toJson(category))
        }


        binding.clickUnLockAll.setOnClickListener {
            // Resets the "premiumFromSettings" flag to false before MainActivity opens with the
            // "fromCardView" extra. This activity stays open underneath.
            sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("fromCardView", "fromCardView")
            startActivity(intent)

        }


    }

    fun showCategories(list: ArrayList<VCategory>) {
        try{

        binding.rcViewCategory.layoutManager = GridLayoutManager(applicationContext, 2)
        binding.rcViewCategory.isNestedScrollingEnabled = false

        // The middle argument is the item position, which is unused. A normal click selects and
        // returns the item, while CLICK_BUY_PREMIUM only shows the premium popup.
        val onCategoryClick = { item: VCategory, _: Int, click: Int  ->

                when(click) {
                    CLICK_CLICK -> {

                        Vocabulary.appPref.currentCategory = item
                        sendBackResult(Gson().toJson(item))
                    }

                    CLICK_BUY_PREMIUM -> { showPremiumPop() }

                }
        }


        binding.rcViewCategory.adapter = CategoryAdapter(applicationContext, list, clickAction = onCategoryClick)
        }catch (_: Exception){}


    }


    fun getCategoriesFromLocalDb() {
        MainScope().launch {

            withContext(Dispatchers.IO) {
                // The DAO result is cast to ArrayList because showCategories takes that type.
                val list = Vocabulary.appDb.vCategoryDao().getAllVCategoryData() as ArrayList<VCategory>
                // The adapter must be set on the main thread, so control switches back from IO
                // before calling showCategories.
                withContext(Dispatchers.Main) {

                    showCategories(list)
                }
            }
        }
    }

    /**
     * The result is placed under the "RESULT" key with RESULT_OK, and finish() closes the screen
     * right after.
     */
    fun sendBackResult(resultMessage: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("RESULT", resultMessage)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
