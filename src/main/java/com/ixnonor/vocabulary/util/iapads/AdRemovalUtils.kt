/*
 * Offers ad removal as a one-time in-app purchase through a full-screen popup. showRemoveAdsPopup
 * opens the offer and sets a flag while it is visible. Its buy button calls buyRemoveAds, which
 * reads the product id from the stored PREMIUM_IAP_FULL JSON, connects a billing client and
 * launches the purchase flow. onPurchasesUpdated then checks the purchase for that id,
 * acknowledges it if needed, saves the purchased flag, closes the offer and shows a confirmation
 * popup.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.LayoutPoupAdsRemovedBinding
import com.ixnonor.vocabulary.databinding.LayoutPoupRemoveAdsBinding

/**
 * The remove-ads offer shown after an interstitial. Buying the removeAds product stores
 * "<removeAds id>|purchased", which AdUtilsX.isAdAllowed reads. Construction does nothing.
 */
class AdRemovalUtils(val context: Context, val rootView: View) : PurchasesUpdatedListener {

    private val TAG = "AdRemovalUtils"
    /**
     * Set by buyRemoveAds; stays null until the buy button is pressed.
     */
    private var billingClient: BillingClient? = null
    /**
     * Kept so that a completed purchase can close the offer.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Also serves as a guard: while it is null, purchase updates are ignored.
     */
    private var removeAdsId: String? = null

    /**
     * While the popup is open "adRemovalUtilsActive" is true; onDone runs when it is dismissed.
     */
    fun showRemoveAdsPopup(rootView: View, onDone: () -> Unit) {
        val binding = LayoutPoupRemoveAdsBinding.inflate(LayoutInflater.from(context))
        // Focusable, so back presses and outside touches go to the popup and can dismiss it.
        val popup = PopupWindow(binding.root, MATCH_PARENT, MATCH_PARENT, true)
        popupWindow = popup
        binding.tvCancel.setOnClickListener { popup.dismiss() }
        binding.buttonAction.setOnClickListener { buyRemoveAds() }
        // Runs on every dismissal, whether cancelled or closed after a purchase, so the flag is
        // always cleared and onDone always runs once.
        popup.setOnDismissListener {
            Vocabulary.appPref.putBoolean("adRemovalUtilsActive", false)
            onDone()
        }
        // Set just before showing, so the flag is true only while the popup is on screen.
        Vocabulary.appPref.putBoolean("adRemovalUtilsActive", true)
        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private fun buyRemoveAds() {
        // If the JSON is missing or has no removeAds id, the method returns and the offer stays
        // open.
        val id = Gson().fromJson(
            Vocabulary.appPref.getData("PREMIUM_IAP_FULL"),
            ApiCallsHelper.PremIAPsData::class.java
        )?.removeAds ?: return
        removeAdsId = id
        val client = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                    client.endConnection()
                    return
                }
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(id))
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
                client.querySkuDetailsAsync(params) { result, skuDetailsList ->
                    val details = skuDetailsList?.firstOrNull { it.sku == id }
                    if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                        // launchBillingFlow needs an Activity, so the context passed to the
                        // constructor must be one, or this cast throws.
                        client.launchBillingFlow(
                            context as Activity, BillingFlowParams.newBuilder().setSkuDetails(details).build()
                        )
                    } else {
                        Log.e(TAG, "No product $id: ${result.debugMessage}")
                        client.endConnection()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected")
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Updates that arrive before any buy attempt from this instance are dropped.
        val id = removeAdsId ?: return
        val purchase = purchases?.firstOrNull {
            // Only a completed purchase whose products include the remove-ads id counts.
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.skus.contains(id)
        }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
            Log.d(TAG, "Remove ads not purchased: ${billingResult.responseCode}")
            billingClient?.endConnection()
            return
        }
        // Play refunds one-time purchases that are not acknowledged, so an unacknowledged purchase
        // is acknowledged before the connection closes.
        if (purchase.isAcknowledged) {
            billingClient?.endConnection()
        } else {
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { billingClient?.endConnection() }
        }
        // The flag is saved without waiting for acknowledgement; for example, id "x" becomes the
        // key "x|purchased".
        Vocabulary.appPref.putBoolean("$id|purchased", true)
        // Dismissing runs the offer's dismiss listener, which clears the active flag and calls
        // onDone.
        popupWindow?.dismiss()
        showAdsRemovedPopup()
    }

    /**
     * Confirms the purchase for a few seconds, or until its button is pressed.
     */
    private fun showAdsRemovedPopup() {
        val binding = LayoutPoupAdsRemovedBinding.inflate(LayoutInflater.from(context))
        val popup = PopupWindow(binding.root, MATCH_PARENT, MATCH_PARENT, true)
        binding.buttonAction.setOnClickListener { popup.dismiss() }
        // Anchored to the constructor's rootView, not the view passed to showRemoveAdsPopup.
        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        // Closes the popup after 3000 ms; the isShowing check skips the dismissal if the button
        // already closed it.
        rootView.postDelayed({ if (popup.isShowing) popup.dismiss() }, 3000)
    }
}
