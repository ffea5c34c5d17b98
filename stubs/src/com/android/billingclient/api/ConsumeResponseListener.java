// Stand-in for Google Play Billing's ConsumeResponseListener (com.android.billingclient): told the result of consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
  void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
