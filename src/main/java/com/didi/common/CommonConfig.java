package com.didi.common;

public final class CommonConfig {

  /**
   * Compile-time constant, so checks against it are folded away in release code.
   */
  public static final boolean debug = false;

  public static final String packageName = "com.didi.common";

  public static final String buildType = "release";
}
