/*
 * Shows a remote premium offer page in a WebView, turns the page's link navigations into native
 * actions, and sells the monthly, six-month and lifetime products through Google Play Billing.
 * onCreate picks one page URL at random from a stored JSON list, reads the three product ids from
 * preferences, loads the page and opens the billing connection. Once connected, querySkuDetails
 * fills skuDetailsMap asynchronously. Purchase links are resolved against that map, so a link
 * tapped before the query answers finds no entry. onPurchasesUpdated acknowledges purchases,
 * writes mutually exclusive entitlement flags, calls back into the page's JavaScript and restarts
 * the app.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityPremiumPageBinding
import com.ixnonor.vocabulary.ui.onboarding.BaseValues
import com.ixnonor.vocabulary.ui.onboarding.PrivacyAndTerms
import java.net.URLDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class PremiumPageActivity : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var binding: ActivityPremiumPageBinding
    private lateinit var webView: WebView
    private lateinit var billingClient: BillingClient
    private lateinit var prefs: SharedPreferences
    /**
     * Product id to details, filled by the async query responses; handleSkuClick can only launch a
     * purchase for ids present here.
     */
    private val skuDetailsMap = mutableMapOf<String, SkuDetails>()
    private lateinit var baseValues: BaseValues

    private lateinit var SKU_MONTHLY: String
    private lateinit var SKU_SIX_MONTH: String
    private lateinit var SKU_LIFETIME: String

    private val PREFS_NAME = "prefs.xml"
    private val KEY_PURCHASED = "purchased"
    private val KEY_MONTHLY_SUBSCRIBED = "monthlySubscribed"
    private val KEY_SIXMONTH_SUBSCRIBED = "sixMonthSubscribed"

    /**
     * Chosen once in onCreate; later checks in handleUrl compare against this same value.
     */
    private var activePremiumUrl = String()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            val premiumUrlsJson = Vocabulary.appPref.getData("premiumUrls")
            val type = object : TypeToken<Array<String>>() {}.type
            // An empty or unparsable list makes parsing or random() throw, and the catch below
            // then closes the activity.
            activePremiumUrl = Gson().fromJson<Array<String>>(premiumUrlsJson, type).random()
            baseValues = BaseValues(this)

            // SharedPreferences
            prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // The literal defaults apply when these keys are absent; these ids must match what
            // Play Billing returns as details.sku for the map lookups and the purchase branch in
            // onPurchasesUpdated to match.
            SKU_MONTHLY = prefs.getString("monthly_premiumId", "monthly_premium_ios3")!!
            SKU_SIX_MONTH = prefs.getString("six_month_premiumId", "6month_premium_ios3")!!
            SKU_LIFETIME = prefs.getString("lifeTime_premiumId", "lifetime_iap_ios3")!!
            webView = binding.webView
            setupWebView()

            // Billing starts after the WebView, so the page may finish loading before any product
            // details exist.
            setupBillingClient()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs on every finished page load, as well as after each product query response.
                injectIapValues()
            }

            @Deprecated("for API < 24")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false
                return handleUrl(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.d("PremiumPage", "Url loaded ${request?.url}")
                return handleUrl(request?.url.toString())
            }
        }

        // The query string from BaseValues is appended directly, so the stored URL must already
        // end where parameters can follow.
        val url = activePremiumUrl + baseValues.append_UrlParameters()
        webView.loadUrl(url)
        Log.d("PremiumPage", "Loading URL: $url")
    }

    /**
     * Returns true to stop the WebView loading the URL and false to let it load. Branches are
     * tested in order with contains(), so the first match wins: a URL holding both "privacy" and
     * "terms" opens privacy, and one containing "refresh" never reaches the purchase branches.
     */
    private fun handleUrl(url: String): Boolean {
        Log.e("PremiumPage", "Url loaded $url")
        // Block stories links; the settings link closes the page
        if (url.contains("https://stories.vendor.example")) {
            return true
        }
        if (url.contains("http://vendor.example/premiumpopsettings")) {
            finish()
        } else if (url.contains("navigate-back")) {
            try {
                // Asks the page's own closePage() to close itself; a failure is ignored and the
                // navigation is still blocked.
                webView.loadUrl("javascript:closePage()")
            } catch (_: Exception) {
            }
            return true
        } else if (url.contains("refresh")) {
            Log.e("PremiumPage", "Url loaded refresh updating prices")
            // Stored values hold display price and micros joined by "b;b". The default
            // "₹590.00b;b590000000" splits into ["₹590.00", "590000000"].
            val monthlyParts = prefs.getString(
                "monthly", "₹590.00b;b590000000"
            )!!
                .split("b;b")
            val sixMonthParts = prefs.getString(
                "6month",
                "₹1,650.00b;b1650000000"
            )!!.split("b;b")

            Log.e("aljkdhasld", "monthly-> ${Gson().toJson(monthlyParts)}")
            Log.e("aljkdhasld", "6month-> ${Gson().toJson(sixMonthParts)}")

            // The script runs two seconds later inside lifecycleScope, so it is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(2000)
                try {
                    // For the offer page, only the six-month price is sent.
                    if (activePremiumUrl.contains("https://offer-premium.example?")) {
                        webView.loadUrl("javascript:setIAPValues('6month','${sixMonthParts[0]}',${sixMonthParts[1]})")
                        return@launch
                    }
                    webView.loadUrl("javascript:setIAPValues('6month','${sixMonthParts[0]}',${sixMonthParts[1]})")
                    webView.loadUrl("javascript:setIAPValues('monthly','${monthlyParts[0]}',${monthlyParts[1]})")


                    Log.e(
                        "aljkdhasld",
                        "javascript:setIAPValues('6month','${sixMonthParts[0]}',${sixMonthParts[1]})"
                    )
                    Log.e(
                        "aljkdhasld",
                        "javascript:setIAPValues('monthly','${monthlyParts[0]}',${monthlyParts[1]})"
                    )
                } catch (e: IndexOutOfBoundsException) {
                    Log.e("aljkdhasld",e.message.toString())
                    e.printStackTrace()
                }
            }
            return true
        }

        // Handle close premium
        else if (url.contains("close-premium")) {
            // Leaves the page through the normal back handling and blocks the navigation.
            onBackPressed()
            return true
        }

        // Handle privacy
        else if (url.contains("privacy")) {
            // The extra's key tells PrivacyAndTerms which document to show; the same screen serves
            // terms below.
            val intent = Intent(this, PrivacyAndTerms::class.java)
            intent.putExtra("privacy", "privacy")
            this.startActivity(intent)
            return true
        }

        // Handle terms of use
        else if (url.contains("terms")) {
            val intent = Intent(this, PrivacyAndTerms::class.java)
            intent.putExtra("termsofuse", "termsofuse")
            this.startActivity(intent)
            return true
        }

        // Handle premium purchase
        else if (url.contains("/premium/")) {
            try {
                // Extract the purchase data
                val decodedData = URLDecoder.decode(
                    url.substringAfter("/premium/"),
                    "UTF-8"
                )

                // Strip leading slashes before parsing the JSON
                val json = decodedData.trimStart('/')
                // For example, a URL ending "/premium/%7B%22iap%22%3A%22monthly%22%7D" decodes to
                // {"iap":"monthly"}. Any other iap value, including one meaning lifetime, selects
                // the six-month product.
                val data = JSONObject(json)

                val sku = if (data.getString("iap") == "monthly")
                    SKU_MONTHLY
                else
                    SKU_SIX_MONTH

                // Process as SKU purchase
                handleSkuClick("?sku=$sku")
                Log.e("PremiumPage1", "?sku=$sku")
            } catch (e: Exception) {
                // Malformed JSON or a missing "iap" key lands here, and no purchase starts.
                Log.e("PremiumPage", "Error handling /premium/ URL", e)
            }
        }

        // Handle show toast
        else if (url.contains("show-toast")) {
            try {
                val toastMessage = URLDecoder.decode(
                    url.substringAfter("show-toast/"),
                    "UTF-8"
                )

                // The text after "show-toast/" is URL-decoded first, so "Hello%20there" shows as
                // "Hello there".
                Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
            } catch (_: Exception) {
            }
            return true
        }

        // Handle purchase
        else if (url.contains("sku=")) {
            return handleSkuClick(url)
        }

        // Accept other urls
        return false
    }

    /**
     * Returns false when the URL has no sku parameter or the id has no loaded details. The WebView
     * then loads the URL as a normal page. Otherwise the result of the purchase arrives later in
     * onPurchasesUpdated.
     */
    private fun handleSkuClick(url: String): Boolean {
        val uri = Uri.parse(url)
        // For "?sku=monthly_premium_ios3" this yields "monthly_premium_ios3".
        val sku = uri.getQueryParameter("sku") ?: return false
        skuDetailsMap[sku]?.let { details ->
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
            billingClient.launchBillingFlow(this, flowParams)
            return true
        }
        return false
    }

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // With any other setup result, no details are queried and every purchase link is
                // left to load as a page.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }

            // A dropped connection is not retried here; skuDetailsMap keeps whatever it already
            // holds.
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun querySkuDetails() {
        val subsList = listOf(SKU_MONTHLY, SKU_SIX_MONTH)
        val inAppList = listOf(SKU_LIFETIME)

        // One listener serves both queries. Each answer merges into the map and posts
        // injectIapValues to the UI thread, so that runs once per successful answer.
        val skuDetailsResponseListener = SkuDetailsResponseListener { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (details in skuDetailsList) {
                    skuDetailsMap[details.sku] = details
                }
                webView.post { injectIapValues() }
            }
        }

        // Subscriptions and one-time products must be queried with separate types, hence two
        // requests.
        listOf(
            Pair(subsList, BillingClient.SkuType.SUBS),
            Pair(inAppList, BillingClient.SkuType.INAPP)
        ).forEach { (skuList, type) ->
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(type)
                .build()
            billingClient.querySkuDetailsAsync(params, skuDetailsResponseListener)
        }
    }

    private fun injectIapValues() {
        for (details in skuDetailsMap.values) {
            Log.e("askjdhgaskjdhaskd",details.sku.toString())
            // The key is the product id with "_premiumId" removed wherever it occurs; an id
            // without that text, such as the default "monthly_premium_ios3", stays as it is.
            val skuKey = details.sku.replace("_premiumId", "")
            val priceText = details.price
            val amount = details.priceAmountMicros
            val script =
                "javascript:setIAPValues('$skuKey', '$priceText', $amount)"
            Log.d("askjdhgaskjdhaskd", script)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                purchases.forEach { purchase ->
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        return@forEach
                    }
                    if (!purchase.isAcknowledged) {
                        // The result of the acknowledgement is not inspected; the flags below are
                        // written straight away.
                        billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        ) { }
                    }
                    val editor = prefs.edit()
                    // Exactly one flag ends up true for a known product. A product id matching
                    // none of the three leaves the stored flags unchanged.
                    when (purchase.skus.first()) {
                        SKU_LIFETIME -> {
                            editor.putBoolean(KEY_PURCHASED, true)
                            editor.putBoolean(KEY_MONTHLY_SUBSCRIBED, false)
                            editor.putBoolean(KEY_SIXMONTH_SUBSCRIBED, false)
                        }
                        SKU_MONTHLY -> {
                            editor.putBoolean(KEY_PURCHASED, false)
                            editor.putBoolean(KEY_MONTHLY_SUBSCRIBED, true)
                            editor.putBoolean(KEY_SIXMONTH_SUBSCRIBED, false)
                        }
                        SKU_SIX_MONTH -> {
                            editor.putBoolean(KEY_PURCHASED, false)
                            editor.putBoolean(KEY_MONTHLY_SUBSCRIBED, false)
                            editor.putBoolean(KEY_SIXMONTH_SUBSCRIBED, true)
                        }
                    }
                    // apply() writes asynchronously; the restart below is posted after it.
                    editor.apply()

                    // Each purchased item posts its own success call and restart, in list order.
                    webView.post {
                        webView.loadUrl("javascript:onPurchaseSuccess('${purchase.skus.first()}')")
                        restartApp()
                    }
                }
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                webView.post { webView.loadUrl("javascript:onPurchaseCancelled()") }
            }
            else -> {
                // Single quotes are escaped so the message stays inside the JavaScript string
                // literal; "can't connect" becomes "can\'t connect".
                val message = billingResult.debugMessage.replace("'", "\\'")
                webView.post { webView.loadUrl("javascript:onPurchaseError('$message')") }
            }
        }
    }

    private fun restartApp() {
        // The package's launcher intent is started in a new, cleared task, and this activity
        // finishes.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
