/*
 * Shows vocabulary words from a local database as full-screen cards that snap one at a time, with
 * buttons for categories, settings, themes and premium. onCreate reads the category and word
 * extras, loads words on the IO dispatcher, then binds them to the card list on the main thread.
 * The category, isFromNotification and extraWord fields are shared between onCreate, the
 * activity-result callback and getWordsFromLocalDb. They decide which words load and whether a
 * notification word is added. Card taps call back here to speak a word or to share a screenshot.
 * An open counter in preferences picks which premium prompt appears.
 */
package com.ixnonor.vocabulary.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ThumbnailUtils
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityHomeBinding
import com.ixnonor.vocabulary.models.FavWord
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.network.FirebaseRemoteConfigHelper
import com.ixnonor.vocabulary.ui.adapters.HomeCardsAdapter
import com.ixnonor.vocabulary.ui.onboarding.BuyConsumePremium
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import com.ixnonor.vocabulary.util.toast
import com.ixnonor.vocabulary.util.iapads.AdRemovalUtils
import com.ixnonor.vocabulary.util.iapads.AdUtilsX
import com.ixnonor.vocabulary.util.iapads.ApiCallsHelper
import com.ixnonor.vocabulary.util.iapads.OneTimeOfferUtils
import com.ixnonor.vocabulary.util.iapads.PopupHelper
import com.ixnonor.vocabulary.util.iapads.show7DayPremiumDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    lateinit var binding: ActivityHomeBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var textToSpeechEngine: TextToSpeech
    lateinit var category: VCategory
    lateinit var extraWord: VWord
    /**
     * When true, getWordsFromLocalDb appends extraWord to the loaded list, so extraWord is only
     * read while this flag is set.
     */
    var isFromNotification = false
    /**
     * Holds the most recent screenshot taken by takeScreenshot.
     */
    lateinit var currentBitmap: Bitmap

    companion object {
        /**
         * Values of the clickType argument that HomeCardsAdapter passes to cardInteraction.
         */
        val CLICK_SPEAK = 1
        val CLICK_SS_SHARE = 2
        /**
         * Matched against VCategory.category in getWordsFromLocalDb to choose the query; any other
         * value is treated as a category name.
         */
        const val CATEGORY_FAVOURITES = "favourites"
        const val CATEGORY_ALL = "all"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Engine setup is asynchronous; onInit is called later with the result, and only then is
        // the language set.
        textToSpeechEngine = TextToSpeech(applicationContext, this)
        sharedPreferences = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        FirebaseRemoteConfigHelper.fetchConfig {

        }
        // A failed parse is swallowed, and isFromNotification keeps its previous value.
        try {
            category = Gson().fromJson(intent.getStringExtra("category"), VCategory::class.java)
            isFromNotification = false
            Log.e("djflkjsdf", "here")
        } catch (e: Exception) {
        }

        // This parse runs after the category parse, so the flag ends true only when the word extra
        // parses without throwing.
        try {
            extraWord = Gson().fromJson(intent.getStringExtra("word"), VWord::class.java)
            isFromNotification = true
        } catch (e: Exception) {
        }
        // Words load in a coroutine, so initialize wires the buttons before the cards appear.
        getWordsFromLocalDb()
        initialize()

        // Sets the flag once; later launches see it already true and do nothing.
        if (!Vocabulary.appPref.getBoolean("reminderShown")) {
            Vocabulary.appPref.putBoolean("reminderShown", true)
        }

        if (packageName == "vocabulary.builder.learn.trainer") {
        }

        ApiCallsHelper(applicationContext).getSplashData {
        }

        // The introductory IAP ids are stored as a JSON string under PREMIUM_INTRO_IAP_FULL for
        // later reads.
        ApiCallsHelper(applicationContext).getIntroductoryIapIds {
            Vocabulary.appPref.putData(
                "PREMIUM_INTRO_IAP_FULL", Gson().toJson(it)
            )
        }
        // A deep link extra is checked on every creation, after the UI is set up, so a premium
        // link can open its screen at once.
        try {
            val deeplink = intent.getStringExtra("deeplink")
            Log.e("notificationdata1", "${intent.getStringExtra("key")}")
            handleDeepLinks(deeplink)
        } catch (e: Exception) {
        }

        managePremiumPrompts()
    }

    /**
     * Runs only for non-premium users. It increments USER_APP_OPENED_COUNT in prefs.xml on each
     * call and shows one prompt per count. For example, a stored 3 becomes 4 and opens
     * PremiumPageActivity with type 1. Count 7 resets to 0, so the next call reaches 1 and the
     * seven-step cycle repeats. Counts with no matching case show nothing.
     */
    fun managePremiumPrompts() {
        if (!Vocabulary.appPref.isUserHasPremium()) {
            val sharedPreferences = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            var appOpenedCount = sharedPreferences.getInt("USER_APP_OPENED_COUNT", 0) + 1
            editor.putInt("USER_APP_OPENED_COUNT", appOpenedCount)
            editor.apply()
            Log.d("test_premium", "App opened, current count: $appOpenedCount")
            val oneTimeOfferPopupShowed = sharedPreferences.getBoolean("oneTimeOfferPopupShowed", false)
            // If the one-time offer was already shown, the second open is treated as the third.
            // For example, a count of 2 with the flag set becomes 3, and the 7-day dialog shows
            // instead.
            if (appOpenedCount == 2 && oneTimeOfferPopupShowed) {
                appOpenedCount = 3
                editor.putInt("USER_APP_OPENED_COUNT", 3)
                editor.apply()
                Log.d("test_premium", "One-time offer already shown, skipping to case 3 and setting count to 3")
            }
            when (appOpenedCount) {
                1 -> {
                    Log.d("test_premium", "Case 1: Showing premium splash")
                    PopupHelper(this).getPremiumSplashAndShow()
                }
                2 -> {
                    Log.d("test_premium", "Case 2: Initializing one-time offer")
                    // Posting waits until the root view is attached and laid out, because the
                    // offer UI is built on top of it. The shown flag is written only after init
                    // runs.
                    binding.root.post {
                        OneTimeOfferUtils(this, binding.root).init()
                        editor.putBoolean("oneTimeOfferPopupShowed", true)
                        editor.apply()
                    }
                }
                3 -> {
                    Log.d("test_premium", "Case 3: Showing 7-day premium dialog and initiating IAP")
                    binding.root.post {
                        // The purchase is started only from the dialog's callback. The premium
                        // product id comes from preferences, with a fixed default when none is
                        // stored.
                        show7DayPremiumDialog(binding.root, null) {
                            try {
                                editor.putBoolean("show7DayPremiumDialogue", true)
                                editor.apply()
                                BuyConsumePremium(this, this).callIAP(
                                    sharedPreferences.getString(
                                        "fullAppConsumable_premiumId",
                                        "unlockappfull_7_iap_ios4"
                                    ), "fullAppConsumable"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                4 -> {
                    Log.d("test_premium", "Case 4: Starting PremiumPageActivity with type 1")
                    val intent = Intent(this, PremiumPageActivity::class.java)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
                5 -> {
                    Log.d("test_premium", "Case 5: Showing premium splash")
                    PopupHelper(this).getPremiumSplashAndShow()
                }
                6 -> {
                    Log.d("test_premium", "Case 6: Starting PremiumPageActivity with type 2")
                    val intent = Intent(applicationContext, PremiumPageActivity::class.java)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
                7 -> {
                    Log.d("test_premium", "Case 7: Showing premium splash, starting PremiumPageActivity, and resetting counter to 0")
                    PopupHelper(this).getPremiumSplashAndShow()
                    startActivity(Intent(applicationContext, PremiumPageActivity::class.java))
                    // Reset inside case 7, so the counter wraps back to the start of the cycle.
                    editor.putInt("USER_APP_OPENED_COUNT", 0)
                    editor.apply()
                }
            }
        }
    }

    /**
     * Uses the appPref open counter, which is separate from the prefs.xml counter in
     * managePremiumPrompts. Count 2 shows the one-time offer, 1 and 4 show the premium splash, and
     * 3 shows the 7-day dialog and then starts the purchase. updateAppOpened runs after this
     * choice, so the prompt follows the count from before this open.
     */
    fun initAdIAPs() {
        if (!Vocabulary.appPref.isUserHasPremium()) {
            Log.e("iapadsimp", "111")
            val appOpenedCount = Vocabulary.appPref.appOpenedCount

            Vocabulary.appPref.putInt("appOpenedtime", appOpenedCount)
            Log.e("asdjhasd12", "$appOpenedCount")


            if (appOpenedCount == 2) {
                Log.e("iapadsimp", "222")
                Vocabulary.appPref.putInt("appOpenedtime", appOpenedCount)
                binding.root.post {
                    OneTimeOfferUtils(this, binding.root).init()
                    Log.e("showIAPtest", "show onetime")
                    Log.e("iapadsimp", "show onetime")
                    Log.e("showIAPtest1", "OneTimeOfferUtils()")
                }

            } else {
                binding.root.post {
                    when (appOpenedCount) {
                        1 -> PopupHelper(this).getPremiumSplashAndShow()

                        3 -> {
                            show7DayPremiumDialog(binding.root, null) {
                                try {
                                    Vocabulary.appPref.putBoolean("show7DayPremiumDialogue", true)
                                    Log.e("showIAPtest", "here showing")
                                    BuyConsumePremium(
                                        this, this
                                    ).callIAP(
                                        getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString(
                                            "fullAppConsumable_premiumId",
                                            "unlockappfull_7_iap_ios4"
                                        ), "fullAppConsumable"
                                    )
                                } catch (e: Exception) {
                                    toast("Try again later")
                                    e.printStackTrace()
                                }
                            }
                        }
                        4 -> PopupHelper(this).getPremiumSplashAndShow()

                    }
                }
            }
            Log.e("asdjhasd1", "count updated")
            Log.e("asdjhasd1", "new-> $appOpenedCount")
        }

        Vocabulary.appPref.updateAppOpened()

        Vocabulary.appPref.putBoolean("appOpened", true)
        try {
            // Constructed for its side effects on the root view; any exception it throws is
            // ignored.
            AdRemovalUtils(applicationContext, binding.root)
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The background theme is applied again on every resume, so a theme chosen in
        // ChangeThemeActivity shows on return.
        setCurrentTheme(Vocabulary.appPref.currentTheme)
        // Words are reloaded only when another screen set themeChanged. The flag is then cleared
        // so later resumes skip the query.
        if (Vocabulary.appPref.getBoolean("themeChanged")) {
            getWordsFromLocalDb()
            Vocabulary.appPref.putBoolean("themeChanged", false)
        }
    }

    fun setCurrentTheme(theme: VTheme) {
        binding.imgBgTheme.setImageResource(theme.bgResId)
    }

    /**
     * Reads the current category from preferences rather than the field, so a choice saved by
     * another screen is picked up. The query runs on the IO dispatcher, and views are touched only
     * after switching to Main.
     */
    fun getWordsFromLocalDb() {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                var listWords: ArrayList<VWord> = ArrayList()
                category = Vocabulary.appPref.currentCategory

                when (category.category) {
                    CATEGORY_ALL -> {
                        listWords = Vocabulary.appDb.vWordDao().getAllVWordData() as ArrayList<VWord>
                    }
                    CATEGORY_FAVOURITES -> {

                        // Favourites come as joined rows; each row's VWord is collected in stored
                        // order.
                        val favs = Vocabulary.appDb.favWordDao().getJoinedFavs() as ArrayList<FavWord>
                        Log.e("dlkjfgsd", "${favs.size}")
                        if (favs.isNotEmpty()) {
                            for (i in favs.indices) {
                                listWords.add(favs[i].vWord)
                            }
                        } else {
                            Log.e("dlkjfgsd", "EMPTY")
                        }
                    }
                    else -> {
                        listWords = Vocabulary.appDb.vWordDao()
                            .getAllVWordDataByCategory(category.category) as ArrayList<VWord>
                    }
                }
                // Views can only be updated on the main thread, so the result is handed to Main
                // before binding.
                withContext(Dispatchers.Main)
                {
                    Log.e("dkfjds", "${listWords.size}")
                    try {
                        binding.rcViewCards.adapter = null
                        Log.e("dkfjds", "${binding.rcViewCards.adapter!!.itemCount}")
                    } catch (e: Exception) {
                        Log.e("dkfjds", "${e.message}")
                    }
                    if (listWords.isNotEmpty()) {
                        if (isFromNotification) {
                            // Appended at the end; loadHomeCards reverses lists longer than one,
                            // so this word shows first. For example, [a, b] plus x becomes [a, b,
                            // x], and then [x, b, a].
                            listWords.add(extraWord)
                        }
                        loadHomeCards(listWords)
                        // Shown with its first letter capitalised, for example "favourites"
                        // becomes "Favourites".
                        binding.tvCategory.text = category.category.titlecase()
                        showNoData(false, msg = "")
                    } else {
                        showNoData(true, msg = "No Favourites")
                    }
                }
            }
        }
    }

    /**
     * Loads favourites the same way as the favourites branch of getWordsFromLocalDb, but binds
     * them even when the list is empty and never appends the notification word.
     */
    fun getFavourites() {
        val list = ArrayList<VWord>()
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val favs = Vocabulary.appDb.favWordDao().getJoinedFavs() as ArrayList<FavWord>
                Log.e("dlkjfgsd", "${favs.size}")
                if (favs.isNotEmpty()) {
                    for (i in favs.indices) {
                        list.add(favs[i].vWord)
                    }
                }
                withContext(Dispatchers.Main)
                {
                    loadHomeCards(list)
                }
            }
        }
    }

    /**
     * Builds a new adapter and layout manager on each call and attaches a new snap helper, so
     * every reload starts from a fresh list. A one-word list is used as is; longer lists are shown
     * newest first by reversing them.
     */
    fun loadHomeCards(wordsList: ArrayList<VWord>) {
        try {
            Log.e("dkfjds", "showinf data")

            val pagerSnapHelper = PagerSnapHelper()
            binding.rcViewCards.layoutManager = LinearLayoutManager(this)
            binding.rcViewCards.isNestedScrollingEnabled = false
            val data = if (wordsList.size > 1) {
                wordsList.reversed() as ArrayList<VWord>
            } else {
                wordsList
            }

            val adapter = HomeCardsAdapter(this, data, cardInteraction = { word, _, clickType ->
                if (clickType == CLICK_SPEAK) {
                    // QUEUE_FLUSH drops any speech still playing, so a second tap starts the new
                    // word at once.
                    textToSpeechEngine.speak(word.word, TextToSpeech.QUEUE_FLUSH, null, "tts1")
                } else if (clickType == CLICK_SS_SHARE) {
                    // Category, actions and premium controls are hidden so they stay out of the
                    // screenshot. They come back after one second.
                    binding.clickCategory.hide()
                    binding.layoutActions.hide()
                    binding.clickPremium.hide()

                    takeScreenshot(binding.rootLayout)
                    Handler().postDelayed({
                        binding.clickCategory.show()
                        binding.layoutActions.show()
                        binding.clickPremium.show()
                    }, 1000)
                }
            }, showAdFunc = {
                showAd()
            }, loadAdFunc = {
                loadAd()
            })
            binding.rcViewCards.adapter = adapter
            pagerSnapHelper.attachToRecyclerView(binding.rcViewCards)

        } catch (e: Exception) {
            Log.e("dkfjds", "${e.message}")
        }
    }

    /**
     * Premium users get no ads; the check runs on every call, so buying premium stops ads without
     * rebinding the cards.
     */
    fun showAd() {
        Log.e("asdhlsad", "Showing Ad")
        if (!Vocabulary.appPref.isUserHasPremium()) {
            AdUtilsX.showAd(this, binding.root)
        }
    }

    fun loadAd() {
        Log.e("asdhlsad", "Loading Ad")
        if (!Vocabulary.appPref.isUserHasPremium()) {
            AdUtilsX.loadAd(applicationContext)
        }
    }

    /**
     * Premium button visibility is set once from the premium state at creation; it is not
     * refreshed on resume.
     */
    fun initialize() {
        if (Vocabulary.appPref.isUserHasPremium()) {
            binding.clickPremium.hide()
        } else {
            binding.clickPremium.show()
        }

        binding.clickCategory.setOnClickListener {
            // Launched through activityLauncher, so a RESULT_OK return reloads the words for the
            // newly chosen category.
            activityLauncher.launch(Intent(applicationContext, CategoriesActivity::class.java))
        }
        binding.clickSettings.setOnClickListener {
            startActivity(Intent(applicationContext, SettingsPage::class.java))
        }
        binding.clickTheme.setOnClickListener {
            startActivity(Intent(applicationContext, ChangeThemeActivity::class.java))
        }
        binding.btnSwitchToAll.setOnClickListener {
            // The choice is saved to preferences before reloading, because getWordsFromLocalDb
            // reads the category from there.
            category = VCategory(CATEGORY_ALL)
            Vocabulary.appPref.currentCategory = category
            getWordsFromLocalDb()
        }

        binding.clickPremium.setOnClickListener {
            // Cleared so the premium flow knows it was opened from the home card view rather than
            // from settings.
            sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()

            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("fromCardView", "fromCardView")
            startActivity(intent)
        }
    }

    /**
     * Registered as a property initializer because AndroidX needs result launchers registered
     * before the activity is started. On RESULT_OK it clears the notification flag, so the extra
     * word is not appended again.
     */
    var activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            category = Vocabulary.appPref.currentCategory
            isFromNotification = false
            Log.e("djflkjsdf", "here")
            getWordsFromLocalDb()
        }
    }

    override fun onPause() {
        // Speech stops when the screen leaves the foreground; the engine stays alive for onResume.
        textToSpeechEngine.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the engine when the activity is destroyed, since it is bound to the application
        // context.
        textToSpeechEngine.shutdown()
        super.onDestroy()
    }

    /**
     * Hides the actions layout found inside the given view, draws the view, writes a gallery copy
     * and a shared copy, and shows the layout again after one second.
     */
    fun takeScreenshot(view: View) {
        // Actions Layout
        val actionsLayout: LinearLayout = view.findViewById(R.id.layoutActions)
        actionsLayout.hide()

        currentBitmap = screenShot(view)
        saveImageToLocal(currentBitmap)
        share(currentBitmap)
        Handler().postDelayed({
            actionsLayout.show()
        }, 1000)
    }

    /**
     * Draws the view at its current laid-out size. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    private fun screenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Saves the full image and a 180 by 150 thumbnail under the same name, taken from the current
     * time in milliseconds. They go in the app's external "gallery" directory and its "thumb"
     * subdirectory. Errors are printed and ignored.
     */
    fun saveImageToLocal(bitmap: Bitmap) {
        val timestamp = Calendar.getInstance().getTime().time
        val imgName = "IMGC_$timestamp"

        try {
            val mediaStorageDir = File(getExternalFilesDir("gallery"), "")
            // mkdirs creates the gallery directory first, so the mkdir for the thumb directory
            // below only needs to create one level.
            mediaStorageDir.mkdirs()

            val thumbDir = File(getExternalFilesDir("gallery"), "thumb")
            thumbDir.mkdir()
            val imageOut = FileOutputStream(mediaStorageDir.toString() + "/" + imgName + ".png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut)
            imageOut.close()

            // The thumbnail is made by decoding the PNG just written, so it needs the full image
            // to be written and closed first.
            val thumb = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(mediaStorageDir.toString() + "/" + imgName + ".png"), 180, 150)
            val thumbOut = FileOutputStream(thumbDir.toString() + "/" + imgName + ".png")
            thumb.compress(Bitmap.CompressFormat.PNG, 100, thumbOut)
            thumbOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes the bitmap to the cache "images" directory and shares it through FileProvider. The
     * name uses Date.toString, so it contains spaces and colons.
     */
    fun share(bitmap: Bitmap) {
        val timestamp = Calendar.getInstance().getTime()
        val imgName = "IMG_$timestamp"
        try {
            val cachePath = File(cacheDir, "images")
            cachePath.mkdirs()
            val stream = FileOutputStream("$cachePath/$imgName.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Returns without sharing if the write fails, so no link to a missing file is sent.
            return
        }

        // The path is rebuilt here and must match the file written above.
        val imagePath = File(cacheDir, "images")
        val newFile = File(imagePath, "$imgName.png")
        val contentUri = FileProvider.getUriForFile(applicationContext, Vocabulary.FILE_PROVIDER, newFile)
        Log.e("kjchkdjh", "${newFile.absolutePath}")
        if (contentUri != null) {
            // The share text is the screenshot message, a new line, then the share URL with this
            // package name appended.
            val shareMsg = getString(R.string.screenshot_share_message) + "\n " + Vocabulary.app_share_url + packageName
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, contentResolver.getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_an_app)))
        }
    }

    /**
     * Capitalises only the first character, using the default locale, and leaves the rest as is;
     * an empty string is returned unchanged.
     */
    fun String.titlecase(): String {
        return if (this.isNotEmpty()) {
            buildString {
                append(
                    when {
                        this@titlecase[0].isLowerCase() -> this@titlecase[0].titlecase(Locale.getDefault())
                        else -> this@titlecase[0]
                    }
                )
                append(this@titlecase.substring(1))
            }
        } else this
    }

    /**
     * Toggles between the empty-state layout and the card list. The message color follows the
     * current theme, where the font color "0" means the default text color.
     */
    fun showNoData(isEmpty: Boolean, msg: String) {
        if (isEmpty) {
            binding.layoutNoData.show()
            binding.tvNoDataMsg.text = msg
            binding.rcViewCards.hide()
            val currentTheme = Vocabulary.appPref.currentTheme
            if (currentTheme.fontColor != "0") {
                // Color.parseColor throws IllegalArgumentException if the theme's color string
                // cannot be parsed.
                binding.tvNoDataMsg.setTextColor(Color.parseColor(currentTheme.fontColor))
            } else {
                binding.tvNoDataMsg.setTextColor(ContextCompat.getColor(applicationContext, R.color.font_color_text_default))
            }
        } else {
            binding.layoutNoData.hide()
            binding.rcViewCards.show()
        }
    }

    /**
     * Back is routed through a confirmation dialog instead of closing at once.
     */
    override fun onBackPressed() {
        showExitPopup()
    }

    private fun showExitPopup() {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Only the positive button runs the default back handling and finishes the
                    // activity; the negative button just closes the dialog.
                    super.onBackPressed()
                    finish()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }

        AlertDialog.Builder(this).setMessage("Are you sure you want to exit?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The language is set to US English only when the engine starts; on failure it is left
            // unset.
            textToSpeechEngine.language = Locale.US
        }
    }

    /**
     * A null link is ignored. Any link containing "/buypremium" anywhere opens MainActivity with
     * the same extras as the premium button.
     */
    fun handleDeepLinks(deeplink: String?) {

        if (deeplink != null) {
            if (deeplink.contains("/buypremium")) {

                try {
                    Vocabulary.appPref.putBoolean("premiumFromSettings", false)

                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.putExtra("fromCardView", "fromCardView")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }
}
