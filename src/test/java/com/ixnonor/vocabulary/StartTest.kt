/*
 * Runs the app's start from SplashScreen under Robolectric against the local server that
 * StubServer launches. It then checks what the start leaves behind: words and categories in the
 * database, stored IAP ids, a restored subscription and the next screen. splashUntilNext drives
 * every test, waiting for the intent the splash starts and checking that the splash is finishing.
 * Some tests rename the server's data files to make its answers fail, or switch the application's
 * package name by reflection. They restore both in finally blocks, because later tests read the
 * same files and name.
 */
package com.ixnonor.vocabulary

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.PremiumPageActivity
import com.ixnonor.vocabulary.ui.activities.SplashScreen
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /** Runs the launcher until it opens the next screen, which it returns. */
    private fun splashUntilNext(): Intent {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        // The start works on network and database threads, so the looper is pumped for up to 30 s,
        // longer than idleUntil's default of 15 s. nextStartedActivity removes each intent it
        // returns, which is why the first non-null one is kept in next.
        idleUntil(30000) { next = shadowOf(splash).nextStartedActivity; next != null }
        assertTrue(splash.isFinishing)
        return next!!
    }

    @Test
    fun splashDownloadsTheWordsAndLeadsHome() {
        val next = splashUntilNext()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val words = Vocabulary.appDb.vWordDao().getAllVWordData()
        // The download stores nine words for this package, spread over three categories listed as
        // adjectives, nouns, verbs.
        assertEquals(9, words.size)
        val resilient = words.single { it.word == "resilient" }
        assertEquals("adjectives", resilient.category)
        assertEquals("en", resilient.lang)
        assertEquals(listOf("adjectives", "nouns", "verbs"),
            Vocabulary.appDb.vCategoryDao().getAllVCategoryData().map { it.category })
        // the IAP ids asked for before the download are stored for the ads and premium code
        assertTrue(Vocabulary.appPref.getData("PREMIUM_IAP_FULL").contains("remove_ads_iap"))

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Without extras, MainActivity goes straight on to home.
        assertEquals(HomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // With fromCardView set, the same activity forwards to the premium page instead.
        val premium = Intent(main, MainActivity::class.java).putExtra("fromCardView", "fromCardView")
        val toPremium = Robolectric.buildActivity(MainActivity::class.java, premium).setup().get()
        assertEquals(PremiumPageActivity::class.java.name, shadowOf(toPremium).nextStartedActivity.component!!.className)
    }

    @Test
    fun theStartRestoresAnEarlierSubscription() {
        // The queued purchase is cleared by AppTest after the test, so it cannot affect other
        // tests.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS,
            Purchase("""{"productId":"6month_premium_ios3","purchaseToken":"t1"}"""))
        // Premium starts as false, so the true after the start can only come from the queued
        // purchase.
        assertFalse(Vocabulary.appPref.isUserHasPremium)
        splashUntilNext()
        assertTrue(Vocabulary.appPref.isUserHasPremium)
        // This product id also sets the sixMonthSubscribed flag in prefs.xml.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", 0)
            .getBoolean("sixMonthSubscribed", false))
    }

    @Test
    fun theStartGoesOnWhenTheIapIdsCannotBeHad() {
        // the server fails (500) without its IAP data: premium status is not refreshed, words still load
        val iap = File("stubs/data/iap.json")
        val hidden = File("stubs/data/iap.json.hidden")
        assertTrue(iap.renameTo(hidden))
        try {
            assertEquals(MainActivity::class.java.name, splashUntilNext().component!!.className)
        } finally {
            hidden.renameTo(iap)
        }
        assertEquals(9, Vocabulary.appDb.vWordDao().getAllVWordData().size)
        // Nothing was stored under PREMIUM_IAP_FULL in this test, unlike the first test, where it
        // held remove_ads_iap.
        assertEquals("", Vocabulary.appPref.getData("PREMIUM_IAP_FULL"))

        // the quotes server fails (500): home opens with the words stored before
        val quotes = File("stubs/data/quotes/vocabulary.builder.learn.trainer.json")
        val aside = File(quotes.path + ".hidden")
        assertTrue(quotes.renameTo(aside))
        try {
            // A folder in place of the JSON file makes the server's read fail with an error other
            // than a missing file. That gives a 500 rather than the empty category list a missing
            // file would produce.
            assertTrue(quotes.mkdir())
            assertEquals(MainActivity::class.java.name, splashUntilNext().component!!.className)
        } finally {
            // delete() removes the empty folder before the real file is renamed back.
            quotes.delete()
            aside.renameTo(quotes)
        }
        // The nine words stored by the first splash run are still there after the failed second
        // run.
        assertEquals(9, Vocabulary.appDb.vWordDao().getAllVWordData().size)
    }

    @Test
    fun bibleVersesAreSplitIntoHeaderAndText() {
        // Changing mPackageName on the LoadedApk behind the base context makes the application
        // report the bible package name. The original name is kept here so it can be restored.
        val apk = ReflectionHelpers.getField<Any>(RuntimeEnvironment.getApplication().baseContext, "mPackageInfo")
        val packageName = ReflectionHelpers.getField<String>(apk, "mPackageName")
        // the app runs as the bible package: its splash is installed under that name too
        val pm = RuntimeEnvironment.getApplication().packageManager
        // A copy of the splash's ActivityInfo, moved to the bible package, so that a lookup of the
        // splash under that package name finds it.
        val info = ActivityInfo(pm.getActivityInfo(ComponentName(RuntimeEnvironment.getApplication(), SplashScreen::class.java), 0))
        info.packageName = Vocabulary.PACKAGE_BIBLE_QUOTES
        val bible = PackageInfo()
        bible.packageName = info.packageName
        bible.applicationInfo = ApplicationInfo(info.applicationInfo)
        bible.applicationInfo!!.packageName = info.packageName
        shadowOf(pm).installPackage(bible)
        shadowOf(pm).addOrUpdateActivity(info)
        ReflectionHelpers.setField(apk, "mPackageName", Vocabulary.PACKAGE_BIBLE_QUOTES)
        try {
            splashUntilNext()
        } finally {
            // Restoring the name in finally keeps later tests under the usual package.
            ReflectionHelpers.setField(apk, "mPackageName", packageName)
        }
        val verse = Vocabulary.appDb.vWordDao().getAllVWordData().first()
        // A verse title ends in chapter:verse, for example "Book 1:2". The word itself is the
        // assertion message, so a failure shows it.
        assertTrue(verse.word, verse.word.matches(Regex(".+ \\d+:\\d+")))
        assertTrue(verse.meaning!!.length > 10)
        // Meaning and example both hold the verse text.
        assertEquals(verse.meaning, verse.example)
    }
}
