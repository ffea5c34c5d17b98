// Stand-in for Google Play Billing's Purchase (com.android.billingclient): an owned purchase read
// from its order JSON. The stand-in never creates one by itself; tests build them with
// new Purchase(json) and hand them to BillingClient.addPurchaseForTest.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  private final String originalJson;
  private final List<String> products;
  private final String purchaseToken;
  private final long purchaseTime;
  private final int purchaseState;
  private boolean acknowledged;

  /**
   * Parses the order JSON. Keys: "productIds" (array) or "productId" (string); "purchaseToken"
   * (or "token"); "purchaseTime" (ms); "acknowledged" (boolean); "purchaseState" in Google's
   * order-JSON encoding, mapped as: absent or 0 -> PurchaseState.PURCHASED, 2 or 4 ->
   * PurchaseState.PENDING, any other value -> PurchaseState.UNSPECIFIED_STATE.
   *
   * @throws IllegalArgumentException when json is not a JSON object
   */
  public Purchase(String originalJson) {
    // The library's constructor also takes a signature and throws JSONException; this one takes
    // only the JSON and throws IllegalArgumentException.
    JSONObject json = parse(originalJson);
    this.originalJson = originalJson;
    this.products = productsOf(json);
    this.purchaseToken = json.optString("purchaseToken", json.optString("token", ""));
    this.purchaseTime = json.optLong("purchaseTime", 0L);
    switch (json.optInt("purchaseState", 0)) {
      case 0:
        this.purchaseState = PurchaseState.PURCHASED;
        break;
      case 2:
      case 4:
        this.purchaseState = PurchaseState.PENDING;
        break;
      default:
        this.purchaseState = PurchaseState.UNSPECIFIED_STATE;
    }
    this.acknowledged = json.optBoolean("acknowledged", false);
  }

  static JSONObject parse(String json) {
    try {
      return new JSONObject(json);
    } catch (JSONException | NullPointerException e) {
      throw new IllegalArgumentException("not a JSON object: " + json, e);
    }
  }

  /** "productIds" array, else the single "productId", else an empty list. */
  static List<String> productsOf(JSONObject json) {
    List<String> ids = new ArrayList<>();
    JSONArray array = json.optJSONArray("productIds");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        ids.add(array.optString(i));
      }
    } else if (json.has("productId")) {
      ids.add(json.optString("productId"));
    }
    return Collections.unmodifiableList(ids);
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public List<String> getProducts() {
    return products;
  }

  /** Same as getProducts() (the older name). */
  public List<String> getSkus() {
    return products;
  }

  public synchronized boolean isAcknowledged() {
    return acknowledged;
  }

  synchronized void markAcknowledged() {
    // The library never changes a Purchase after it is made; here acknowledging flips the flag on
    // the stored object that later queries return.
    acknowledged = true;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public long getPurchaseTime() {
    return purchaseTime;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private PurchaseState() {
    }
  }
}
