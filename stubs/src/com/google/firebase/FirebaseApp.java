// Stand-in for Firebase's FirebaseApp (firebase-common): initializeApp returns the one app
// object; nothing is contacted.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp instance;

  private FirebaseApp() {
  }

  public static synchronized FirebaseApp initializeApp(Context context) {
    if (instance == null) {
      instance = new FirebaseApp();
    }
    return instance;
  }
}
