// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient): told the result of acknowledging a purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
