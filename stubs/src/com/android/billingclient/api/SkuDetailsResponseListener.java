// Stand-in for Google Play Billing's SkuDetailsResponseListener (com.android.billingclient): receives the product details found for a query.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
  void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
