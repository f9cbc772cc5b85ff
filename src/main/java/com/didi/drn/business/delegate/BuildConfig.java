package com.didi.drn.business.delegate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.drn.business.delegate";
  public static final String BUILD_TYPE = "release";
}
