/*
 * Shared string constants for the cache: a log tag, a preferences file name, key prefixes for URL,
 * headers, SHA-1 and path entries, the Set-Cookie header name and an unknown placeholder.
 */
package com.didi.onehybrid.resource;

public class CacheKeys {
    public static final String TAG = "FusionCacheClient";

    public static final String PREFERENCES_NAME = "fusion_cache_shared_preferences";

    public static final String URL_PREFIX = "fusion_cache_pre_url_";
    public static final String HEADERS_PREFIX = "fusion_cache_pre_headers_";
    public static final String SHA1_PREFIX = "fusion_cache_pre_sha1_";
    public static final String PATH_PREFIX = "fusion_cache_pre_path_";

    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    public static final String UNKNOWN_VALUE = "unknown";
}
