/*
 * Refreshes the cached premium flags by fetching the current product IDs from the app's API,
 * opening a short-lived BillingClient, and querying subscriptions and then in-app purchases. It
 * writes one boolean per entitlement group to the private prefs.xml preferences. refreshStatus
 * drives the flow through nested callbacks, and queryPurchases wraps queryPurchasesAsync so that a
 * non-OK response becomes null. onComplete is invoked on every exit path: missing IDs, failed
 * setup, disconnection, or after the prefs are saved.
 */
package com.ixnonor.vocabulary.util.iapads

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

object PremiumStatusUtil {
    /**
     * Preference file name passed to getSharedPreferences, so any reader of these flags must open
     * the same name.
     */
    private const val PREFS_NAME = "prefs.xml"
    /**
     * Holds whether a purchased product matched the lifetime ID (hasOneTime).
     */
    private const val KEY_PURCHASED = "purchased"
    private const val KEY_MONTHLY_SUBSCRIBED = "monthlySubscribed"
    private const val KEY_SIXMONTH_SUBSCRIBED = "sixMonthSubscribed"
    /**
     * Holds hasLifetimePremium, which is true when a purchase matched the full-app, article,
     * remove-ads, diet or assistant ID.
     */
    private const val KEY_ONETIME_SUBSCRIBED = "onetimeSubscribed"

    /**
     * True only when a purchase matched the fullAppSevenDay ID.
     */
    private const val KEY_CONSUMABLE_FULL_APP = "ConsumablePremiumFullApp"

    private const val TAG = "PremiumStatusUtil"

    /**
     * Returns at once, and onComplete is called later from a callback. A new BillingClient is
     * built on each call and ended on the setup-failure and success paths.
     */
    fun refreshStatus(context: Context, onComplete: () -> Unit) {
        Log.d(TAG, "refreshStatus() called")

        ApiCallsHelper(context).getIapIds { iapData ->
            if (iapData == null) {
                Log.e(TAG, "Failed to fetch IAP IDs from API")
                onComplete()
                return@getIapIds
            }

            // orEmpty turns absent IDs into non-null strings for the when comparisons below.
            val monthlyId = iapData.monthly.orEmpty()
            val sixMonthId = iapData.sixMonth.orEmpty()
            val lifetimeId = iapData.lifetime.orEmpty()
            val ConsumablePremiumFullApp = iapData.fullAppSevenDay.orEmpty()
            val articleId = iapData.article.orEmpty()
            val removeAdsId = iapData.removeAds.orEmpty()
            val dietId = iapData.dietPlanSevenDay.orEmpty()
            val chatAssistantId = iapData.assistant.orEmpty()

            val prefs: SharedPreferences =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

            // The purchases listener does nothing, because this client only reads existing
            // purchases and no purchase flow is launched from it.
            val billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener { _, _ -> }
                .build()

            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // If setup fails, the prefs are left untouched.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.e(TAG, "Billing setup failed: ${result.debugMessage}")
                        billingClient.endConnection()
                        onComplete()
                        return
                    }

                    // In-app products are queried inside the subscription callback, so both lists
                    // are ready before they are merged. A failed query yields null, and orEmpty
                    // treats that as no purchases, so the flags of that type are written false.
                    queryPurchases(billingClient, BillingClient.ProductType.SUBS) { subsPurchases ->
                        queryPurchases(billingClient, BillingClient.ProductType.INAPP) { inAppPurchases ->

                            val purchases = subsPurchases.orEmpty() + inAppPurchases.orEmpty()
                            Log.d(TAG, "Total purchases count=${purchases.size}")

                            var hasMonthly = false
                            var hasSixMonth = false
                            var hasOneTime = false
                            var hasLifetimePremium = false


                            var hasConsumablePremiumFullApp = false

                            // Only the first product ID of each purchase is matched, so a purchase
                            // covering several products counts as its first one.
                            purchases.forEach { purchase ->
                                val sku = purchase.products.firstOrNull()
                                Log.d(TAG, "Found purchase SKU: $sku")

                                // Pending purchases are skipped, so a subscription awaiting
                                // payment does not set its flag.
                                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                    Log.d(TAG, "Skipping purchase SKU: $sku with state=${purchase.purchaseState}")
                                    return@forEach
                                }

                                // when takes the first branch that matches; for example, a
                                // purchased item whose first product equals the monthly ID sets
                                // only hasMonthly.
                                when (sku) {
                                    monthlyId -> hasMonthly = true
                                    sixMonthId -> hasSixMonth = true
                                    lifetimeId -> hasOneTime = true
                                    // For example, a purchased fullAppSevenDay product sets both
                                    // flags, so onetimeSubscribed and ConsumablePremiumFullApp are
                                    // both saved true.
                                    ConsumablePremiumFullApp -> {
                                        hasLifetimePremium = true
                                        hasConsumablePremiumFullApp = true
                                    }
                                    articleId,
                                    removeAdsId,
                                    dietId,
                                    chatAssistantId -> hasLifetimePremium = true
                                }
                            }

                            // All five keys are rewritten on each run, so an entitlement that
                            // Billing no longer returns flips to false. This edit block applies
                            // asynchronously by default.
                            prefs.edit {
                                putBoolean(KEY_PURCHASED, hasOneTime)
                                putBoolean(KEY_MONTHLY_SUBSCRIBED, hasMonthly)
                                putBoolean(KEY_SIXMONTH_SUBSCRIBED, hasSixMonth)
                                putBoolean(KEY_ONETIME_SUBSCRIBED, hasLifetimePremium)

                                putBoolean(KEY_CONSUMABLE_FULL_APP, hasConsumablePremiumFullApp)
                            }

                            // Reads back the values just put; apply updates the in-memory map at
                            // once, so these show the new flags.
                            Log.d(
                                TAG,
                                "Saved prefs: purchased=${prefs.getBoolean(KEY_PURCHASED, false)}, " +
                                        "monthlySubscribed=${prefs.getBoolean(KEY_MONTHLY_SUBSCRIBED, false)}, " +
                                        "sixMonthSubscribed=${prefs.getBoolean(KEY_SIXMONTH_SUBSCRIBED, false)}, " +
                                        "onetimeSubscribed=${prefs.getBoolean(KEY_ONETIME_SUBSCRIBED, false)}, " +
                                        "ConsumablePremiumFullApp=${prefs.getBoolean(KEY_CONSUMABLE_FULL_APP, false)}"
                            )

                            // The connection is closed before onComplete, so callers resume with
                            // the client already released.
                            billingClient.endConnection()
                            onComplete()
                        }
                    }
                }

                // Neither ends the connection nor writes prefs.
                override fun onBillingServiceDisconnected() {
                    Log.w(TAG, "Billing service disconnected")
                    onComplete()
                }
            })
        }
    }

    /**
     * Wraps queryPurchasesAsync for a single product type and passes null instead of the list on
     * any non-OK response.
     */
    private fun queryPurchases(
        billingClient: BillingClient,
        type: String,
        callback: (List<Purchase>?) -> Unit
    ) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(type)
            .build()

        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Query $type failed: ${result.debugMessage}")
                callback(null)
            } else {
                callback(purchases)
            }
        }
    }
}
