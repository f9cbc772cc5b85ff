package xcrash.config;

/**
 * A place for build-specific constants
 */
public final class XcrashBuildConfig {
    /**
     * packageName here differs from this class's own Java package name, xcrash.config.
     */
    public static final String packageName = "xcrash.lib";
    public static final String buildType = "release";
    public static final boolean DEBUG = false;
}
