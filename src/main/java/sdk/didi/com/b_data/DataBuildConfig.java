/*
 * Build constants for this module; changing one needs readers recompiled, since constant values
 * are inlined where used.
 */
package sdk.didi.com.b_data;

public final class DataBuildConfig {
  public static final String flavor="";
  public static final int versionCode=-1;
  public static final String gitSha="";
  public static final String packageName="sdk.didi.com.b_data";
  public static final String buildType = "release";
  public static final boolean DEBUG = false;
}
