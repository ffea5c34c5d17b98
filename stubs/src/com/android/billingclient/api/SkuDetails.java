// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient): a product's details
// (id, type, prices, periods). Plain private fields so Gson can write and read it. The stand-in
// has no products unless a test adds them with BillingClient.addSkuDetailsForTest.
package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * Unlike the library, equals and hashCode are Object's, so two SkuDetails parsed from the same
 * JSON are not equal.
 */
public class SkuDetails {
  private String sku;
  private String type;
  private String price;
  private long priceAmountMicros;
  private String priceCurrencyCode;
  private String title;
  private String description;
  private String subscriptionPeriod;
  private String freeTrialPeriod;
  private String introductoryPrice;
  private long introductoryPriceAmountMicros;
  private String introductoryPricePeriod;
  private int introductoryPriceCycles;

  /** For Gson. */
  private SkuDetails() {
  }

  /**
   * Parses a details JSON object. Keys: "productId" (or "sku"), "type", "price",
   * "price_amount_micros" (or "priceAmountMicros"), "price_currency_code" (or
   * "priceCurrencyCode"), "title", "description", "subscriptionPeriod", "freeTrialPeriod",
   * "introductoryPrice", "introductoryPriceAmountMicros", "introductoryPricePeriod",
   * "introductoryPriceCycles". Absent strings read as "", absent numbers as 0.
   *
   * @throws IllegalArgumentException when json is not a JSON object
   */
  public SkuDetails(String json) {
    // For JSON that is not an object, the library throws JSONException; this stub throws
    // IllegalArgumentException.
    JSONObject o = Purchase.parse(json);
    sku = o.optString("productId", o.optString("sku", ""));
    type = o.optString("type", "");
    price = o.optString("price", "");
    priceAmountMicros = o.optLong("price_amount_micros", o.optLong("priceAmountMicros", 0L));
    priceCurrencyCode = o.optString("price_currency_code", o.optString("priceCurrencyCode", ""));
    title = o.optString("title", "");
    description = o.optString("description", "");
    subscriptionPeriod = o.optString("subscriptionPeriod", "");
    freeTrialPeriod = o.optString("freeTrialPeriod", "");
    introductoryPrice = o.optString("introductoryPrice", "");
    introductoryPriceAmountMicros = o.optLong("introductoryPriceAmountMicros", 0L);
    introductoryPricePeriod = o.optString("introductoryPricePeriod", "");
    introductoryPriceCycles = o.optInt("introductoryPriceCycles", 0);
  }

  public String getSku() {
    return sku;
  }

  public String getType() {
    return type;
  }

  public String getPrice() {
    return price;
  }

  public long getPriceAmountMicros() {
    return priceAmountMicros;
  }

  public String getPriceCurrencyCode() {
    return priceCurrencyCode;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getSubscriptionPeriod() {
    return subscriptionPeriod;
  }

  public String getFreeTrialPeriod() {
    return freeTrialPeriod;
  }

  public String getIntroductoryPrice() {
    return introductoryPrice;
  }

  public long getIntroductoryPriceAmountMicros() {
    return introductoryPriceAmountMicros;
  }

  public String getIntroductoryPricePeriod() {
    return introductoryPricePeriod;
  }

  public int getIntroductoryPriceCycles() {
    return introductoryPriceCycles;
  }

  @Override
  public String toString() {
    return "SkuDetails{sku=" + sku + ", type=" + type + ", price=" + price + "}";
  }
}
