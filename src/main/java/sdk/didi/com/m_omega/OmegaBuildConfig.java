/*
 * Build constants fixed at compile time; buildType and DEBUG both mark this as a release build.
 */
package sdk.didi.com.m_omega;

public final class OmegaBuildConfig {
  public static final String flavor="";
  public static final int versionCode=-1;
  public static final String gitSha="";
  public static final String packageName="sdk.didi.com.m_omega";
  public static final String buildType = "release";
  public static final boolean DEBUG = false;
}
