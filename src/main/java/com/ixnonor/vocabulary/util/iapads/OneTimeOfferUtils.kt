/*
 * Runs a one-time introductory subscription offer on Google Play Billing. The chain starts at init
 * or checkOldRestore, which run initializeBillingClient and then getPremiumIdsFromApiAndSave. That
 * leads on to getOneTimeIntroIAPSKuAndSave and extractSkuDetails, with each step's result stored
 * in app preferences (PREMIUM_INTRO_IAP_FULL, then INTRODUCTORY_SKU) and read back by the next
 * step. extractSkuDetails builds JavaScript price calls into three string fields, then either
 * checks active subscriptions (restore mode) or shows a full-screen WebView popup that receives
 * those calls once the page loads. Links in the page start the purchase, open terms or privacy
 * pages, or dismiss the popup. Because the object is the billing client's
 * PurchasesUpdatedListener, purchase outcomes arrive in onPurchasesUpdated, and the
 * adRemovalUtilsActive preference gates init, checkOldRestore and onPurchasesUpdated.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.onboarding.BaseValues
import com.ixnonor.vocabulary.util.toast

import org.json.JSONObject

/**
 * applicationContext must be, or wrap, an Activity for launchPurchaseFlow to work, and its class's
 * simple name is compared with HomeActivity's to decide whether init clears the gate flag and
 * whether purchase results are recorded.
 */
class OneTimeOfferUtils(val applicationContext: Context, val rootView: View) : PurchasesUpdatedListener {

    /**
     * Holds a "javascript:setIAPValues(...)" call for the intro period, filled by
     * extractSkuDetails and run by the popup page 2000 ms after it loads; it stays empty until
     * then.
     */
    var introIApPeriod: String = ""
    /**
     * Holds the intro price call, which onPageFinished runs as soon as the page finishes loading.
     */
    var functionSetIAPIntro: String = ""
    /**
     * Holds the regular six-month price call, run together with introIApPeriod after the delay.
     */
    var sixMonthData: String = ""
    /**
     * Set from the ApiCallsHelper callback; the next step reads the same data back from
     * preferences instead of from this field.
     */
    private var premIAPsDataIntro: ApiCallsHelper.PremIAPsDataIntro? = null
    /**
     * When true, extractSkuDetails checks for an existing purchase and does not show the popup;
     * only checkOldRestore sets it, and it sets it to true.
     */
    var restoreCheck = false

    /**
     * Created once on first use with this object as its purchase listener, then reused by every
     * later call.
     */
    private var billingClient: BillingClient? = null
    /**
     * Reassigned each time showOneTimeOfferPopup runs; onPurchasesUpdated checks isInitialized
     * before touching it, because it is unset until a popup has been built.
     */
    lateinit var popupWindow: PopupWindow


    /**
     * Starts the same fetch chain as init but in restore mode, so the run ends in
     * hasPurchasedAndNotExpired instead of the popup; it does nothing when the gate flag is true.
     */
    fun checkOldRestore() {
        val adRemovalUtilsActive = Vocabulary.appPref.getBoolean("adRemovalUtilsActive")
        if (adRemovalUtilsActive == true) {
            Log.e("adRemovalUtilsActive", applicationContext.javaClass.simpleName)
            Log.e("adRemovalUtilsActive", "adRemovalUtilsActive is active")
            return
        }
        Log.e("resotrecheck", "checkOldRestore called")
        restoreCheck = true
        initializeBillingClient()
        getPremiumIdsFromApiAndSave()
        Log.e("resotrecheck", "checkOldRestore here")
    }


    /**
     * On the home screen it clears the gate flag first, so the offer chain always runs there. On
     * other screens the chain runs only while the stored flag is not true.
     */
    fun init() {
        Log.e("iapadsimp", "show init onetime")


        Log.e("adRemovalUtilsActive",applicationContext.javaClass.simpleName+" | 82")
        // The match is by simple class name only, so any context class whose simple name equals
        // HomeActivity's also clears the flag.
        if(applicationContext.javaClass.simpleName == HomeActivity::class.simpleName){
            Vocabulary.appPref.putBoolean("adRemovalUtilsActive",false)
        }
        val adRemovalUtilsActive = Vocabulary.appPref.getBoolean("adRemovalUtilsActive")
        if (adRemovalUtilsActive == true) {
            Log.e("adRemovalUtilsActive", "adRemovalUtilsActive is active 82")
            Log.e("iapadsimp", "oh shitttt")
            return
        }
        Log.e("iapadsimp", "oh thank god " + applicationContext.javaClass.simpleName)
            initializeBillingClient()
            getPremiumIdsFromApiAndSave()



    }


