package com.ixnonor.vocabulary.util.iapads

import android.util.Log
import com.android.billingclient.api.SkuDetails

/**
* Callback for when the ad removal purchase status has been checked. It only prints debug logs for the sku
* being checked and the result of the purchase check.
*/
private class PurchaseCheckLogger(private val skuDetails: SkuDetails?) : (Boolean) -> Unit {
    /**
     * skuDetails must be non-null by the time this runs. Both branches dereference it with !!, so
     * a null value throws NullPointerException whatever the result is.
     */
    override fun invoke(hasPurchased: Boolean) {
        //Purchase check for user Debugging
        if (hasPurchased) {
            Log.e("resotrecheck1", "ad removal already purchased")
            Log.e("resotrecheck1", skuDetails!!.sku.toString())
        } else {
            // This branch logs the sku before the status message, the reverse of the purchased
            // branch.
            Log.e("resotrecheck1", skuDetails!!.sku.toString())
            Log.e("resotrecheck1", "ad removal  not purchased")
        }
    }
}
