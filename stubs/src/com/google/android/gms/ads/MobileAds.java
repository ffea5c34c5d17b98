// Stand-in for Google Mobile Ads' MobileAds: keeps the request configuration; no SDK, no network.
package com.google.android.gms.ads;

public class MobileAds {
  private static RequestConfiguration requestConfiguration;

  private MobileAds() {
  }

  public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }
}
