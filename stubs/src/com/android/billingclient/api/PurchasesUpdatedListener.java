// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient): told the outcome of a purchase flow; the stand-in's flows always end unpaid (USER_CANCELED, null list).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
