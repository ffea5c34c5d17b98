/*
 * Robolectric tests for when ads and the remove-ads offer appear. Before each test, six words are
 * stored and getIapIds is run until its callback delivers ids, which also stores them under
 * PREMIUM_IAP_FULL. pageToTheFifthCard opens home and scrolls the card list. The first test then
 * works the popup that follows. The second sets the preference keys that change
 * AdUtilsX.isAdAllowed and checks its answer for each combination.
 */
package com.ixnonor.vocabulary

import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.SettingsPage
import com.ixnonor.vocabulary.util.iapads.AdUtilsX
import com.ixnonor.vocabulary.util.iapads.ApiCallsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {

    @Before
    fun storeWordsAndIapIds() {
        // Six words give the list enough items for scrollToPosition(4), which needs at least five.
        for (i in 1..6) Vocabulary.appDb.vWordDao().insertVWord(VWord("word$i", "", "meaning $i", "nouns", "en"))
        var ids: ApiCallsHelper.PremIAPsData? = null
        ApiCallsHelper(RuntimeEnvironment.getApplication()).getIapIds { ids = it }
        // A failed request calls back with null, which leaves ids null, so this condition never
        // becomes true.
        idleUntil { ids != null }
    }

    /** Opens home and pages through the cards to the fifth, where the loaded ad is shown. */
    private fun pageToTheFifthCard(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Scrolling waits until both the adapter and a true showAds flag are in place.
        idleUntil { home.binding.rcViewCards.adapter != null && Vocabulary.appPref.getBoolean("showAds") }
        // The list moves to position 1 and then to 4, with idle time after each scroll, instead of
        // jumping straight to the fifth card.
        home.binding.rcViewCards.scrollToPosition(1)
        idleFor(200)
        home.binding.rcViewCards.scrollToPosition(4)
        idleFor(200)
        return home
    }

    /**
     * Returns null when the newest window has no tvCancel view, which is how the second test shows
     * that no popup opened.
     */
    private fun removeAdsPopup(): View? = windows().last().findViewById(R.id.tvCancel)

    @Test
    fun anAdIsShownAndThenTheRemoveAdsOffer() {
        BillingClient.addSkuDetailsForTest(SkuDetails("""{"productId":"remove_ads_iap","type":"inapp","price":"₹49.00"}"""))
        pageToTheFifthCard()
        val cancel = removeAdsPopup()!!
        // The flag is true while the popup is up and, as checked after cancel, false once it
        // closes.
        assertTrue(Vocabulary.appPref.getBoolean("adRemovalUtilsActive"))
        // buying ends unpaid with the billing stand-in: ads stay
        windows().last().findViewById<View>(R.id.buttonAction).performClick()
        idleFor(200)
        // The purchase key is the product id, a bar and "purchased". It stays false here, so ads
        // are still allowed.
        assertFalse(Vocabulary.appPref.getBoolean("remove_ads_iap|purchased"))
        assertTrue(AdUtilsX.isAdAllowed())
        cancel.performClick()
        idleFor(100)
        assertFalse(Vocabulary.appPref.getBoolean("adRemovalUtilsActive"))
    }

    @Test
    fun adsFollowTheSplashServerTheRemoveAdsPurchaseAndPremium() {
        // Each write tests one input: showAds true alone allows ads, a bought remove_ads_iap
        // forbids them, and showAds false forbids them too.
        Vocabulary.appPref.putBoolean("showAds", true)
        assertTrue(AdUtilsX.isAdAllowed())
        Vocabulary.appPref.putBoolean("remove_ads_iap|purchased", true)
        assertFalse(AdUtilsX.isAdAllowed())
        Vocabulary.appPref.putBoolean("remove_ads_iap|purchased", false)
        Vocabulary.appPref.putBoolean("showAds", false)
        assertFalse(AdUtilsX.isAdAllowed())
        // without an ad the given screen opens at once
        val settings = Robolectric.buildActivity(SettingsPage::class.java).setup().get()
        AdUtilsX.showAd(settings, settings.binding.root, Intent(settings, HomeActivity::class.java))
        // With ads not allowed, showAd starts the given intent at once, so the next started
        // activity is HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // With onetimeSubscribed set in prefs.xml, paging to the fifth card brings up no
        // remove-ads popup.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs.xml", 0).edit()
            .putBoolean("onetimeSubscribed", true).apply()
        pageToTheFifthCard()
        assertNull(removeAdsPopup())
        // pageToTheFifthCard waited for showAds to be true, so the flag was written back after
        // being set false above, and the popup still stayed away.
        assertEquals(true, Vocabulary.appPref.getBoolean("showAds"))
    }
}
