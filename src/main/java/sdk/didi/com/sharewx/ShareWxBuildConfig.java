/*
 * Release build constants for this module, held as public static final fields that nothing can
 * reassign.
 */
package sdk.didi.com.sharewx;

public final class ShareWxBuildConfig {
  public static final String flavor="";
  public static final int versionCode=-1;
  public static final String gitSha="";
  public static final String packageName="sdk.didi.com.sharewx";
  public static final String buildType = "release";
  public static final boolean DEBUG = false;
}
