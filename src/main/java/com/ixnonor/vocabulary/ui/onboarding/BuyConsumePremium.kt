/*
 * Sells a consumable in-app product with the Play Billing library. callIAP creates a new client
 * with this object as its purchase listener, connects, looks up the product, and launches the
 * purchase flow on the given activity. The library then calls onPurchasesUpdated. A completed
 * purchase is consumed, and the consume callback sets the premium flag that
 * AppPref.isUserHasPremium reads. Each failure path ends the connection.
 */
package com.ixnonor.vocabulary.ui.onboarding

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * Buys a consumable in-app product; a paid purchase is consumed and stored as
 * "ConsumablePremiumFullApp" in prefs.xml.
 */
class BuyConsumePremium(val context: Context, val activity: Activity) : PurchasesUpdatedListener {

    private val TAG = "BuyConsumePremium"
    /**
     * Assigned only in callIAP; onPurchasesUpdated is called only by the client built there, so it
     * is set by then.
     */
    private lateinit var billingClient: BillingClient

    fun callIAP(sku: String?, type: String) {
        Log.d(TAG, "callIAP $type: $sku")
        // Each call builds and connects a new client and overwrites the previous reference.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A null sku is treated like a failed setup: the connection ends and no purchase
                // flow starts.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || sku == null) {
                    Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                    billingClient.endConnection()
                    return
                }
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(sku))
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
                billingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
                    val details = skuDetailsList?.firstOrNull { it.sku == sku }
                    if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                        billingClient.launchBillingFlow(
                            activity, BillingFlowParams.newBuilder().setSkuDetails(details).build()
                        )
                    } else {
                        Log.e(TAG, "No product $sku: ${result.debugMessage}")
                        billingClient.endConnection()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected")
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only the first purchase in the PURCHASED state counts; pending purchases are ignored
        // here.
        val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
            Log.d(TAG, "Purchase not completed: ${billingResult.responseCode}")
            billingClient.endConnection()
            return
        }
        // Consuming allows the same product to be bought again.
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result, _ ->
            Log.d(TAG, "Consumed: ${result.responseCode}")
            // Written inside the consume callback whatever the consume result code is; "prefs.xml"
            // is the file AppPref reads.
            context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit()
                .putBoolean("ConsumablePremiumFullApp", true).apply()
            billingClient.endConnection()
        }
    }
}
