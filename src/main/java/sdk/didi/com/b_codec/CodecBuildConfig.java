/*
 * Release build constants for this module; the compiler copies these values into each class that
 * uses them.
 */
package sdk.didi.com.b_codec;

public final class CodecBuildConfig {
  public static final String flavor="";
  public static final int versionCode=-1;
  public static final String gitSha="";
  public static final String packageName="sdk.didi.com.b_codec";
  public static final String buildType = "release";
  public static final boolean DEBUG = false;
}
