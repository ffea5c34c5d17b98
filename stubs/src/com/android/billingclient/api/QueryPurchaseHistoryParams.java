// Stand-in for Google Play Billing's QueryPurchaseHistoryParams (com.android.billingclient): the product type (BillingClient.ProductType) whose purchase history is queried.
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {
  private final String productType;

  private QueryPurchaseHistoryParams(String productType) {
    this.productType = productType;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getProductType() {
    return productType;
  }

  public static class Builder {
    private String productType;

    private Builder() {
    }

    public Builder setProductType(String productType) {
      this.productType = productType;
      return this;
    }

    public QueryPurchaseHistoryParams build() {
      // Keeps a null type; the library's build() throws instead.
      return new QueryPurchaseHistoryParams(productType);
    }
  }
}
