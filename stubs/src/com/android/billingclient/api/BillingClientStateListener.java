// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient): told when the billing connection is set up (always OK in the stand-in) or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
