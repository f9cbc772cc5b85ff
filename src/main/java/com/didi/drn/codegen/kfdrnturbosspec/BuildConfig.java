package com.didi.drn.codegen.kfdrnturbosspec;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.didi.drn.codegen.kfdrnturbosspec";
  public static final String BUILD_TYPE = "release";
}
