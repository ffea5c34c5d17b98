// Stand-in for Google Play Billing's BillingResult (com.android.billingclient): a response code (BillingClient.BillingResponseCode) and a debug message.
package com.android.billingclient.api;

public class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  public BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage == null ? "" : debugMessage;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public int getResponseCode() {
    return responseCode;
  }

  /** Never null ("" when none was given). */
  public String getDebugMessage() {
    return debugMessage;
  }

  @Override
  public String toString() {
    return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
  }

  public static class Builder {
    private int responseCode;
    private String debugMessage = "";

    private Builder() {
    }

    public Builder setResponseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    public Builder setDebugMessage(String debugMessage) {
      this.debugMessage = debugMessage;
      return this;
    }

    public BillingResult build() {
      return new BillingResult(responseCode, debugMessage);
    }
  }
}
