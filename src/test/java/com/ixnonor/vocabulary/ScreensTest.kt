/*
 * Drives the app's screens under Robolectric, starting each flow from HomeActivity and following
 * the intents it starts: the category picker with and without premium, applying a theme, the
 * settings entries and the web page. The @Before step stores two words in two categories in the
 * new database, so home and the picker have something to list. Each next screen is built with
 * Robolectric.buildActivity from the intent the previous one started. Checks run only after the
 * helper waits have seen adapters set or let delayed posts fire.
 */
package com.ixnonor.vocabulary

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemVcategoryBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.repo.getThemes
import com.ixnonor.vocabulary.ui.activities.CategoriesActivity
import com.ixnonor.vocabulary.ui.activities.ChangeThemeActivity
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity
import com.ixnonor.vocabulary.ui.activities.SettingsPage
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.ui.onboarding.PrivacyAndTerms
import com.ixnonor.vocabulary.util.iapads.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {

    @Before
    fun storeWords() {
        // One word each in "nouns" and "verbs". The categories go into their own table through a
        // separate DAO, so the picker has both to show.
        val dao = Vocabulary.appDb.vWordDao()
        dao.insertVWord(VWord("apple", "An apple a day.", "a round fruit", "nouns", "en"))
        dao.insertVWord(VWord("run", "They run daily.", "move fast on foot", "verbs", "en"))
        Vocabulary.appDb.vCategoryDao().insertVCategory(VCategory("nouns"))
        Vocabulary.appDb.vCategoryDao().insertVCategory(VCategory("verbs"))
    }

    /**
     * Lazy, so the one HomeActivity of a test is built after storeWords has run. The same
     * controller is used again later to pause and resume that activity.
     */
    private val homeScreen by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup() }

    private fun home(): HomeActivity {
        val home = homeScreen.get()
        // Waits until home has set its card adapter, so later reads of rcViewCards see the stored
        // words.
        idleUntil { home.binding.rcViewCards.adapter != null }
        return home
    }

    private fun categories(request: Intent): CategoriesActivity {
        // Built from the request intent, so the same request can build a second picker after
        // premium is granted.
        val screen = Robolectric.buildActivity(CategoriesActivity::class.java, request).setup().get()
        idleUntil { screen.binding.rcViewCategory.adapter != null }
        // The extra 100 ms of looper time lets posts that come after the adapter is set run before
        // the caller reads view holders.
        idleFor(100)
        return screen
    }

    /**
     * This only works for positions that are laid out. For any other position, !! turns the
     * missing holder into an immediate NullPointerException.
     */
    private fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun categoriesAreLockedWithoutPremiumAndAChoiceReloadsHome() {
        val home = home()
        home.binding.clickCategory.performClick()
        // Robolectric records started intents without launching them. The picker is started for a
        // result, and this request is kept so the result can later be handed back to home.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        var screen = categories(request)
        // Position 1 holds the stored category verbs, shown capitalised as Verbs.
        val verbs = AdapterItemVcategoryBinding.bind(screen.binding.rcViewCategory.item(1))
        assertEquals("Verbs", verbs.tvCategoryName.text.toString())
        // Without a purchase, verbs shows its lock icon and selectedAllImg is visible.
        assertEquals(View.VISIBLE, verbs.imgLocked.visibility)
        assertEquals(View.VISIBLE, screen.binding.selectedAllImg.visibility)

        // a locked category asks for premium; "get premium" opens the premium screen
        verbs.root.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)
        // The premium screen receives the extra fromCardView, whose value is its own key name. The
        // current category stays all because the locked choice was not taken.
        assertEquals("fromCardView", shadowOf(screen).nextStartedActivity.getStringExtra("fromCardView"))
        assertEquals("all", Vocabulary.appPref.currentCategory.category)
        screen.binding.clickUnLockAll.performClick()
        // Unlock-all leads to the onboarding MainActivity rather than straight to the premium
        // page.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // with premium a category is chosen and home shows its words
        app().getSharedPreferences("prefs.xml", 0).edit().putBoolean("purchased", true).apply()
        screen = categories(request)
        // With premium, the unlock-all row is hidden.
        assertEquals(View.GONE, screen.binding.clickUnLockAll.visibility)
        screen.binding.rcViewCategory.item(1).performClick()
        // Picking a category finishes the picker straight away with a result.
        assertTrue(screen.isFinishing)
        // receiveResult passes the picker's result intent to home's onActivityResult, which
        // Robolectric does not do on its own.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idleUntil { home.binding.tvCategory.text == "Verbs" }
        // Only the word run is in verbs, so the reloaded cards number 1.
        assertEquals(1, home.binding.rcViewCards.adapter!!.itemCount)
    }

    @Test
    fun anAppliedThemeIsShownByHome() {
        val home = home()
        home.binding.clickTheme.performClick()
        val themes = Robolectric.buildActivity(ChangeThemeActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        idleFor(100)
        val grid = themes.binding.rcViewTheme
        // The grid shows one item for each theme of the app's package.
        assertEquals(getThemes(themes.packageName).size, grid.adapter!!.itemCount)
        // Item 3 uses theme_cinzel, and the tap opens a preview window rather than applying the
        // theme.
        grid.item(3).performClick()
        // The preview is the newest window, so it is the last one in windows().
        val preview = windows().last()
        assertEquals(shadowOf(preview.findViewById<ImageView>(R.id.imgTheme).drawable).createdFromResId, R.drawable.theme_cinzel)
        preview.findViewById<Button>(R.id.buttonApply).performClick()
        assertEquals("Theme Applied", ShadowToast.getTextOfLatestToast())
        assertTrue(themes.isFinishing)

        // Pausing and resuming the same home activity is enough for its background to show the
        // applied theme, as the last check proves.
        homeScreen.pause().resume()
        assertEquals(R.drawable.theme_cinzel, Vocabulary.appPref.currentTheme.bgResId)
        assertEquals(R.drawable.theme_cinzel, shadowOf(home.binding.imgBgTheme.drawable).createdFromResId)
    }

    @Test
    fun settingsEntriesOpenTheirScreens() {
        val home = home()
        home.binding.clickSettings.performClick()
        val settings = Robolectric.buildActivity(SettingsPage::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val b = settings.binding
        assertEquals("1.0.24", b.tvAppVersion.text.toString())
        assertEquals(View.VISIBLE, b.clickSetReminder.visibility)

        b.clickRateUs.performClick()
        // Rate us starts an intent whose data is the store page for this app id.
        assertEquals("https://play.google.com/store/apps/details?id=vocabulary.builder.learn.trainer",
            shadowOf(settings).nextStartedActivity.dataString)
        // where nothing opens the store link, the tap only shows its toast
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        b.clickRateUs.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        b.clickTellfriend.performClick()
        // Tell a friend wraps its share intent in a chooser, so the shared text sits inside
        // EXTRA_INTENT.
        val tell = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=vocabulary.builder.learn.trainer",
            tell.getStringExtra(Intent.EXTRA_TEXT))
        b.clickPrivacyPolicy.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can read the extra of
        // that same intent.
        assertEquals(PrivacyAndTerms::class.java.name, shadowOf(settings).peekNextStartedActivity().component!!.className)
        assertEquals("privacy", shadowOf(settings).nextStartedActivity.getStringExtra("privacy"))
        b.clickTerms.performClick()
        // Privacy and terms are told apart by which extra is set, and each extra holds its own key
        // name as its value.
        assertEquals("termsofuse", shadowOf(settings).nextStartedActivity.getStringExtra("termsofuse"))
        b.clickGetPremium.performClick()
        assertEquals("fromCardView", shadowOf(settings).nextStartedActivity.getStringExtra("fromCardView"))
        b.clickSetReminder.performClick()
        assertEquals(ScheduleNotificationActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun webPageShowsTheGivenUrl() {
        // lastLoadedUrl shows that the WebView was asked to load the url extra, without any real
        // network traffic.
        val page = Robolectric.buildActivity(WebPageActivity::class.java,
            Intent(app(), WebPageActivity::class.java).putExtra("url", "https://vendor.example/wellness/terms.php")).setup().get()
        assertEquals("https://vendor.example/wellness/terms.php",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    private fun app() = RuntimeEnvironment.getApplication()
}
