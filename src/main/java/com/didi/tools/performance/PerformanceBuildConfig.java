/*
 * Fixed release-build constants for the performance package; DEBUG is false.
 */
package com.didi.tools.performance;

public final class PerformanceBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.tools.performance";
  public static final String BUILD_TYPE = "release";
}
