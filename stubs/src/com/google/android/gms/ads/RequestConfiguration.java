// Stand-in for Google Mobile Ads' RequestConfiguration: the test device ids are accepted and unused.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
  private RequestConfiguration() {
  }

  public static class Builder {
    public Builder setTestDeviceIds(List<String> testDeviceIds) {
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration();
    }
  }
}
