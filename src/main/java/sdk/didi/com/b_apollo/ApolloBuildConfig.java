/*
 * Fixed build constants for this module; as compile-time constants, their values are inlined into
 * any class that reads them.
 */
package sdk.didi.com.b_apollo;

public final class ApolloBuildConfig {
  public static final String flavor="";
  public static final int versionCode=-1;
  public static final String gitSha="";
  public static final String packageName="sdk.didi.com.b_apollo";
  public static final String buildType = "release";
  public static final boolean DEBUG = false;
}
