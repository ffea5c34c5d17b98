package com.ixnonor.vocabulary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vocabulary.builder.learn.trainer";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.24";
  public static final int VERSION_CODE = 24;
}
