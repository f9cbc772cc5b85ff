/*
 * Compile-time constants giving this module's package name and its release build settings.
 */
package com.didi.onehybrid.offline;

public final class OfflineBuildConfig {
  public static final String packageName = "com.didi.onehybrid.offline";

  public static final boolean debug = false;

  public static final String buildType = "release";
}
