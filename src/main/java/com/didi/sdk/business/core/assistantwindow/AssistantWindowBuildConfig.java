/*
 * Build constants for this module: application id, a release build type, flavor, channel and
 * variant names. DEBUG is false, so checks against it are constant false.
 */
package com.didi.sdk.business.core.assistantwindow;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class AssistantWindowBuildConfig {
  public static final String APPLICATION_ID = "com.didi.sdk.business.core.assistantwindow";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kf";
  public static final boolean DEBUG = false;
  public static final String ARM_ALL = "armAll";
  public static final String CHANNEL = "hh";
  public static final String KF = "kf";
  public static final String KF_ARM_ALL = "kfArmAll";
}
