/*
 * Returns the common server base address, a fixed compile-time constant.
 */
package com.sdk.address.util;

public class ServerUrls {
  private static final String POI_SERVER_URL = "https://places.example";
  private static final String COMMON_SERVER_URL = "https://gateway.example";

  public static String getCommonServerUrl() {
    return COMMON_SERVER_URL;
  }
}
