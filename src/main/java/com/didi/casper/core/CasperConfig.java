package com.didi.casper.core;

public final class CasperConfig {

  /**
   * Compile-time constant, so checks against it are folded away in release code.
   */
  public static final boolean debug = false;

  public static final String packageName = "com.didi.casper.core";

  public static final String buildType = "release";
}
