// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain android.app.Service
// whose callbacks are no-ops for subclasses to override; no messages arrive by themselves
// (a test delivers one by calling onMessageReceived with a RemoteMessage it built).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

  @Override
  public void onCreate() {
    super.onCreate();
  }

  public void onNewToken(String token) {
  }

  public void onMessageReceived(RemoteMessage message) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