    /**
     * The field keeps the ended client, so a later initializeBillingClient reuses the same object
     * and calls startConnection on it again because isReady is false.
     */
    fun endBillingClientConnection() {
        billingClient?.endConnection()
    }

    /**
     * Writes info-level messages under a fixed tag.
     */
    fun logg(log: String) {
        Log.i("billingxbilling", log)
    }

    /**
     * Connection setup is asynchronous, so the returned isReady reflects the state when this call
     * returns; after a fresh startConnection it is normally still false. Both a failed setup and a
     * disconnect end the connection.
     */
    fun initializeBillingClient(listener: PurchasesUpdatedListener? = null): Boolean {
        Log.e("iapadsimp", "initializeBillingClient")
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        // A client that is already connected is left alone, so repeated calls do not start a
        // second connection.
        if (billingClient?.isReady == false) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.e("iapadsimp", "setup succeess")
                    } else {
                        Log.e("OnetimeUtils", "Billing client setup failed: ${billingResult.debugMessage}")
                        endBillingClientConnection()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    endBillingClientConnection()
                    Log.e("OnetimeUtils", "Billing service disconnected")
                }
            })
        }
        return billingClient?.isReady ?: false
    }



    /**
     * Each call creates a new ApiCallsHelper. The callback stores the returned IDs as JSON and
     * then moves to the SKU query, so that step only runs once the API answers.
     */
    fun getPremiumIdsFromApiAndSave() {
        val apiCallsHelper = ApiCallsHelper(applicationContext)
        apiCallsHelper.getIntroductoryIapIds { premiumIapsIntro ->
                Log.e("iapdetailsintro", "96 -> " + Gson().toJson(premiumIapsIntro))
                this.premIAPsDataIntro = premiumIapsIntro
                Vocabulary.appPref.putData("PREMIUM_INTRO_IAP_FULL", Gson().toJson(premiumIapsIntro))

                getOneTimeIntroIAPSKuAndSave()
        }


    }




    /**
     * Reads back the IDs saved under PREMIUM_INTRO_IAP_FULL and asks Play for the SkuDetails of
     * the sixMonth product as a subscription.
     */
    fun getOneTimeIntroIAPSKuAndSave() {
        Log.e("OneTimeSHowing","getOneTimeIntroIAPSKuAndSave called")
        Log.e("iapdetailsintro","getOneTimeIntroIAPSKuAndSave called")

        val json = Vocabulary.appPref.getData("PREMIUM_INTRO_IAP_FULL")
        val data =
            Gson().fromJson(
                json,
                ApiCallsHelper.PremIAPsDataIntro::class.java
            )
        val skuList = listOf(data.sixMonth)
        val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList)
            .build()
        // Only an OK response with a non-empty list continues the chain; any other response is
        // just logged, so no popup and no restore check happen on that run.
        billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNullOrEmpty().not()) {
                // If no returned entry has the requested sku, this is null, extractSkuDetails does
                // nothing, and INTRODUCTORY_SKU is set to Gson's JSON for null.
                val sixMonthsSubs = skuDetailsList?.firstOrNull {
                    it.sku == data.sixMonth
                }
                Log.e("OneTimeSHowing","billingClient 184")

                extractSkuDetails(sixMonthsSubs)
                Vocabulary.appPref.putData("INTRODUCTORY_SKU",(Gson().toJson(sixMonthsSubs)))

                val price = sixMonthsSubs?.price
                Log.e("iapdetailsintro", "iapId - > " + data.sixMonth)
                Log.e("iapdetailsintro", Gson().toJson(sixMonthsSubs))
            }else{
                Log.e("iapdetailsintro","getOneTimeIntroIAPSKuAndSave ELSEEEE")

            }
        }

    }




    /**
     * The purchase outcome is delivered by the billing library to onPurchasesUpdated, since this
     * object is the client's listener. The !! throws if the context does not resolve to an
     * Activity.
     */
    fun launchPurchaseFlow(
        skuDetails: SkuDetails,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        billingClient?.launchBillingFlow(getActivityFromContext(applicationContext)!!, billingFlowParams)
    }

    /**
     * Unwraps baseContext links until it finds an Activity. For example, a ContextThemeWrapper
     * around an Activity returns that Activity after one step, while a context that is not a
     * ContextWrapper returns null.
     */
    fun getActivityFromContext(context: Context): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }



    /**
     * Dims the screen, shows a full-screen, focusable popup with a WebView on a local asset page,
     * and restores full opacity when the popup is dismissed. Any exception during setup also
     * restores opacity and is logged, so a failure leaves the screen undimmed with no popup.
     */
    fun showOneTimeOfferPopup(
        rootView: View,
        onOneTimeOfferClicked: (Boolean) -> Unit

    ) {

        Log.e("OneTimeSHowing","showOneTimeOfferPopup")


        try{
            if(introIApPeriod.isEmpty()){
                Log.i("iapdetailsintro", "introIApPeriod EMPTY")
            }
            if(functionSetIAPIntro.isEmpty()){
                Log.i("iapdetailsintro", "functionSetIAPIntro EMPTY")
            }

            Log.e("OneTimeSHowing","initate here purchase")

            // Dims the parameter view, which shadows the class's rootView; both the dismiss
            // listener and the catch block reset this same view.
            rootView.alpha = 0.9F
            val inflater =
                applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView =
                inflater.inflate(com.ixnonor.vocabulary.R.layout.layout_popup_webview, null)
            // Every call builds a new PopupWindow and overwrites the field, so dismiss calls
            // elsewhere affect only the most recent popup.
            popupWindow = PopupWindow(popupView, MATCH_PARENT, MATCH_PARENT, true)
            popupWindow.setBackgroundDrawable(null)
            popupWindow.elevation = 10.0f
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.isClippingEnabled = true

            val webview = popupView.findViewById<WebView>(com.ixnonor.vocabulary.R.id.webview)
            setWebSettings(webview)
            // The page can also signal through console output: each message is checked against the
            // markers in order, and only the first match acts.
            webview.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    if (consoleMessage != null) {
                        Log.d(
                            "WebViewConsole",
                            consoleMessage.message() + " -- From line "
                                    + consoleMessage.lineNumber() + " of "
                                    + consoleMessage.sourceId()
                        )

                        val urlJs = consoleMessage.message()
                        // The terms and privacy pages carry the app_name string resource as a
                        // query value.
                        val termsURL =
                            "https://vendor.example/wellness/terms.php?appname=" + applicationContext.resources.getString(
                                com.ixnonor.vocabulary.R.string.app_name
                            )
                        val privacyURL =
                            "https://vendor.example/wellness/privacy.php?appname=" + applicationContext.resources.getString(
                                com.ixnonor.vocabulary.R.string.app_name
                            )
                        // A refresh message matches here and does nothing else, which also keeps
                        // it from reaching the later branches.
                        if (urlJs.contains("http://vendor.example/refresh")) {

                        } else if (urlJs.contains("http://vendor.example/premiumclose")) {
                            popupWindow.dismiss()
                        } else if (urlJs.contains("subscription-terms")) {
                            val intent = Intent(applicationContext, WebPageActivity::class.java)
                            intent.putExtra("url", urlJs)
                            applicationContext.startActivity(intent)
                        } else if (urlJs.contains("http://vendor.example/privacy")) {
                            val intent = Intent(applicationContext, WebPageActivity::class.java)
                            intent.putExtra("url", privacyURL)
                            applicationContext.startActivity(intent)
                        } else if (urlJs.contains("http://vendor.example/terms")) {
                            val intent = Intent(applicationContext, WebPageActivity::class.java)
                            intent.putExtra("url", termsURL)
                            applicationContext.startActivity(intent)
                        } else if (urlJs.contains("http://vendor.example/skip")) {
                            popupWindow.dismiss()
                        } else if (urlJs.contains("skip")) {
                            popupWindow.dismiss()

                        }
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            // Clicks in the page are intercepted here. Only the introductory branch returns true
            // and stops navigation; every other branch returns false, so the WebView still loads
            // the URL after the side effect runs.
            webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // The !! throws if the WebView passes a null request.
                    Log.e("asdkjashd", request!!.url.toString())


                    val urlJs = request.url.toString()

                    if (urlJs.contains("http://vendor.example/introductory")) {
                        // Rebuilds SkuDetails from the JSON that getOneTimeIntroIAPSKuAndSave
                        // saved, so a purchase can start only after that query has stored a
                        // matching product.
                        val iapOnetimeDeatils = Gson().fromJson(Vocabulary.appPref.getData("INTRODUCTORY_SKU") ,
                            SkuDetails::class.java
                        )

                        launchPurchaseFlow(iapOnetimeDeatils, onSuccess = {
                            applicationContext.toast("Success")
                            onOneTimeOfferClicked(true)
                        }, onFailure = { errorMessage ->
                            onOneTimeOfferClicked(true)

                        })


                        return true
                    } else if (urlJs.contains("http://vendor.example/refresh")) {

                    } else if (urlJs.contains("http://vendor.example/premiumclose")) {
                        popupWindow.dismiss()
                    } else if (urlJs.contains("http://vendor.example/privacy")) {
                        Log.e("asdkjashd", "privacy here")


                        // Only the privacy launch is wrapped, so a failure starting it is logged
                        // instead of escaping the callback; the terms launch below has no such
                        // guard.
                        try {
                            val intent = Intent(applicationContext, WebPageActivity::class.java)
                            intent.putExtra("privacy", "privacy")
                            applicationContext.startActivity(intent)
                        } catch (e: Exception) {
                            Log.e("asdkjashd", e.message.toString())


                        }

                    } else if (urlJs.contains("http://vendor.example/terms")) {
                        val intent = Intent(applicationContext, WebPageActivity::class.java)
                        intent.putExtra("termsofuse", "termsofuse")
                        applicationContext.startActivity(intent)
                    } else if (urlJs.contains("http://vendor.example/skip")) {
                        popupWindow.dismiss()
                    } else if (urlJs.contains("skip")) {
                        popupWindow.dismiss()
                    }
                    return false
                }

                // The prices are pushed only after the page reports it has finished loading. The
                // intro price is sent at once, and the period and six-month price follow 2000 ms
                // later.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)


                    webview.evaluateJavascript(functionSetIAPIntro) {
                        // Handle the result if needed
                    }
                    // The no-argument Handler uses the calling thread's looper, which is the UI
                    // thread for WebViewClient callbacks, so the delayed scripts run on the
                    // WebView's thread.
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        webview.evaluateJavascript(introIApPeriod) {
                            // Handle the result if needed
                        }
                        webview.evaluateJavascript(sixMonthData) {
                            // Handle the result if needed

                        }
                    }, 2000)


                }
            }
            // The page address is the bundled asset path, followed by BaseValues' URL parameters
            // and then "&localhost".
            val url =
                "file:///android_asset/onetime/newPremium.html" + BaseValues(applicationContext).getUrlParameters() + "&localhost"

            webview.loadUrl(url)

            Log.e("itsheretogo", "mine-> " + url)
            // The listener is set before the popup is shown, so every way of closing it restores
            // the dimmed view to full opacity.
            popupWindow.setOnDismissListener {
                rootView.alpha = 1F
            }
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
            Log.e("OneTimeSHowing","showAtLocation")




        }catch (e:Exception){
            Log.e("OneTimeSHowing",e.message.toString())

            rootView.alpha = 1F
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while the gate flag is true or when the context's simple class name is not
     * HomeActivity's, so only the home-screen instance records results.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val adRemovalUtilsActive = Vocabulary.appPref.getBoolean("adRemovalUtilsActive")
        if (adRemovalUtilsActive == true) {
            Log.e("adRemovalUtilsActive", applicationContext.javaClass.simpleName)
            Log.e("adRemovalUtilsActive", "adRemovalUtilsActive is active447")
            return
        }

        if(applicationContext.javaClass.simpleName != HomeActivity::class.simpleName){
            return
        }


        // With an OK result, each purchase in the PURCHASED state shows a toast, sets
        // onetimeSubscribed to true and closes an open popup, while pending purchases are skipped.
        // An OK result containing only pending purchases leaves the flag unchanged. Any other
        // response code, including a user cancel, or a null list sets onetimeSubscribed to false.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Check if the purchase is successful
            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                applicationContext.toast("Purchase Success.")
                Vocabulary.appPref.putBoolean("onetimeSubscribed",true)
                if(this::popupWindow.isInitialized){
                    if(popupWindow.isShowing){
                        popupWindow.dismiss()
                    }
                }
            }
        } else {
            Vocabulary.appPref.putBoolean("onetimeSubscribed",false)

        }
    }


    /**
     * Runs two independent asynchronous queries. The purchase-history query only logs its records,
     * and onResult is called exactly once, from the active-subscriptions query.
     */
    fun hasPurchasedAndNotExpired(
        billingClient: BillingClient,
        sku: String,
        onResult: (Boolean) -> Unit
    ) {

        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.SkuType.SUBS)

        billingClient.queryPurchaseHistoryAsync(
            queryPurchaseHistoryParams.build(),
            object : PurchaseHistoryResponseListener {
                override fun onPurchaseHistoryResponse(
                    billingResult: BillingResult,
                    purchasesHistoryList: MutableList<PurchaseHistoryRecord>?
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesHistoryList != null) {
                        val currentTimeMillis = System.currentTimeMillis()

                        // Iterate through the purchase history list
                        for (purchaseHistoryRecord in purchasesHistoryList) {
                            val purchaseToken: String = purchaseHistoryRecord.purchaseToken
                            val skus: String = purchaseHistoryRecord.skus.get(0)
                            val purchaseTimestampMillis: Long = purchaseHistoryRecord.purchaseTime

                            Log.e("kjsahdls", purchaseHistoryRecord.originalJson.toString())
                            Log.e("kjsahdls", purchaseHistoryRecord.products.toString())
                            Log.e("kjsahdls", purchaseHistoryRecord.developerPayload.toString())
                        }
                    }
                }
            })


        // The first active purchase whose skus contain the requested sku decides the result; if no
        // purchase matches, or the response is not OK, the result is false.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                val currentTimeMillis = System.currentTimeMillis()
                // Check if the specific SKU has been purchased and is not expired
                Log.e("resotrecheck", Gson().toJson(purchases))
                for (purchase in purchases) {
                    if (purchase.skus.contains(sku)) {
                        val expiryTimeMillis = getExpiryTimeMillis(purchase)
                        // When the purchase JSON lacks expiryTimeMillis, the expiry equals
                        // purchaseTime, so the result is true only if the current time is not
                        // later than the purchase time.
                        onResult(currentTimeMillis <= expiryTimeMillis)
                        return@queryPurchasesAsync
                    }
                }
            }
            onResult(false)
        }
    }

    /**
     * Adds the duration back onto purchaseTime. For example, purchaseTime 1000 and
     * expiryTimeMillis 5000 give a duration of 4000 and an expiry of 5000, the stored expiry
     * itself.
     */
    fun getExpiryTimeMillis(purchase: Purchase): Long {
        // Get the expiry duration from the purchase data
        val expiryDurationMillis = getExpiryDurationMillis(purchase);

        // Calculate the expiry time by adding the expiry duration to the purchase time
        return purchase.purchaseTime + expiryDurationMillis;
    }

    /**
     * Returns expiryTimeMillis minus purchaseTime when the key exists, and otherwise 0.
     */
    fun getExpiryDurationMillis(purchase: Purchase): Long {
        // Parse the purchase.getOriginalJson() JSON string to extract the expiry time

        val originalJson = purchase.originalJson
        // JSONObject throws JSONException if originalJson is not valid JSON; nothing here catches
        // it.
        val json = JSONObject(originalJson)

        // Retrieve the expiry time from the JSON
        if (json.has("expiryTimeMillis")) {
            // optLong gives 0 for a value that is not numeric, which makes the duration negative,
            // for example -1000 when purchaseTime is 1000.
            val expiryTimeMillis = json.optLong("expiryTimeMillis")
            return expiryTimeMillis - purchase.purchaseTime;
        }

        // Return a default expiry duration if the expiry time is not available
        return 0
    }

    /**
     * A null input does nothing, so the fields keep their earlier values and neither the restore
     * check nor the popup runs.
     */
    fun extractSkuDetails(skuDetails: SkuDetails?) {
        Log.e("OneTimeSHowing", "extractSkuDetails")
        skuDetails?.let {
            val sku = it.sku
            val type = it.type
            val price = it.price
            val priceAmountMicros = it.priceAmountMicros
            val priceCurrencyCode = it.priceCurrencyCode
            val title = it.title
            val description = it.description
            val subscriptionPeriod = it.subscriptionPeriod
            val freeTrialPeriod = it.freeTrialPeriod
            val introductoryPrice = it.introductoryPrice
            val introductoryPriceAmountMicros = it.introductoryPriceAmountMicros
            val introductoryPricePeriod = it.introductoryPricePeriod
            val introductoryPriceCycles = it.introductoryPriceCycles

            // JavaScript calls that pass the prices to the offer page once it has loaded
            functionSetIAPIntro =
                "javascript:setIAPValues('6month_intro','" + introductoryPrice + "','" + introductoryPriceAmountMicros + "')"
            // The period call passes an empty third argument, since a period has no amount in
            // micros.
            introIApPeriod =
                "javascript:setIAPValues('6month_intro_period','" + introductoryPricePeriod + "',\"\")"
            // For example, price "$9.99" with priceAmountMicros 9990000 yields
            // javascript:setIAPValues('6month','$9.99','9990000').
            sixMonthData =
                "javascript:setIAPValues('6month','" + price + "','" + priceAmountMicros + "')"

            if (restoreCheck) {
                Log.e("OneTimeSHowing", "restoreCheck true")
                // In restore mode the popup is never shown, and the purchase check's result is
                // only logged.
                hasPurchasedAndNotExpired(billingClient!!, sku) { isPurchased ->
                    if (isPurchased) {
                        Log.e("resotrecheck", "already purchased")
                    } else {
                        Log.e("resotrecheck", "not purchased")
                    }
                }
            } else {
                // Posting to rootView queues the popup onto that view's UI-thread message queue
                // instead of building it inside the billing callback.
                rootView.post {
                    Log.e("resotrecheck", "showing one time - not purchased before")
                    Log.e("OneTimeSHowing", "showing one time - not purchased before")
                    showOneTimeOfferPopup(rootView) { }
                }
            }

            Log.i("iapdetailsintro", functionSetIAPIntro)
            Log.i("iapdetailsintro", introIApPeriod)
            Log.e("iapdetailsintro", "SkuDetails JSON: " + Gson().toJson(skuDetails))
            Log.e("iapdetailsintro", "SKU: " + sku)
            Log.e("iapdetailsintro", "Type: " + type)
            Log.e("iapdetailsintro", "Price: " + price)
            Log.e("iapdetailsintro", "Price Amount Micros: " + priceAmountMicros)
            Log.e("iapdetailsintro", "Price Currency Code: " + priceCurrencyCode)
            Log.e("iapdetailsintro", "Title: " + title)
            Log.e("iapdetailsintro", "Description: " + description)
            Log.e("iapdetailsintro", "Subscription Period: " + subscriptionPeriod)
            Log.e("iapdetailsintro", "Free Trial Period: " + freeTrialPeriod)
            Log.e("iapdetailsintro", "Introductory Price: " + introductoryPrice)
            Log.e("iapdetailsintro", "Introductory Price Amount Micros: " + introductoryPriceAmountMicros)
            Log.e("iapdetailsintro", "Introductory Price Period: " + introductoryPricePeriod)
            Log.e("iapdetailsintro", "Introductory Price Cycles: " + introductoryPriceCycles)
            Log.e("iapdetailsintro", "Introductory Price Type: ")
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun handleUrlDeeplink(url: String) {

    }


}
