package com.ixnonor.vocabulary;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Registered as surefire's listener: starts the stub server before any test class. */
public class StubServerListener extends RunListener {
  @Override
  public void testRunStarted(Description description) throws Exception {
    StubServer.ensureStarted();
    System.setProperty("java.vm.name", "Dalvik");
  }
}
