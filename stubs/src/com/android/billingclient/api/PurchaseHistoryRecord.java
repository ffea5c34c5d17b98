// Stand-in for Google Play Billing's PurchaseHistoryRecord (com.android.billingclient): one entry
// of the purchase history, read from the same order JSON as Purchase. The stand-in's history is
// the purchases tests added with BillingClient.addPurchaseForTest (consumed ones included).
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
  private final String originalJson;
  private final List<String> products;
  private final String purchaseToken;
  private final long purchaseTime;
  private final String developerPayload;

  /**
   * Keys as in Purchase: "productIds"/"productId", "purchaseToken"/"token", "purchaseTime",
   * plus "developerPayload" ("" when absent).
   *
   * @throws IllegalArgumentException when json is not a JSON object
   */
  public PurchaseHistoryRecord(String originalJson) {
    // The library's constructor also takes a signature and throws JSONException instead.
    JSONObject json = Purchase.parse(originalJson);
    this.originalJson = originalJson;
    this.products = Purchase.productsOf(json);
    this.purchaseToken = json.optString("purchaseToken", json.optString("token", ""));
    this.purchaseTime = json.optLong("purchaseTime", 0L);
    this.developerPayload = json.optString("developerPayload", "");
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public List<String> getProducts() {
    return products;
  }

  /** Same as getProducts() (the older name). */
  public List<String> getSkus() {
    return products;
  }

  public long getPurchaseTime() {
    return purchaseTime;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getDeveloperPayload() {
    return developerPayload;
  }

  @Override
  public String toString() {
    return "PurchaseHistoryRecord. Json: " + originalJson;
  }
}
