// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message's data map and optional
// notification part (title, body). Public constructors let tests build messages.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
  private final Map<String, String> data;
  private final Notification notification;

  /** data may be null (taken as empty); notification null means a data-only message. */
  public RemoteMessage(Map<String, String> data, Notification notification) {
    this.data = data == null
        ? Collections.<String, String>emptyMap()
        : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    this.notification = notification;
  }

  /** Never null; empty when the message has no data payload. */
  public Map<String, String> getData() {
    return data;
  }

  /** The notification part, or null for a data-only message. */
  public Notification getNotification() {
    return notification;
  }

  public static class Notification {
    private final String title;
    private final String body;

    public Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }
  }
}
