/*
 * Robolectric tests for the premium WebView page, the privacy and terms pages, and the prompts
 * home shows on each open without premium. premiumPage fetches remote config and asserts success
 * before building PremiumPageActivity, because the loaded URL is checked against the configured
 * one. open passes a URL to the page's WebViewClient and returns whether the page handled it,
 * which is how in-page links and purchase links are driven. The prompt tests follow
 * USER_APP_OPENED_COUNT in prefs.xml, which rises with each open and is reset after the seventh.
 */
package com.ixnonor.vocabulary

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.network.FirebaseRemoteConfigHelper
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.PremiumPageActivity
import com.ixnonor.vocabulary.ui.onboarding.PrivacyAndTerms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest : AppTest() {

    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()

    private fun premiumPage(): PremiumPageActivity {
        var fetched: Boolean? = null
        FirebaseRemoteConfigHelper.fetchConfig { fetched = it }
        idleUntil { fetched != null }
        // A failed fetch stops the test here rather than building the page without its config.
        assertTrue(fetched!!)
        return Robolectric.buildActivity(PremiumPageActivity::class.java).setup().get()
    }

    private fun PremiumPageActivity.web() = findViewById<WebView>(R.id.webView)

    /** What the page's link does: true when the page handles it itself. */
    private fun PremiumPageActivity.open(url: String): Boolean {
        // The String overload of shouldOverrideUrlLoading is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        return shadowOf(web()).webViewClient.shouldOverrideUrlLoading(web(), url)
    }

    @Test
    fun premiumPageLoadsTheConfiguredUrlAndAPurchaseEndsUnpaid() {
        // Product details for monthly_premium_ios3 are registered so that the buy link has a
        // product to purchase.
        BillingClient.addSkuDetailsForTest(SkuDetails("""{"productId":"monthly_premium_ios3","type":"subs","price":"₹590.00","price_amount_micros":590000000}"""))
        val page = premiumPage()
        idleFor(100)
        assertEquals("https://quotes-host.example/premium/index.php?appname=vocabulary.builder.learn.trainer&lang=en",
            shadowOf(page.web()).lastLoadedUrl)
        // The buy link names the product in its sku parameter. The unpaid outcome is passed back
        // to the page as onPurchaseCancelled, and premium stays off.
        assertTrue(page.open("http://vendor.example/buy?sku=monthly_premium_ios3"))
        idleFor(100)
        assertEquals("javascript:onPurchaseCancelled()", shadowOf(page.web()).lastLoadedUrl)
        assertFalse(Vocabulary.appPref.isUserHasPremium)

        // a purchase that billing reports as paid is stored and the app restarts
        page.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""),
            listOf(Purchase("""{"productId":"monthly_premium_ios3","purchaseToken":"t1","acknowledged":true}""")))
        idleFor(100)
        // A paid purchase is stored both in appPref and as monthlySubscribed in prefs.xml, and the
        // page then finishes.
        assertTrue(Vocabulary.appPref.isUserHasPremium)
        assertTrue(app.getSharedPreferences("prefs.xml", 0).getBoolean("monthlySubscribed", false))
        assertTrue(page.isFinishing)
    }

    @Test
    fun premiumPageLinks() {
        val page = premiumPage()
        // A link under the stories host is handled but starts no activity.
        assertTrue(page.open("https://stories.vendor.example/a"))
        assertNull(shadowOf(page).nextStartedActivity)

        assertTrue(page.open("https://quotes-host.example/privacy"))
        // Privacy and terms links start an activity carrying an extra named after the page.
        assertEquals("privacy", shadowOf(page).nextStartedActivity.getStringExtra("privacy"))
        assertTrue(page.open("https://quotes-host.example/terms"))
        assertEquals("termsofuse", shadowOf(page).nextStartedActivity.getStringExtra("termsofuse"))

        // The text after show-toast is URL-decoded, %20 becoming a space, before it is toasted.
        assertTrue(page.open("https://quotes-host.example/show-toast/Hello%20there"))
        assertEquals("Hello there", ShadowToast.getTextOfLatestToast())

        assertTrue(page.open("https://quotes-host.example/refresh"))
        // After 2100 ms of idling, the page has received the plan name, the price text and the
        // micros amount, 590000000 for ₹590.00.
        idleFor(2100)
        assertEquals("javascript:setIAPValues('monthly','₹590.00',590000000)", shadowOf(page.web()).lastLoadedUrl)

        // no product details: the purchase link is not taken, the page follows it as a link
        assertFalse(page.open("https://quotes-host.example/premium/%7B%22iap%22%3A%22monthly%22%7D"))
        // Other links on the host are not handled, while close-premium finishes the page.
        assertFalse(page.open("https://quotes-host.example/other"))
        assertTrue(page.open("https://quotes-host.example/close-premium"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun privacyAndTermsShowTheirPages() {
        // The extra passed in selects which page the WebView loads.
        val privacy = Robolectric.buildActivity(PrivacyAndTerms::class.java,
            Intent(app, PrivacyAndTerms::class.java).putExtra("privacy", "privacy")).setup().get()
        assertEquals("https://quotes-host.example/api_app/privacy-policy/",
            shadowOf(privacy.findViewById<WebView>(R.id.privacyandtermsWebview)).lastLoadedUrl)
        val terms = Robolectric.buildActivity(PrivacyAndTerms::class.java,
            Intent(app, PrivacyAndTerms::class.java).putExtra("termsofuse", "termsofuse")).setup().get()
        assertEquals("https://quotes-host.example/api_app/terms/",
            shadowOf(terms.findViewById<WebView>(R.id.privacyandtermsWebview)).lastLoadedUrl)
    }

    /**
     * Each call builds a new HomeActivity, which counts as one more open for the prompt rules.
     */
    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(100)
        return home
    }

    @Test
    fun eachOpenWithoutPremiumShowsTheNextPrompt() {
        Vocabulary.appDb.vWordDao().insertVWord(VWord("apple", "An apple a day.", "a round fruit", "nouns", "en"))
        BillingClient.addSkuDetailsForTest(SkuDetails("""{"productId":"6month_intro_premium","type":"subs","price":"₹1,650.00","introductoryPrice":"₹99.00"}"""))
        BillingClient.addSkuDetailsForTest(SkuDetails("""{"productId":"unlockappfull_7_iap_ios4","type":"inapp","price":"₹99.00"}"""))

        // 1: the premium splash from the splash server
        openHome()
        // The splash dialog appears only after its data arrives, so the test waits until it is
        // showing.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val splash = ShadowDialog.getLatestDialog()
        assertEquals("Unlock all words", splash.findViewById<TextView>(R.id.tvPremiumText).text.toString())
        splash.dismiss()

        // 2: the one-time offer page in a popup
        openHome()
        idleUntil { windows().last().findViewById<WebView>(R.id.webview) != null }
        val offer = windows().last().findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(offer).lastLoadedUrl.startsWith("file:///android_asset/onetime/newPremium.html?appname="))
        // Showing the one-time offer sets oneTimeOfferPopupShowed, which later opens read to skip
        // that step.
        assertTrue(app.getSharedPreferences("prefs.xml", 0).getBoolean("oneTimeOfferPopupShowed", false))

        // 3: the 7-day dialog; continuing starts the consumable purchase, which ends unpaid
        openHome()
        val sevenDay = ShadowDialog.getLatestDialog()
        // topchiptext continues the 7-day dialog. Afterwards the dialog is closed,
        // show7DayPremiumDialogue is set, and premium stays off.
        sevenDay.findViewById<View>(R.id.topchiptext).performClick()
        idleFor(200)
        assertFalse(sevenDay.isShowing)
        assertTrue(app.getSharedPreferences("prefs.xml", 0).getBoolean("show7DayPremiumDialogue", false))
        assertFalse(Vocabulary.appPref.isUserHasPremium)

        // 4 and 6: the premium page, 5: the splash again
        assertEquals(1, shadowOf(openHome()).nextStartedActivity.getIntExtra("type", 0))
        assertNull(shadowOf(openHome()).nextStartedActivity)
        assertEquals(2, shadowOf(openHome()).nextStartedActivity.getIntExtra("type", 0))
        // 7: the premium page, and the count starts again
        assertEquals(PremiumPageActivity::class.java.name, shadowOf(openHome()).nextStartedActivity.component!!.className)
        // The seventh open resets the count to 0.
        assertEquals(0, app.getSharedPreferences("prefs.xml", 0).getInt("USER_APP_OPENED_COUNT", -1))
    }

    @Test
    fun promptRulesSkipAShownOfferAndSpareUsersWithPremium() {
        val prefs = app.getSharedPreferences("prefs.xml", 0)
        // Starting at count 1 with the offer already shown, one open moves the count to 3, past
        // the offer step, and shows the 7-day dialog.
        prefs.edit().putInt("USER_APP_OPENED_COUNT", 1).putBoolean("oneTimeOfferPopupShowed", true).apply()
        openHome()
        assertEquals(3, prefs.getInt("USER_APP_OPENED_COUNT", 0))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.topchiptext))

        // With sixMonthSubscribed set, another open leaves the count at 3.
        prefs.edit().putBoolean("sixMonthSubscribed", true).apply()
        openHome()
        assertEquals(3, prefs.getInt("USER_APP_OPENED_COUNT", 0))
    }
}
