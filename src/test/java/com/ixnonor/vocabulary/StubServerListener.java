package com.ixnonor.vocabulary;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered as surefire's listener: starts the stub server before any test class, and makes
 * Retrofit see the Android host Robolectric stands for (it checks java.vm.name), so that its
 * callbacks reach the app on the main looper as on a device.
 */
public class StubServerListener extends RunListener {
  @Override
  public void testRunStarted(Description description) throws Exception {
    StubServer.ensureStarted();
    // Set after the server has started; the property is JVM-wide, so every later test class sees
    // it.
    System.setProperty("java.vm.name", "Dalvik");
  }
}
