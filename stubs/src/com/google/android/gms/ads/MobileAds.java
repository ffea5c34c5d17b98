// Stand-in for Google Mobile Ads' MobileAds: no SDK, no network, nothing to configure.
package com.google.android.gms.ads;

public class MobileAds {
  private MobileAds() {
  }

  /** Nothing to configure: no real ads are requested. */
  public static void setRequestConfiguration(RequestConfiguration configuration) {
  }
}
