package sctx.sdk.map.didi.com.proto;

public final class BuildConfig {
  public static final String packageName="sctx.sdk.map.didi.com.proto";
  public static final String buildType = "release";
  public static final boolean DEBUG = false;
}
