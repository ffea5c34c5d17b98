// Stand-in for Google Play Billing's BillingClient (com.android.billingclient): no Play Store.
// It answers as for an UNPAID user: the connection always succeeds (OK); there are no purchases,
// no history and no product details unless a test adds them with the *ForTest methods below;
// queries answer OK with what was added; a purchase flow never buys (the listener gets
// USER_CANCELED and a null list); acknowledge and consume answer OK (consume removes the owned
// purchase). Every callback is posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BillingClient {
  private static final Map<String, List<Purchase>> owned = new HashMap<>();
  private static final Map<String, List<Purchase>> history = new HashMap<>();
  private static final List<SkuDetails> skuDetails = new ArrayList<>();

  private final PurchasesUpdatedListener listener;
  private final Handler main = new Handler(Looper.getMainLooper());
  private volatile boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    // The context is ignored; the library's build() throws when no context is given.
    return new Builder();
  }

  // ---- test-only hooks -------------------------------------------------------------------

  /**
   * Test-only: only tests may call this. Makes purchase owned under productType
   * (ProductType.INAPP or ProductType.SUBS) and adds it to that type's purchase history.
   */
  public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
    owned.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
    history.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
  }

  /**
   * Test-only: only tests may call this. Makes details available to querySkuDetailsAsync, which
   * answers it when its sku is in the requested list and its type equals the requested type.
   */
  public static synchronized void addSkuDetailsForTest(SkuDetails details) {
    skuDetails.add(details);
  }

  /** Test-only: only tests may call this. Forgets every purchase, history entry and product. */
  public static synchronized void clearForTest() {
    owned.clear();
    history.clear();
    skuDetails.clear();
  }

  // ---- connection ------------------------------------------------------------------------

  public void startConnection(BillingClientStateListener stateListener) {
    post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(ok(""));
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void endConnection() {
    ready = false;
  }

  // ---- queries ---------------------------------------------------------------------------

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    queryPurchasesAsync(params.getProductType(), responseListener);
  }

  public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
    // This answers OK even before startConnection, while the library answers SERVICE_DISCONNECTED
    // when the client is not ready.
    List<Purchase> purchases = copy(owned, skuType);
    post(() -> responseListener.onQueryPurchasesResponse(ok(""), purchases));
  }

  public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params,
      PurchaseHistoryResponseListener responseListener) {
    List<PurchaseHistoryRecord> records = new ArrayList<>();
    for (Purchase p : copy(history, params.getProductType())) {
      records.add(new PurchaseHistoryRecord(p.getOriginalJson()));
    }
    post(() -> responseListener.onPurchaseHistoryResponse(ok(""), records));
  }

  /**
   * This answers OK even when the client is not ready, unlike the library, which answers
   * SERVICE_DISCONNECTED.
   */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> found = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (SkuDetails d : skuDetails) {
        if (params.getSkusList().contains(d.getSku()) && Objects.equals(d.getType(), params.getSkuType())) {
          found.add(d);
        }
      }
    }
    post(() -> responseListener.onSkuDetailsResponse(ok(""), found));
  }

  // ---- purchase flow and follow-ups ----------------------------------------------------------

  /** Never buys: the listener is told USER_CANCELED with a null list; the launch itself is OK. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    post(() -> {
      if (listener != null) {
        listener.onPurchasesUpdated(
            new BillingResult(BillingResponseCode.USER_CANCELED, "purchase flow ended without payment (stand-in)"),
            null);
      }
    });
    return ok("");
  }

  /** Marks the owned purchase with that token acknowledged; answers OK. */
  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener responseListener) {
    synchronized (BillingClient.class) {
      for (List<Purchase> list : owned.values()) {
        for (Purchase p : list) {
          if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
            p.markAcknowledged();
          }
        }
      }
    }
    post(() -> responseListener.onAcknowledgePurchaseResponse(ok("")));
  }

  /** Removes the owned purchase with that token (it stays in the history); answers OK. */
  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
    String token = params.getPurchaseToken();
    synchronized (BillingClient.class) {
      for (List<Purchase> list : owned.values()) {
        for (Iterator<Purchase> it = list.iterator(); it.hasNext(); ) {
          if (it.next().getPurchaseToken().equals(token)) {
            it.remove();
          }
        }
      }
    }
    post(() -> responseListener.onConsumeResponse(ok(""), token));
  }

  // ---- helpers ---------------------------------------------------------------------------

  private static synchronized List<Purchase> copy(Map<String, List<Purchase>> byType, String type) {
    List<Purchase> list = byType.get(type);
    return list == null ? new ArrayList<>() : new ArrayList<>(list);
  }

  private static BillingResult ok(String message) {
    return new BillingResult(BillingResponseCode.OK, message);
  }

  private void post(Runnable r) {
    main.post(r);
  }

  public static class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {
    }

    /** Accepted and ignored: the stand-in has no pending purchases of its own. */
    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      // Builds with no listener and without enablePendingPurchases; the library's build() throws
      // in both cases.
      return new BillingClient(listener);
    }
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {
    }
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private SkuType() {
    }
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private ProductType() {
    }
  }
}
